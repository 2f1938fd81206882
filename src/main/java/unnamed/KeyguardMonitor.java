package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Whether the keyguard (lock screen) is showing. The application registers the receiver for
 * USER_PRESENT, SCREEN_ON and SCREEN_OFF once at start (registered guards it).
 */
public final class KeyguardMonitor {
    public final Context context;
    public final MutableStateFlow<Boolean> lockedState;
    public final KeyguardReceiver receiver;
    public volatile boolean registered;

    public KeyguardMonitor(Context context) {
        this.context = context;
        this.lockedState = StateFlowKt.MutableStateFlow(Boolean.valueOf(isLocked()));
        this.receiver = new KeyguardReceiver(this);
    }

    public boolean isLocked() {
        KeyguardManager km = (KeyguardManager) this.context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }
}

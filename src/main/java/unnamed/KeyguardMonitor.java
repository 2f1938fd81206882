/*
 * Tracks whether the device is locked in a MutableStateFlow that is seeded from KeyguardManager at
 * construction. The paired KeyguardReceiver writes that flow when broadcasts arrive, and refresh
 * reads the keyguard again into it. State exposes the same flow object, not a copy, so observers
 * of either one see every update.
 */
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
    public final State state;
    public volatile boolean registered;

    /** The monitor's observable state: locked is the same flow as lockedState. */
    public static final class State {
        public final MutableStateFlow<Boolean> locked;

        public State(MutableStateFlow<Boolean> locked) {
            this.locked = locked;
        }
    }

    public KeyguardMonitor(Context context) {
        this.context = context;
        // isLocked runs before receiver and state are assigned, which works because it reads only
        // context.
        this.lockedState = StateFlowKt.MutableStateFlow(Boolean.valueOf(isLocked()));
        this.receiver = new KeyguardReceiver(this);
        this.state = new State(this.lockedState);
    }

    /** Reads the keyguard again, for callers that need the current state without a broadcast. */
    public void refresh() {
        this.lockedState.setValue(Boolean.valueOf(isLocked()));
    }

    public boolean isLocked() {
        KeyguardManager km = (KeyguardManager) this.context.getSystemService(Context.KEYGUARD_SERVICE);
        // A missing keyguard service counts as unlocked.
        return km != null && km.isKeyguardLocked();
    }
}

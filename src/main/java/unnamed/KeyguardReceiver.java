/*
 * Turns screen and unlock broadcasts into writes on the monitor's locked flow.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Updates the KeyguardMonitor's locked state on USER_PRESENT (unlocked), SCREEN_ON and SCREEN_OFF. */
public final class KeyguardReceiver extends BroadcastReceiver {
    public final KeyguardMonitor monitor;

    public KeyguardReceiver(KeyguardMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which matches no branch and leaves the state
        // unchanged.
        String action = intent == null ? null : intent.getAction();
        if ("android.intent.action.USER_PRESENT".equals(action)) {
            // USER_PRESENT sets unlocked directly without asking KeyguardManager. Screen on and
            // off events instead read the keyguard again through refresh.
            this.monitor.lockedState.setValue(Boolean.FALSE);
        } else if ("android.intent.action.SCREEN_ON".equals(action) || "android.intent.action.SCREEN_OFF".equals(action)) {
            this.monitor.refresh();
        }
    }
}

/*
 * Each helper only ever passes true, so nothing here clears either flag; each call changes only
 * the activity it is given.
 */
package unnamed;

import android.app.Activity;

/** The API 27 activity methods that show an activity over the keyguard and wake the screen for it. */
public final class LockScreenCompat {
    private LockScreenCompat() {
    }

    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }

    public static void turnScreenOn(Activity activity) {
        activity.setTurnScreenOn(true);
    }
}

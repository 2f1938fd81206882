/*
 * Separates the background foreground-service refusal from other failures to start a service.
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.os.Build;

/** Whether a failed service start is the API 31+ refusal of a foreground start from the background. */
public final class ForegroundStartPolicy {
    private ForegroundStartPolicy() {
    }

    public static boolean isRestricted(Exception e) {
        // The SDK check runs first, so the instanceof test against the API 31 exception class is
        // never made on older devices.
        return Build.VERSION.SDK_INT >= 31 && e instanceof ForegroundServiceStartNotAllowedException;
    }
}

/*
 * Chooses the start call by API level, since API 26 restricts starting services from the
 * background; a service started this way must call startForeground soon after, or the system
 * raises an error.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

/** Starts a service that must go to the foreground: startForegroundService on API 26+. */
public final class ServiceStarter {
    private ServiceStarter() {
    }

    public static void startService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}

/*
 * Builds the PendingIntent an alarm fires to start a service, using the foreground-service form
 * from API 26 on.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The PendingIntent that starts a service from an alarm: a foreground-service start on API 26+
 * (a background app may not start a plain service), a plain service start before. Immutable, and an
 * equal earlier intent is updated rather than duplicated.
 */
public final class PendingIntentFactory {
    private PendingIntentFactory() {
    }

    public static PendingIntent create(Context context, Intent intent) {
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent; with request code 0
        // always, intents that differ only in extras share one.
        int flags = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 26) {
            return PendingIntent.getForegroundService(context, 0, intent, flags);
        }
        return PendingIntent.getService(context, 0, intent, flags);
    }
}

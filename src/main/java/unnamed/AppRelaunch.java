/*
 * Arms a one-shot exact alarm that, after a delay, delivers an intent with a relaunch action to
 * StreamingService through a PendingIntent from PendingIntentFactory. Its only member is the
 * static scheduleRelaunch, and the constructor is private.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import com.zenrevan.lenscast.streaming.StreamingService;

/** Schedules the app's relaunch through an alarm that starts the streaming service. */
public final class AppRelaunch {
    private AppRelaunch() {
    }

    /**
     * delayMs is added to the current elapsed-realtime clock, so a zero or negative delay gives a
     * trigger time already passed, which AlarmManager fires at once.
     */
    public static void scheduleRelaunch(Context context, long delayMs) {
        Intent intent = new Intent(context, StreamingService.class)
                .setAction("com.zenrevan.lenscast.RELAUNCH_FROM_RESTART_ALARM");
        PendingIntent pendingIntent = PendingIntentFactory.create(context, intent);
        // "alarm" is the value of Context.ALARM_SERVICE, and the instanceof test turns a null or
        // unexpected service into null.
        Object systemService = context.getSystemService("alarm");
        AlarmManager manager;
        if (systemService instanceof AlarmManager) {
            manager = (AlarmManager) systemService;
        } else {
            manager = null;
        }
        // Without an AlarmManager nothing is scheduled; the failure is only logged.
        if (manager == null) {
            Log.e("AppRelaunch", "AlarmManager unavailable; restart will not relaunch");
            return;
        }
        // ELAPSED_REALTIME_WAKEUP matches the elapsedRealtime base, so wall-clock
        // changes do not move the alarm. The idle variant lets it fire while the device dozes.
        manager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMs, pendingIntent);
        Log.d("AppRelaunch", "Relaunch scheduled in " + delayMs + "ms (service-first)");
    }
}

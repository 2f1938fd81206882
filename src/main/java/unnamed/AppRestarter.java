/*
 * Performs the two restart modes as a Consumer of the mode string. Every deferred step runs on its
 * own daemon thread after DELAY_MS. Any mode other than "soft", null included, takes the full
 * path. The full path arms the relaunch alarm before it schedules the process kill, so the alarm
 * exists before the process ends. The alarm's trigger, 1000 ms ahead on the wall clock, falls
 * about 500 ms after the kill.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import java.util.function.Consumer;

/**
 * The restart behind POST /api/system/restart, run a moment after the answer is sent: "soft" stops
 * every stream output and the server, then starts again the web and RTSP outputs that were on;
 * a full restart (null) sets an exact alarm that relaunches the app, then ends the process. A full
 * restart without the exact-alarm permission throws IllegalStateException("exact_alarm_not_granted").
 */
public final class AppRestarter implements Consumer<String> {
    static final long DELAY_MS = 500L;

    public final MainApplication app;

    public AppRestarter(MainApplication app) {
        this.app = app;
    }

    @Override
    public final void accept(String mode) {
        if ("soft".equals(mode)) {
            later(this::restartStreams);
            return;
        }
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // Below API 31 no exact-alarm check is made. The throw happens on the calling thread
        // before anything is scheduled.
        if (Build.VERSION.SDK_INT >= 31 && !alarms.canScheduleExactAlarms()) {
            throw new IllegalStateException("exact_alarm_not_granted");
        }
        Intent launch = new Intent(app, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // FLAG_CANCEL_CURRENT drops an earlier relaunch intent with request code 0 before this one
        // is made.
        PendingIntent relaunch = PendingIntent.getActivity(app, 0, launch, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
        alarms.setExact(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 1000L, relaunch);
        later(() -> Process.killProcess(Process.myPid()));
    }

    public final void restartStreams() {
        StreamingManager manager = app.streamingManager();
        // Both flags are read before stopAllStreaming, so they keep the state from before the
        // stop, and only the outputs that were on are started again.
        boolean web = manager.webActive.get();
        boolean rtsp = manager.rtspServer.started.get();
        manager.stopAllStreaming();
        if (web) {
            manager.startWeb();
        }
        if (rtsp) {
            manager.startRtsp();
        }
        Log.d("AppRestarter", "Streams restarted (web " + web + ", RTSP " + rtsp + ")");
    }

    private static void later(Runnable task) {
        // An interrupt during the wait ends the thread without running the task. As a daemon
        // thread, it does not keep the process alive.
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(DELAY_MS);
            } catch (InterruptedException e) {
                return;
            }
            task.run();
        }, "AppRestarter");
        thread.setDaemon(true);
        thread.start();
    }
}

/*
 * Handles uncaught exceptions by keeping a saved count of crashes in a row and scheduling an app
 * relaunch with a growing delay, then passing the crash on. On each crash it reads the stored
 * marker. If the app has been up five minutes or more, the crash starts a new streak; otherwise it
 * adds one to the stored count. It writes the new count with the current time and picks a
 * decision: the first crash arms a 2-second relaunch, the second and third back off, and more than
 * three give up. The previous handler, when one was set, runs last even if any of this fails.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.core.CrashMarkerJournal;
import com.squareup.moshi.JsonAdapter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class CrashRelaunchHandler implements Thread.UncaughtExceptionHandler {

    public final MainApplication application;

    /**
     * Must be an elapsedRealtime reading, since it is subtracted from
     * SystemClock.elapsedRealtime() to get the uptime at the crash.
     */
    public final long startTime;

    /**
     * Receives every crash after the relaunch handling, so the crash still reaches whatever
     * handled it before.
     */
    public final Thread.UncaughtExceptionHandler previousHandler;

    public CrashRelaunchHandler(MainApplication mainApplication, long startTime, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.application = mainApplication;
        this.startTime = startTime;
        this.previousHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        MainApplication mainApplication = this.application;
        long startTime = this.startTime;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.previousHandler;
        try {
            CrashMarkerJournal.State crashMarkerJournal$State = ((CrashMarkerStore) mainApplication.crashMarkerJournal.getValue()).readMarker();
            long elapsedRealtime = SystemClock.elapsedRealtime() - startTime;
            int crashCount;
            // A crash after five minutes of uptime starts a new streak
            if (elapsedRealtime >= 300000L) {
                crashCount = 1;
            } else {
                crashCount = crashMarkerJournal$State.consecutiveCrashes + 1;
            }
            CrashMarkerStore crashMarkerStore = (CrashMarkerStore) mainApplication.crashMarkerJournal.getValue();
            long currentTimeMillis = System.currentTimeMillis();
            // Writing under the store's lock keeps this write from interleaving with other use of
            // the marker file through the same lock.
            synchronized (crashMarkerStore.lock) {
                FlowUtils.writeText(crashMarkerStore.file, ((JsonAdapter) crashMarkerStore.adapter.getValue()).toJson(new CrashMarkerJournal.State(crashCount, currentTimeMillis)), "Failed to persist crash marker; the loop guard may relaunch once extra");
            }
            // Example: a stored count of 2 and uptime under five minutes gives 3, so BACKOFF; a
            // count of 4 gives up, and no relaunch is scheduled.
            RelaunchDecision decision = crashCount > 3 ? RelaunchDecision.GIVE_UP_STICKY_ONLY : crashCount <= 1 ? RelaunchDecision.ARM : RelaunchDecision.BACKOFF;
            RelaunchDecision giveUp = RelaunchDecision.GIVE_UP_STICKY_ONLY;
            if (decision == giveUp) {
                Log.w("MainApplication", "Crash loop (" + crashCount + " consecutive crashes); relaunch not armed, sticky restart only");
            } else {
                Object result;
                try {
                    RelaunchDecision decision2 = crashCount > 3 ? giveUp : crashCount <= 1 ? RelaunchDecision.ARM : RelaunchDecision.BACKOFF;
                    long delay = 2000;
                    switch (decision2) {
                        case ARM:
                            break;
                        case BACKOFF:
                            // Doubles the delay per extra crash, capped at one minute
                            int shift = crashCount - 1;
                            if (shift > 6) {
                                shift = 6;
                            }
                            // Worked example: crashCount 2 gives 2000 << 1 = 4000 ms, and
                            // crashCount 3 gives 2000 << 2 = 8000 ms.
                            long backoff = delay << shift;
                            delay = backoff > 60000 ? 60000L : backoff;
                            break;
                        case GIVE_UP_STICKY_ONLY:
                            delay = 0;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    AppRelaunch.scheduleRelaunch(mainApplication, delay);
                    result = Unit.INSTANCE;
                } catch (Throwable error) {
                    // Capturing the scheduling error as a result, instead of letting it reach the
                    // outer catch, gives it its own log line.
                    result = new Failure(error);
                }
                // A non-null value here means the scheduling call threw.
                Throwable failure = fi5.a(result);
                if (failure != null) {
                    Log.w("MainApplication", "Relaunch schedule failed (" + failure.getClass().getSimpleName() + "); sticky restart is the fallback");
                }
            }
        } catch (Throwable handlingError) {
            // Errors in this handling are only logged, so the original crash still goes to the
            // previous handler below.
            Log.w("MainApplication", "Crash relaunch handling failed", handlingError);
        }
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}

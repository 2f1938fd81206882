/*
 * Does two steps in order on each invoke. First it saves the detection event store under the
 * store's lock. Then, if the verdict's expediteBackup is set, it collects every capture's file
 * path from the repository history and passes the paths to TamperBackupScheduler.expedite. Each
 * step's result becomes an outcome that is either q67.a or a Failure, and any failure is logged,
 * never thrown, so invoke always returns q67.a. The scope and continuation are not read, so the
 * work runs to its end within this call.
 */
package unnamed;

import android.util.Log;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

/**
 * SuspendTask4's kind 5, moved out: what a tamper starts (the tamper handler, StreamLambda kind 4,
 * launches it in the application scope with its verdict). The event log (the detection events) is
 * flushed, then, when the verdict says so, the backup of every capture is expedited.
 */
public final class TamperBackupTask implements Function2 {
    public final Object arg1;
    public final Object arg2;

    public TamperBackupTask(BackupVerdict verdict, MainApplication application) {
        this.arg1 = verdict;
        this.arg2 = application;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
                BackupVerdict tamperBackupWorker = (BackupVerdict) this.arg1;
                MainApplication mainApplication = (MainApplication) this.arg2;
                Object flushOutcome;
                try {
                    DetectionEventStore eventLog = mainApplication.getDetectionEventStore();
                    // The flush holds the store's own lock.
                    synchronized (eventLog.lock) {
                        eventLog.save();
                    }
                    flushOutcome = q67.a;
                } catch (Throwable e) {
                    // Throwable is caught, not just Exception, so an Error from the save is logged
                    // too.
                    flushOutcome = new Failure(e);
                }
                // The outcome is passed to fi5.a, and a non-null result is the failure to log.
                Throwable flushFailure = fi5.a(flushOutcome);
                // A flush failure is logged only, so the backup step below still runs.
                if (flushFailure != null) {
                    // For example, a save that throws with the message "disk full" logs "Event-log
                    // flush failed: disk full".
                    Log.w("MainApplication", "Event-log flush failed: " + flushFailure.getMessage());
                }
                if (tamperBackupWorker.expediteBackup) {
                    Object backupOutcome;
                    try {
                        // An empty history gives an empty list, and expedite then enqueues
                        // nothing.
                        Iterable captures = (Iterable) mainApplication.cameraRepository().history.getValue();
                        // The list is presized from the capture count, with 10 used when the size
                        // is not known. Locations keep history order.
                        ArrayList locations = new ArrayList<>(IterableSizing.sizeOrDefault(captures, 10));
                        for (CaptureHistory history : (Iterable<CaptureHistory>) captures) {
                            locations.add(history.filePath);
                        }
                        // The result of expedite becomes the outcome, so a failure it returns is
                        // logged the same way as one it throws.
                        backupOutcome = TamperBackupScheduler.expedite(mainApplication, locations);
                    } catch (Throwable e) {
                        backupOutcome = new Failure(e);
                    }
                    Throwable backupFailure = fi5.a(backupOutcome);
                    if (backupFailure != null) {
                        Log.w("MainApplication", "Tamper backup expedite failed: " + backupFailure.getMessage());
                    }
                }
                return q67.a;
    }
}

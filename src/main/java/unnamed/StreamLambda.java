/*
 * One Function1 class serves several callbacks and switches on kind at each invoke. Any kind other
 * than 0 and 4 falls to the status-change debug log, and every branch returns Unit. Values are
 * joined into log text by string concatenation, so a null prints as "null".
 */
package unnamed;

import android.util.Log;

import java.util.Collections;

import com.zenrevan.lenscast.MainApplication;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * MainApplication's streaming callbacks, picked by kind: 0 is StreamingManager.onError (told of a
 * streaming failure), 1 is the status holder's change listener, 4 is the tamper monitor's onTamper
 * (given its alert details, the battery level).
 */
public final class StreamLambda implements Function1 {
    public final MainApplication app;
    public final byte kind;

    public StreamLambda(MainApplication app, byte kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 0) {
            Log.e("StreamingManager", "Streaming failed: " + value);
        } else if (this.kind == 4) {
            // The tamper is reported as a detection event (the tamper monitor already checked that
            // it is armed), then the event log is flushed and, with backup on, the captures' backup
            // is expedited, on any network.
            Log.w("TamperMonitor", "Tamper alert (battery " + value + "%)");
            ((DetectionCoordinator2) this.app.srtLazy.getValue()).onDetection(DetectionKind.TAMPER, 1.0, Collections.emptyList(), false, Collections.emptyList());
            // onDetection has already run on the calling thread by this point, before the backup
            // task is launched in appScope.
            SettingsStore settings = this.app.settingsStore();
            // Backup counts as on only when it is enabled and the WebDAV URL is not empty.
            boolean backupOn = settings.get(SettingsStore.BACKUP_ENABLED) && !settings.get(SettingsStore.BACKUP_WEBDAV_URL).isEmpty();
            AutomationComposables.launchInScope(this.app.appScope, null, null, new TamperBackupTask(new BackupVerdict(backupOn, true), this.app), 3);
        } else {
            Log.d("StreamingManager", "Streaming status changed: " + value);
        }
        return Unit.INSTANCE;
    }
}

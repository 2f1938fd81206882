/*
 * a() runs one recording button on the view model's repository: kind 2 stops, kind 3 starts, and
 * any other kind, not just 4, only edits the stored config.
 */
package unnamed;

import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.capture.model.RecordingConfig;

/**
 * The capture screen's recording buttons (CaptureSettingsContent kind 0): kind 2 stops the
 * recording, 3 starts it (now, or at the start time set), 4 clears the start time.
 */
public final class CaptureActionCallback implements gl2 {
    public final CaptureViewModel model;
    public final byte kind;

    public CaptureActionCallback(CaptureViewModel model, byte kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 2:
                model.repository.stopRecording();
                break;
            case 3:
                // Starts with the effective config, and the stored config is then replaced by a
                // copy of that effective config, not of the previously stored one.
                RecordingConfig start = model.effectiveRecordingConfig();
                model.repository.startRecording(start);
                // The repository waits for a start time still to come (the screen shows it from there).
                model.updateRecordingConfig(RecordingConfig.copy(start, 0L, 0L, null, false, null, null, 0x2f));
                break;
            default:
                RecordingConfig config = (RecordingConfig) model.recordingConfig.getValue();
                // Uses the same copy arguments and mask as the start branch, so both change the
                // stored config the same way.
                model.updateRecordingConfig(RecordingConfig.copy(config, 0L, 0L, null, false, null, null, 0x2f));
                break;
        }
        return q67.a;
    }
}

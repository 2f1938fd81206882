/*
 * Holds two unrelated static helpers: one turns a RecordingStatus into a RemoteRecordingState, and
 * the other draws the rule editor's spacer. The private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import com.zenrevan.lenscast.companion.client.dto.RecordingStatus;

import unnamed.ui.AutomationEditorUi;
import unnamed.ui.ModifierView;

/** Spacer as the rule editor screen calls it; a device's recording state as the companion's capture controller reads it. */
public final class TimeCalc {
    private TimeCalc() {
    }

    /** The recording state of a device's status read at nowMs: a schedule counts while its start is still ahead. */
    public static RemoteRecordingState recordingState(RecordingStatus status, long nowMs) {
        // A null isScheduled counts as false. For example, a start of 5000 read at now 4000 gives
        // 5000, but at now 5000 or later it gives null, because the test is strict.
        Long startsAt = Boolean.TRUE.equals(status.isScheduled) && status.scheduledStartTimeMs != null
                && status.scheduledStartTimeMs > nowMs ? status.scheduledStartTimeMs : null;
        return new RemoteRecordingState(status.isRecording, status.elapsedSeconds, startsAt);
    }

    public static void spacer(Composer composer, ModifierTarget modifier) {
        AutomationEditorUi.editorSpacer(ModifierView.unwrap(modifier), composer.composer, 0);
    }
}

/*
 * Turns a picked hour and minute into the next moment that time of day comes, stores it as the
 * start of the recording config, then closes the picker.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.capture.model.RecordingConfig;

import java.util.Calendar;

/**
 * The capture screen's start time picked (hour, minute; CaptureSettingsContent kind 0, kind 10):
 * the recording config starts at the next time that time of day comes (today, or else tomorrow),
 * and the picker dialog closes.
 */
public final class DialogResultCallback implements wl2 {
    public final CaptureViewModel model;
    public final State configState;
    public final MutableState dialogState;
    public final byte kind;

    public DialogResultCallback(CaptureViewModel model, State configState, MutableState dialogState, byte kind) {
        this.model = model;
        this.configState = configState;
        this.dialogState = dialogState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object hour, Object minute) {
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, ((Number) hour).intValue());
        at.set(Calendar.MINUTE, ((Number) minute).intValue());
        at.set(Calendar.SECOND, 0);
        at.set(Calendar.MILLISECOND, 0);
        // A time equal to now also rolls over. For example, picking 14:30 at 14:30 or later gives
        // tomorrow at 14:30, while at 14:29 it gives today at 14:30.
        if (at.getTimeInMillis() <= System.currentTimeMillis()) {
            // Calendar carries the day over months and years, so Jan 31 becomes Feb 1.
            at.add(Calendar.DAY_OF_MONTH, 1);
        }
        RecordingConfig config = (RecordingConfig) configState.getValue();
        // The new start is the fifth argument, and the other arguments and 0x2f are passed as they
        // stand.
        model.updateRecordingConfig(RecordingConfig.copy(config, 0L, 0L, null, false, at.getTimeInMillis(), null, 0x2f));
        // Closes the dialog only after the config is updated.
        dialogState.setValue(Boolean.FALSE);
        return q67.a;
    }
}

/*
 * Turns one edit on the screen into a new RecordingConfig. kind picks which field the incoming
 * value replaces, and the result updates the view model and is also stored through the model's
 * repository. The current config is read from configState at call time, so each edit starts from
 * what the screen holds.
 */
package unnamed;

import androidx.compose.runtime.State;
import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.capture.model.RecordingConfig;
import kotlin.jvm.functions.Function1;

/**
 * A recording option changed on the capture screen (CaptureSettingsContent kind 0): the config the
 * screen shows, with that option changed, goes to the view model. kind 0 is include audio (a
 * Boolean), 1 the quality (its name), 2 the duration and 3 the repeat interval (seconds, as the
 * slider's Float).
 */
public final class RecordingConfigCallback implements Function1 {
    public final CaptureViewModel model;
    public final State configState;
    public final byte kind;

    public RecordingConfigCallback(CaptureViewModel model, State configState, byte kind) {
        this.model = model;
        this.configState = configState;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        RecordingConfig config = (RecordingConfig) configState.getValue();
        RecordingConfig changed;
        // The masks keep every option of config but the one changed (see RecordingConfig.copy).
        switch (kind) {
            case 0:
                // In a Kotlin copy mask, a set bit keeps the original argument. 0x37 is binary
                // 110111, which leaves only bit 3, the fourth field (include audio), to take
                // value.
                changed = RecordingConfig.copy(config, 0L, 0L, null, (Boolean) value, null, null, 0x37);
                break;
            case 1:
                // valueOf throws IllegalArgumentException for a name that matches no
                // RecordingQuality entry.
                changed = RecordingConfig.copy(config, 0L, 0L, RecordingQuality.valueOf((String) value), false, null, null, 0x3b);
                break;
            case 2:
                changed = RecordingConfig.copy(config, ((Number) value).longValue(), 0L, null, false, null, null, 0x3e);
                break;
            default:
                // Every kind other than 0, 1 and 2 lands here and sets the repeat interval.
                changed = RecordingConfig.copy(config, 0L, ((Number) value).longValue(), null, false, null, null, 0x3d);
                break;
        }
        model.updateRecordingConfig(changed);
        model.repository.storeRecordingOptions(changed);
        return q67.a;
    }
}

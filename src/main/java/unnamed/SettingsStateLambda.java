/*
 * Turns one tap in a detection picker into a settings write. It reads the holder's current value,
 * computes the toggled set or mask, and hands the result to the view model's settings repository
 * under the key chosen by kind.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * The detection settings' pickers: the value is the one item tapped (a class name, a day of the
 * week 0 = Monday), toggled in the holder's current set or day mask and written back through the
 * view model; kind picks the setting (2 the classes kept, 3 the trigger classes, 4 the armed days).
 */
public final class SettingsStateLambda implements Function1<Object, Object> {
    public final SettingsViewModel viewModel;
    public final MutableState state;
    public final byte kind;

    public SettingsStateLambda(SettingsViewModel viewModel, MutableState state, byte kind) {
        this.viewModel = viewModel;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 2:
                viewModel.settingsRepository.update(SoundClassification.ALLOWED_CLASSES, SoundClassification.toggled((Set) state.getValue(), (String) value));
                break;
            case 3:
                viewModel.settingsRepository.update(SoundClassification.TRIGGER_CLASSES, SoundClassification.toggled((Set) state.getValue(), (String) value));
                break;
            default:
                // Any kind other than 2 or 3 treats the value as a bit index. With all seven days
                // armed (127) and value 2, the mask becomes 127 ^ 4 = 123.
                int mask = ((Number) state.getValue()).intValue() ^ (1 << ((Number) value).intValue());
                // At least one day stays armed (the store's lower bound is 1).
                if (mask != 0) {
                    viewModel.settingsRepository.update(viewModel.settingsRepository.detection.scheduleDays.setting, mask);
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

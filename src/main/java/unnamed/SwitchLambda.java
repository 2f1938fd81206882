/*
 * Holds one lambda per kind and runs it through invoke. The first constructor fills the devices
 * list slots and the second the settings picks, so kind must match the constructor used. The
 * settings kinds write straight to the settings repository, and the list kind adds rows to the
 * LazyListScope it is given.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListScope;
import com.zenrevan.lenscast.settings.SettingsViewModel;
import unnamed.ui.DevicesUi;

/**
 * By kind: the devices list's items (29, one card per row of the ready state, keyed by device
 * id); the audio settings' microphone pick (7: a device's label, or the default, stored as the
 * device's id, empty for the default) and channels pick (8: the stereo label stores 2, else 1).
 */
public final class SwitchLambda implements ComposeFunction1 {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Used for the list kind, with first as the state and second as the actions.
     */
    public SwitchLambda(DevicesUiState state, DevicesActions actions, byte kind) {
        this.kind = kind;
        this.first = state;
        this.second = actions;
    }

    /**
     * Used for the settings kinds. second holds the options for kind 7 and the stereo label for
     * kind 8.
     */
    public SwitchLambda(SettingsViewModel model, Object value, byte kind) {
        this.kind = kind;
        this.first = model;
        this.second = value;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            // The scan never stops early, so the last option whose n equals the picked value
            // decides. When no option matches, the empty id stays, which stores the default.
            case 7: {
                String id = "";
                for (Object option : (Iterable<?>) second) {
                    if (((mn4) option).n.equals(value)) {
                        id = String.valueOf(((mn4) option).i);
                    }
                }
                ((SettingsViewModel) first).settingsRepository.update(SettingsStore.AUDIO_DEVICE_ID, id);
                break;
            }
            case 8:
                ((SettingsViewModel) first).settingsRepository.update(RtspHolder.STREAM_AUDIO_CHANNELS, second.equals(value) ? 2 : 1);
                break;
            default:
                // Every kind other than 7 and 8 lands here, and first must then be a ReadyState
                // for its rows to be read.
                DevicesUi.deviceItems((LazyListScope) value, ((ReadyState) first).rows, (DevicesActions) second);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

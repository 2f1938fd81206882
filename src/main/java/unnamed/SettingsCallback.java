/*
 * Turns one audio-settings change into a single repository write: the view model and a byte kind
 * are fixed at construction, and each invoke casts the incoming value to the type its kind expects
 * and stores it.
 */
package unnamed;

import com.zenrevan.lenscast.settings.SettingsViewModel;
import kotlin.jvm.functions.Function1;

/**
 * The audio settings' changes, by kind, each written to its stored setting: 20 the stream's audio,
 * 21 echo cancellation, 22 the audio bitrate (a slider's Float), 23 the recordings' audio.
 */
public final class SettingsCallback implements Function1 {
    public final SettingsViewModel viewModel;
    public final byte kind;

    public SettingsCallback(SettingsViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SettingsRepository repository = viewModel.settingsRepository;
        switch (kind) {
            case 20:
                repository.update(RtspHolder.STREAM_AUDIO_ENABLED, (Boolean) value);
                break;
            case 21:
                repository.update(RtspHolder.STREAM_AUDIO_ECHO_CANCELLATION, (Boolean) value);
                break;
            case 22:
                // The slider's Float is truncated toward zero, so 127.9 is stored as 127.
                repository.update(SettingsStore.STREAM_AUDIO_BITRATE_KBPS, (int) ((Float) value).floatValue());
                break;
            // Every kind outside 20 to 22, not only 23, lands here and writes the recordings'
            // audio switch.
            default:
                repository.update(SettingsStore.RECORDING_AUDIO_ENABLED, (Boolean) value);
                break;
        }
        return q67.a;
    }
}

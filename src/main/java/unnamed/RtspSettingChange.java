/*
 * Turns a value from the RTSP settings into a repository update. invoke casts the value to Boolean
 * or String according to kind and writes it under the matching key. A value of the wrong type for
 * its kind throws ClassCastException.
 */
package unnamed;

import com.zenrevan.lenscast.settings.SettingsViewModel;
import kotlin.jvm.functions.Function1;

/**
 * The RTSP section's changes, by kind: 6 the Enable RTSP switch, 7 the input format (a constant's
 * name), 8 basic authentication, 9 the sub stream; each is written to its stored setting.
 */
public final class RtspSettingChange implements Function1 {
    public final SettingsViewModel viewModel;
    public final byte kind;

    public RtspSettingChange(SettingsViewModel viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        SettingsRepository repository = viewModel.settingsRepository;
        switch (kind) {
            case 6:
                repository.update(RtspHolder.RTSP_ENABLED, (Boolean) value);
                break;
            case 7:
                repository.update(RtspHolder.RTSP_INPUT_FORMAT, (String) value);
                break;
            case 8:
                repository.update(SettingsStore.RTSP_BASIC_AUTH_COMPAT, (Boolean) value);
                break;
            // Any kind other than 6, 7 or 8 writes the sub-stream setting.
            default:
                repository.update(SettingsStore.RTSP_SUB_STREAM_ENABLED, (Boolean) value);
                break;
        }
        return q67.a;
    }
}

/*
 * Maps a fixed tag to one stored camera setting and writes the value it is handed there through
 * the view model's SettingsRepository. Because the tag is set at construction, each control keeps
 * its own instance.
 */
package unnamed;

import com.zenrevan.lenscast.settings.SettingsViewModel;

/**
 * The camera settings section's changes, by tag, each written to its stored camera setting: 11 the
 * resolution, 12 the frame rate (a slider's Float), 13 HDR, 24 night vision, 25 white balance, 26
 * the colour temperature (a slider's Float), 27 the focus mode, 28 the focus distance (a Float).
 */
public final class SettingUpdateLambda implements kn1 {
    public final SettingsViewModel viewModel;
    public final byte tag;

    public SettingUpdateLambda(SettingsViewModel viewModel, byte tag) {
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public Object b(Object value) {
        SettingsRepository repository = viewModel.settingsRepository;
        switch (tag) {
            case 11:
                repository.update(SettingsWireTable.RESOLUTION, (String) value);
                break;
            case 12:
                // Math.round turns the slider's Float into an int, with halves rounding up: 29.5
                // gives 30 and 29.4 gives 29. Unboxing a null Float throws NullPointerException.
                repository.update(SettingsWireTable.FRAME_RATE, Math.round((Float) value));
                break;
            case 13:
                repository.update(SettingsWireTable.HDR_MODE, (String) value);
                break;
            case 24:
                repository.update(SettingsWireTable.NIGHT_VISION_MODE, (String) value);
                break;
            case 25:
                repository.update(SettingsWireTable.WHITE_BALANCE, (String) value);
                break;
            case 26:
                repository.update(SettingsWireTable.COLOR_TEMPERATURE, Math.round((Float) value));
                break;
            case 27:
                repository.update(SettingsWireTable.FOCUS_MODE, (String) value);
                break;
            // Every tag not matched above, 28 or any other, writes the focus distance. The value
            // must then be a Float, or the cast throws ClassCastException.
            default:
                repository.update(SettingsWireTable.FOCUS_DISTANCE, (Float) value);
                break;
        }
        return x65.a;
    }
}

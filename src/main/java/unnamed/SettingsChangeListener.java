/*
 * Writes one user setting each time a new value arrives, with the setting chosen by the kind byte
 * fixed at construction. Most kinds store the value in the view model's settingsRepository.
 * Boolean values are unboxed, Float slider values are truncated to int, and String values are
 * null-checked first. Kind 27 instead passes its value to dispatchEvent as a stabilization camera
 * setting. Every handled kind returns Unit.
 */
package unnamed;

import com.zenrevan.lenscast.settings.SettingsViewModel;

import kotlin.Unit;

public final class SettingsChangeListener implements ComposeFunction1 {

    /**
     * Fixed per instance; each value matches one case below, and any other value throws at invoke
     * time.
     */
    public final byte kind;

    public final SettingsViewModel viewModel;
    public SettingsChangeListener(SettingsViewModel viewModel, byte kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object value) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        SettingsViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                // The unboxing cast throws NullPointerException on null and ClassCastException if
                // the value is not a Boolean.
                boolean allow_screen_off = (Boolean) value;
                viewModel.settingsRepository.setAllowScreenOff(allow_screen_off);
                return unit;
            case 1:
                boolean new_ui = (Boolean) value;
                viewModel.settingsRepository.setNewUi(new_ui);
                return unit;
            case 2:
                // The float-to-int cast truncates toward zero with no rounding or clamping here,
                // so 2499.9f is stored as 2499.
                int bitrate_kbps = (int)((Float) value).floatValue();
                viewModel.settingsRepository.setBitrateKbps(bitrate_kbps);
                return unit;
            case 3:
                boolean prefer_tls = (Boolean) value;
                viewModel.settingsRepository.setPreferTls(prefer_tls);
                return unit;
            case 4:
                // Truncated the same way, so 29.6f becomes 29.
                int frame_rate = (int)((Float) value).floatValue();
                viewModel.settingsRepository.setFrameRate(frame_rate);
                return unit;
            case 5:
                int jpeg_quality = (int)((Float) value).floatValue();
                viewModel.settingsRepository.setJpegQuality(jpeg_quality);
                return unit;
            case 6:
                boolean allow_external_input = (Boolean) value;
                viewModel.settingsRepository.setAllowExternalInput(allow_external_input);
                return unit;
            case 13:
                // getClass() rejects a null string before it reaches the repository.
                String num_value = (String) value;
                num_value.getClass();
                viewModel.settingsRepository.setNumValue(num_value);
                return unit;
            case 14:
                String last_device_id = (String) value;
                last_device_id.getClass();
                viewModel.settingsRepository.setLastDeviceId(last_device_id);
                return unit;
            case 15:
                boolean prefer_turn = (Boolean) value;
                viewModel.settingsRepository.setPreferTurn(prefer_turn);
                return unit;
            case 16:
                boolean allow_external_control = (Boolean) value;
                viewModel.settingsRepository.setAllowExternalControl(allow_external_control);
                return unit;
            case 17:
                boolean server_auth = (Boolean) value;
                viewModel.settingsRepository.setServerAuth(server_auth);
                return unit;
            case 18:
                boolean login_on_stream = (Boolean) value;
                viewModel.settingsRepository.setLoginOnStream(login_on_stream);
                return unit;
            case 19:
                // Only whole zoom steps reach the repository; 1.9f becomes 1.
                int zoom = (int)((Float) value).floatValue();
                viewModel.settingsRepository.setZoom(zoom);
                return unit;
            case 20:
                boolean require_confirm = (Boolean) value;
                viewModel.settingsRepository.setRequireConfirm(require_confirm);
                return unit;
            case 21:
                boolean stable_autofocus = (Boolean) value;
                viewModel.settingsRepository.setStableAutofocus(stable_autofocus);
                return unit;
            case 24:
                String profile = (String) value;
                profile.getClass();
                viewModel.settingsRepository.setProfile(profile);
                return unit;
            case 27:
                Boolean value7 = (Boolean) value;
                value7.getClass();
                // The value is null-checked but passed boxed, and it goes through the view model
                // rather than straight to the repository.
                viewModel.dispatchEvent(CameraSettingType.STABILIZATION, value7);
                return unit;
            default:
                // Kinds 7 to 12, 22, 23, 25, 26 and 28, and the rest (camera settings through dispatchEvent and
                // the CameraSettingType constants) stand in SettingsChangeListener2.
                throw new IllegalStateException("SettingsChangeListener kind " + kind);
        }
    }
}

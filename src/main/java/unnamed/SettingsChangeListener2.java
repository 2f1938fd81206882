/*
 * Applies one camera or stream setting change chosen by a byte kind. Each case casts the untyped
 * value to the type its kind carries. It then either calls a typed setter on the view model's
 * settingsRepository or hands a CameraSettingType and the value to the view model's dispatchEvent.
 * Every path returns Unit.INSTANCE, so the caller always gets the same result.
 */
package unnamed;

import com.zenrevan.lenscast.settings.SettingsViewModel;

import kotlin.Unit;

/**
 * SettingsChangeListener's kinds 7 to 12, 22, 23, 25, 26 and 28 and its default (the camera and
 * stream settings: they write through the other SettingsViewModel version's repository and
 * dispatchEvent with CameraSettingType constants no file holds), moved unchanged out of it until
 * those build.
 */
final class SettingsChangeListener2 {
    /**
     * Static and package-private: the caller passes the kind and view model on each call instead
     * of holding them as fields.
     */
    static Object invoke(byte kind, SettingsViewModel viewModel, Object value) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 7:
                // Unboxing a null Boolean here throws NullPointerException, which plays the same
                // role as the getClass() checks in the String cases.
                boolean auto_push_open = (Boolean) value;
                viewModel.settingsRepository.setAutoPushOpen(auto_push_open);
                return unit;
            case 8:
                String value2 = (String) value;
                // getClass() rejects a null string with NullPointerException before it reaches the
                // repository.
                value2.getClass();
                viewModel.settingsRepository.setSelectedOption(value2);
                return unit;
            case 9:
                String value3 = (String) value;
                value3.getClass();
                viewModel.settingsRepository.setSelectedValue(value3);
                return unit;
            case 10:
                boolean server_allow_non_local = (Boolean) value;
                viewModel.settingsRepository.setServerAllowNonLocal(server_allow_non_local);
                return unit;
            case 11:
                String value4 = (String) value;
                value4.getClass();
                // This case and the other CameraSettingType cases go through dispatchEvent instead
                // of writing to the repository directly.
                viewModel.dispatchEvent(CameraSettingType.WHITE_BALANCE, value4);
                return unit;
            case 12:
                // The slider's Float is truncated toward zero before boxing, so 4.8 becomes level
                // 4 and -0.5 becomes 0.
                Integer le = Integer.valueOf((int)((Float) value).floatValue());
                viewModel.settingsRepository.setLevel(le);
                return unit;
            case 22:
                String value5 = (String) value;
                value5.getClass();
                viewModel.dispatchEvent(CameraSettingType.FOCUS, value5);
                return unit;
            case 23:
                // Manual ISO is passed on as a Float and is not truncated, unlike the other
                // numeric settings.
                Float manual_iso = (Float) value;
                manual_iso.getClass();
                viewModel.settingsRepository.setManualIso(manual_iso);
                return unit;
            case 25:
                Float value6 = (Float) value;
                value6.getClass();
                viewModel.dispatchEvent(CameraSettingType.EXPOSURE, value6);
                return unit;
            case 26:
                String isoCommand = (String) value;
                isoCommand.getClass();
                viewModel.dispatchEvent(CameraSettingType.ISO, isoCommand);
                return unit;
            case 28:
                Float zoomCommand = (Float) value;
                zoomCommand.getClass();
                viewModel.dispatchEvent(CameraSettingType.ZOOM, zoomCommand);
                return unit;
            // Any kind not named above, such as 24 or 27, reaches this branch, so it is treated as
            // a resolution change and its value must then be a String.
            default:
                String value8 = (String) value;
                value8.getClass();
                viewModel.dispatchEvent(CameraSettingType.RESOLUTION, value8);
                return unit;
        }
    }
}

/*
 * Supplies the camera settings section with a setting's option names and the name of its current
 * choice. It forwards dropdown and slider rows to CaptureUi.dropdownRow and
 * DetectionSettingsUi.sliderRow, passing composer.composer on.
 */
package unnamed;

import java.util.List;
import unnamed.ui.CaptureUi;
import unnamed.ui.DetectionSettingsUi;

/** The camera settings section's rows: a setting's choices and current choice, a dropdown row and a slider row. */
public final class Base64Encoder {
    private Base64Encoder() {
    }

    /** The constants' names the setting offers on this camera. */
    public static List<String> settingOptions(SettingType setting, CameraCapabilities capabilities) {
        return setting.names;
    }

    /** The name of the setting's current constant in settings. */
    public static String selectedLabel(SettingType setting, CameraSettings settings) {
        // Each case reads the field that matches the setting and returns its enum constant name.
        // Any setting without its own case reads focusMode, and a null setting throws
        // NullPointerException at the switch.
        switch (setting) {
            case WHITE_BALANCE:
                return settings.whiteBalance.name();
            case NIGHT_VISION:
                return settings.nightVisionMode.name();
            case RESOLUTION:
                return settings.resolution.name();
            case HDR:
                return settings.hdrMode.name();
            default:
                return settings.focusMode.name();
        }
    }

    /** A title with a dropdown of options (the selected one shown); a pick hands the option on. */
    public static void dropdownSetting(String title, List options, String selected, kn1 onChange, yj0 composer, int changed) {
        CaptureUi.dropdownRow(title, options, selected, onChange, true, composer.composer, 0);
    }

    /** A title with the value and a slider over range (steps: the stops between its ends); each move hands a Float on. */
    public static void sliderSetting(String title, float value, ue0 range, kn1 onChange, int steps, yj0 composer, int changed, int defaults) {
        DetectionSettingsUi.sliderRow(title, value, range.start, range.endInclusive, steps, onChange, composer.composer, 0);
    }
}

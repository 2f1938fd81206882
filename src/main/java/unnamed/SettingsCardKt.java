/*
 * Static entry points that forward each settings row straight to FlowUtils, passing every argument
 * through unchanged and adding no logic of their own.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** The settings rows the RTSP section calls: a switch row and a selector (dropdown) row. */
public final class SettingsCardKt {
    /**
     * Private, so the class only holds its static rows.
     */
    private SettingsCardKt() {
    }

    /** A title with a switch; the change is handed a Boolean. */
    public static void SettingsSwitchRow(String title, boolean checked, Function1 onChange, Object modifier, boolean enabled, qo2 composer, int changed, int defaults) {
        FlowUtils.switchRow(title, checked, onChange, modifier, enabled, composer, changed, defaults);
    }

    /** A title with a dropdown of options (the selected one shown); a pick hands the option on. */
    public static void SettingsSelectorRow(String title, List options, String selected, Function1 onChange, boolean enabled, qo2 composer, int changed, int defaults) {
        // The options list and the selected string go on as given; nothing here checks that
        // selected is among options.
        FlowUtils.dropdownRow(title, options, selected, onChange, enabled, composer, changed, defaults);
    }
}

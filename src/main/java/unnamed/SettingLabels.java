/*
 * Builds the mode labels once, when the class loads, by turning each constant's name into a
 * capitalised word.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The night vision modes' labels, which the camera settings section shows under its mode choice. */
public final class SettingLabels {
    /** Each mode's label, in the modes' order. */
    public static final List<String> options = new ArrayList<>();

    static {
        // values() gives declaration order, so options.get(i) is the label of the i-th mode.
        for (NightVisionMode mode : NightVisionMode.values()) {
            options.add(label(mode));
        }
    }

    private SettingLabels() {
    }

    /** The mode's name as a word: "Off", "Auto", "On". */
    public static String label(NightVisionMode mode) {
        // Locale.ROOT makes the lowercasing the same under every device locale. AUTO becomes
        // "auto", then "Auto".
        String name = mode.name().toLowerCase(Locale.ROOT);
        return Character.toUpperCase(name.charAt(0)) + name.substring(1);
    }
}

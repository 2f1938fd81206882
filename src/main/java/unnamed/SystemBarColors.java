/*
 * Holds one system bar's light and dark scrim colours with its dark mode test, and builds from
 * them once the androidx SystemBarStyle that EdgeToEdge.enable takes.
 */
package unnamed;

import androidx.activity.SystemBarStyle;
import kotlin.jvm.functions.Function1;

/**
 * A system bar's style for edge-to-edge: the scrim in light and in dark mode, and how dark mode is
 * detected from the resources (androidx.activity SystemBarStyle.auto).
 */
public final class SystemBarColors {
    public final int lightScrim;
    public final int darkScrim;
    public final Function1 detectDarkMode;
    public final SystemBarStyle style;

    @SuppressWarnings("unchecked")
    public SystemBarColors(int lightScrim, int darkScrim, Function1 detectDarkMode) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.detectDarkMode = detectDarkMode;
        // The style is built in the constructor from the same three final values, so it never
        // disagrees with the fields.
        this.style = SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode);
    }
}

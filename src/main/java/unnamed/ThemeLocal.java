/*
 * Gives screens two ways to read theme values. LOCAL_THEME is the very same local as
 * ThemeLocals.THEME, and current computes ThemeParts from Material3's colour scheme and
 * typography.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.CompositionLocalKt;

/** The theme local as the rule editor screen names it (the same local its cards read). */
public final class ThemeLocal {
    public static final ProvidableLocal LOCAL_THEME = ThemeLocals.THEME;
    /** The camera screen's server status rows read the app's MaterialTheme through this one (ThemeParts). */
    public static final CompositionKey current = new CompositionKey(CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ThemeParts(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme()),
                    scope.getCurrentValue(TypographyKt.getLocalTypography()))));

    private ThemeLocal() {
    }
}

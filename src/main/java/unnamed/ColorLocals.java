/*
 * Supplies a composition local whose default AppColors is computed from the Material3 colour
 * scheme in effect wherever it is read without a provider.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocalKt;

/** The card colours' local (AppColors), read from the theme's colour scheme. */
public final class ColorLocals {
    /**
     * The lambda reads LocalColorScheme through the reading scope, so a nested theme changes the
     * default.
     */
    public static final CompositionKey COLORS = new CompositionKey(CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new AppColors(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme()))));

    private ColorLocals() {
    }
}

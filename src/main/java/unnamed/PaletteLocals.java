/*
 * Holds a composition local whose default is computed at each read from the current Material
 * colour scheme.
 */
package unnamed;

import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

/** The theme's palette local (ColorPalette, from the colour scheme), as ComposeScreenLambda's labels read it. */
public final class PaletteLocals {
    /**
     * Where no palette is provided, a read wraps the LocalColorScheme value at that point in a new
     * ColorPalette.
     */
    public static final CompositionLocal<ColorPalette> localPalette = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
            scope -> new ColorPalette(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    private PaletteLocals() {
    }
}

/*
 * Reads one colour from the scheme once, in the constructor, and keeps its packed bits.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;
import unnamed.ui.CameraUi;

/** The theme's colours as ComposeScreenLambda's labels read them: the destructive one is the scheme's error colour. */
public final class ColorPalette {
    public final long destructiveColor;

    ColorPalette(ColorScheme scheme) {
        // The value is taken at construction, so a later scheme change needs a new ColorPalette.
        this.destructiveColor = CameraUi.schemeColors(scheme)[22];
    }
}

/*
 * Resolves three colours from a ColorScheme once, at construction, by fixed positions in the array
 * CameraUi.schemeColors returns; a changed scheme needs a new AppColors.
 */
package unnamed;

import androidx.compose.material3.ColorScheme;

/**
 * The colours a capture card reads beyond the scheme's own names, taken from the theme's scheme:
 * the placeholder's background and icon (surface variant and its content) and the accent (primary).
 */
public final class AppColors {
    public final long placeholderBg;
    public final long placeholderIcon;
    public final long accent;

    AppColors(ColorScheme scheme) {
        long[] colors = unnamed.ui.CameraUi.schemeColors(scheme);
        this.placeholderBg = colors[17];
        this.placeholderIcon = colors[18];
        this.accent = colors[0];
    }
}

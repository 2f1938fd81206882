/*
 * Forwards the screens' long Text call shape to CameraUi.text. It passes on only the text,
 * modifier, colour, weight, family, style and maxLines, after unwrapping the held Compose objects
 * from their Held wrappers.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.ui.CameraUi;
import unnamed.ui.Held;
import unnamed.ui.ModifierView;

/** The material Text as the camera, gallery and detection screens call it. */
public final class vx4 {
    private vx4() {
    }

    /**
     * Text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, decoration,
     * lineHeight, overflow, softWrap, maxLines, minLines, style); the screens leave size, spacing,
     * decoration, line height, overflow and wrapping at their defaults.
     */
    public static void b(String text, Object modifier, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, yj0 composer, int changed, int changed1, int defaults) {
        // A null modifier falls back to qr2.b. fontWeight and fontFamily go through Held.unwrap
        // and are cast. style is unwrapped only when present, and CameraUi.text always receives 0
        // as its changed flags.
        CameraUi.text(text, modifier == null ? ModifierView.unwrap(qr2.b) : ModifierView.unwrap(modifier), color,
                (FontWeight) Held.unwrap(fontWeight), (FontFamily) Held.unwrap(fontFamily),
                style == null ? null : (TextStyle) Held.unwrap(style), maxLines, composer.composer, 0);
    }
}

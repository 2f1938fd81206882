/*
 * Forwards a text call to DetectionEventsUi.styledText with only four inputs: the text, the
 * unwrapped modifier, the colour and the style's value. Every other parameter is dropped,
 * including the changed and defaults masks.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import unnamed.ui.DetectionEventsUi;
import unnamed.ui.ModifierView;

/** Text as the settings, automation and capture screens call it. */
public final class uv6 {
    private uv6() {
    }

    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, decoration,
     * lineHeight, overflow, softWrap, maxLines, minLines, style): the screens give text, modifier,
     * colour and style and leave the rest to their defaults.
     */
    public static void b(String text, Object modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object style, qo2 composer, int changed, int changed1, int defaults) {
        // style must be an ow6, or the cast throws ClassCastException; a null style throws
        // NullPointerException on .value. The callee always gets 0 as its changed flags.
        DetectionEventsUi.styledText(text, ModifierView.unwrap(modifier), color, ((ow6) style).value, composer.composer, 0);
    }
}

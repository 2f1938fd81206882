/*
 * Forwards the text call to Texts.INSTANCE.text, unwrapping the modifier and the style and passing
 * the other arguments on.
 */
package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import unnamed.ui.ModifierView;
import unnamed.viewer.Texts;

/** Text as a capture card's content calls it: the text, its colour, weight, style and line count (overflow 2 ends in an ellipsis). */
public final class TextUi {
    private TextUi() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, FontWeight fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyling style, Composer composer, int changed, int changed1, int defaults) {
        // The font family is always replaced by null, and a null style throws NullPointerException
        // when its value is read.
        Texts.INSTANCE.text(text, ModifierView.unwrap(modifier), color, fontSize, fontWeight, null, letterSpacing, decoration, lineHeight,
                overflow, softWrap, maxLines, minLines, style.value, composer, changed, changed1, defaults);
    }
}

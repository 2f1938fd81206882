package unnamed;

import androidx.compose.ui.text.font.FontWeight;
import unnamed.ui.ModifierView;
import unnamed.ui.PartsKit;

/** Text as a capture card's content calls it: the text, its colour, weight, style and line count (overflow 2 ends in an ellipsis). */
public final class TextUi {
    private TextUi() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, FontWeight fontWeight, Object fontFamily,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyling style, Composer composer, int changed, int changed1, int defaults) {
        PartsKit.cardText(text, ModifierView.unwrap(modifier), color, fontWeight, style.value, overflow == 2,
                maxLines > 0 ? maxLines : Integer.MAX_VALUE, composer.composer, 0);
    }
}

/*
 * Wraps a Compose TextStyle and returns it unchanged from held, so editor cards can pass it where
 * a Held is expected.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

/** A text style (Compose's TextStyle), as the rule editor's cards name it. */
public final class TextStyleSpec implements unnamed.ui.Held {
    public final TextStyle style;

    public TextStyleSpec(TextStyle style) {
        this.style = style;
    }

    @Override
    public Object held() {
        return style;
    }
}

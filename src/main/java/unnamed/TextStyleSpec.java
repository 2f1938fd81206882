package unnamed;

import androidx.compose.ui.text.TextStyle;

/** A text style (Compose's TextStyle), as the rule editor's cards name it. */
public final class TextStyleSpec {
    public final TextStyle style;

    public TextStyleSpec(TextStyle style) {
        this.style = style;
    }
}

/*
 * Holds a Compose TextStyle for capture card text; only code in this package can create one.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

/** A Compose TextStyle, as a capture card's content types it. */
public final class TextStyling {
    public final TextStyle value;

    TextStyling(TextStyle value) {
        this.value = value;
    }
}

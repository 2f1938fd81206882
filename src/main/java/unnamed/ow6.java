/*
 * Wraps a TextStyle so it can travel as a Held and be unwrapped back. The public constructor lets
 * any caller build one.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import unnamed.ui.Held;

/** A text style (Compose's TextStyle), as the settings, automation and capture screens type it. */
public final class ow6 implements Held {
    public final TextStyle value;

    public ow6(TextStyle value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

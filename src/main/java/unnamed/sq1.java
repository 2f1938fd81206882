/*
 * Wraps a FontFamily so screen code can pass it as a Held and unwrap it where text styles need it.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import unnamed.ui.Held;

/** A FontFamily as the camera, gallery and detection screens type it. */
public final class sq1 implements Held {
    public final FontFamily value;

    sq1(FontFamily value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

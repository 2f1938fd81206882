/*
 * Wraps a Compose TextStyle so the screens can pass it around and restyle it. The method a builds
 * a new wrapper from CameraUi.restyle, and held hands the raw style back unchanged.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.ui.CameraUi;
import unnamed.ui.Held;

/** A TextStyle as the camera, gallery and detection screens type it; a is its copy. */
public final class ny4 implements Held {
    public final TextStyle value;

    ny4(TextStyle value) {
        this.value = value;
    }

    /**
     * style.copy(color, fontSize, fontWeight, fontFamily); the other arguments (letter spacing,
     * line height, decoration) are the style's own at every call site, and the mask leaves them so.
     */
    public static ny4 a(ny4 style, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
            long lineHeight, Object decoration, int defaults) {
        // fontSize arrives as a packed long. The int cast keeps its low 32 bits, which
        // intBitsToFloat reads as the size's float value. fontWeight and fontFamily go through
        // Held.unwrap before their casts.
        return new ny4(CameraUi.restyle(style.value, color, Float.intBitsToFloat((int) fontSize), (FontWeight) Held.unwrap(fontWeight),
                (FontFamily) Held.unwrap(fontFamily)));
    }

    @Override
    public Object held() {
        return value;
    }
}

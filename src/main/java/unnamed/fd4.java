/*
 * Exposes a singleton a, and d, which gets slider colours from CameraUi for three packed colours.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import unnamed.ui.CameraUi;

/** SliderDefaults as the camera screen reads it (a the defaults object, d its colors). */
public final class fd4 {
    public static final fd4 a = new fd4();

    private fd4() {
    }

    /** SliderDefaults.colors(thumbColor, activeTrackColor, inactiveTrackColor). */
    public static SliderColors d(long thumbColor, long activeTrackColor, long inactiveTrackColor, yj0 composer, int changed) {
        // The colours are packed Compose Color values handed to CameraUi unchanged.
        return CameraUi.sliderColors(thumbColor, activeTrackColor, inactiveTrackColor, composer.composer, 0);
    }
}

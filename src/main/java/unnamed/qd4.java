/*
 * Forwards the camera screen's Slider to CameraUi.slider.
 */
package unnamed;

import androidx.compose.material3.SliderColors;
import unnamed.ui.CameraUi;

/** The material Slider as the camera screen calls it. */
public final class qd4 {
    private qd4() {
    }

    /** Slider(value, onValueChange, modifier, enabled, valueRange, steps, colors, interactionSource). */
    @SuppressWarnings("unchecked")
    public static void a(float value, kn1 onValueChange, Object modifier, boolean enabled, ue0 valueRange, int steps,
            SliderColors colors, Object interactionSource, yj0 composer, int changed, int defaults) {
        // When the 8 bit of defaults is set, enabled is forced to true. The range's start and
        // endInclusive become the slider's bounds. modifier and interactionSource are not passed
        // on, and changed goes as 0.
        CameraUi.slider(value, onValueChange, (defaults & 8) != 0 || enabled, valueRange.start, valueRange.endInclusive,
                steps, colors, composer.composer, 0);
    }
}

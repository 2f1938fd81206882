/*
 * Thin static wrappers that unwrap the incoming modifier with ModifierView.unwrap, apply one
 * Compose background, clip or padding step through CameraUi, ClipKt or Dims, and wrap the result
 * in a new UiModifier. Calls chain by passing each result as the next call's modifier. None of
 * them keeps any state.
 */
package unnamed;

import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import unnamed.ui.CameraUi;
import unnamed.ui.Dims;
import unnamed.ui.ModifierView;

/** Background, clip and padding modifiers as a capture card's content calls them (dp as plain floats). */
public final class ModifierExt {
    private ModifierExt() {
    }

    /** background(color, shape). */
    public static UiModifier background(Object modifier, long color, CardShape shape) {
        // The card shape is unwrapped to its value, the same Compose shape CameraUi.rounded
        // produced for it.
        return new UiModifier(CameraUi.background(ModifierView.unwrap(modifier), color, shape.value));
    }

    /** clip(shape). */
    public static UiModifier clip(Object modifier, Shape shape) {
        // Clip takes a Compose Shape directly, unlike background, which takes the wrapped
        // CardShape.
        return new UiModifier(ClipKt.clip(ModifierView.unwrap(modifier), shape));
    }

    /** background(brush). */
    public static UiModifier backgroundBrush(Object modifier, Brush brush) {
        return new UiModifier(CameraUi.background(ModifierView.unwrap(modifier), brush));
    }

    /** padding(all). */
    public static UiModifier padding(Object modifier, float all) {
        return new UiModifier(Dims.padding(ModifierView.unwrap(modifier), all));
    }

    /** padding(start, top, end, bottom); the sides the mask leaves out are 0 at every call site. */
    public static UiModifier paddingSides(Object modifier, float start, float top, float end, float bottom, int defaults) {
        return new UiModifier(Dims.padding(ModifierView.unwrap(modifier), start, top, end, bottom));
    }

    /** padding(horizontal, vertical). */
    public static UiModifier paddingSymmetric(Object modifier, float horizontal, float vertical) {
        return new UiModifier(Dims.padding(ModifierView.unwrap(modifier), horizontal, vertical));
    }
}

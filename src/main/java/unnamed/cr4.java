/*
 * Adapts the screens' Surface calls to CameraUi. Modifier, shape and border are unwrapped from
 * their wrapper types, content is cast to a Function2, and a null modifier falls back to qr2.b.
 * Both methods always pass 0 as the changed value to CameraUi.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;
import unnamed.ui.CameraUi;
import unnamed.ui.Held;
import unnamed.ui.ModifierView;

/** The material Surface as the camera, gallery and detection screens call it. */
public final class cr4 {
    private cr4() {
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    @SuppressWarnings("unchecked")
    public static void a(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, yj0 composer, int changed, int defaults) {
        CameraUi.surface(modifier == null ? ModifierView.unwrap(qr2.b) : ModifierView.unwrap(modifier),
                (Shape) Held.unwrap(shape), color, contentColor, tonalElevation, shadowElevation,
                (BorderStroke) Held.unwrap(border), (Function2) content, composer.composer, 0);
    }

    /**
     * The clickable Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation,
     * border, interactionSource, content); enabled unless the caller passes it (mask bit 2 clear).
     */
    @SuppressWarnings("unchecked")
    public static void c(in1 onClick, Object modifier, boolean enabled, Object shape, long color, long contentColor,
            float tonalElevation, Object border, Object interactionSource, Object content, yj0 composer, int changed,
            int defaults) {
        // When defaults has the bit of value 4 set, enabled is forced true: defaults 4 with
        // enabled false gives true, and defaults 0 with enabled false gives false. onClick is
        // passed on as given.
        CameraUi.clickableSurface(onClick, modifier == null ? ModifierView.unwrap(qr2.b) : ModifierView.unwrap(modifier),
                (defaults & 4) != 0 || enabled, (Shape) Held.unwrap(shape), color, contentColor, tonalElevation,
                (BorderStroke) Held.unwrap(border), (Function2) content, composer.composer, 0);
    }
}

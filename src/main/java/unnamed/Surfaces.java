/*
 * Adapts the app's wrapper types to CameraUi's surface calls: modifiers and borders are unwrapped,
 * the shape's value is passed, and content is cast to a Compose Function2.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.ui.graphics.Shape;
import kotlin.jvm.functions.Function2;
import unnamed.ui.CameraUi;
import unnamed.ui.Held;
import unnamed.ui.ModifierView;

/** The material Surface as a capture card's content calls it (plain, or clickable). */
public final class Surfaces {
    private Surfaces() {
    }

    /** Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content). */
    @SuppressWarnings("unchecked")
    public static void surface(Object modifier, RoundedShape shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, Composer composer, int changed, int defaults) {
        // changed and defaults are not passed on; CameraUi.surface always receives 0 here.
        CameraUi.surface(ModifierView.unwrap(modifier), shape.value, color, contentColor, tonalElevation, shadowElevation,
                (BorderStroke) Held.unwrap(border), (Function2) content, composer.composer, 0);
    }

    /** The clickable Surface(onClick, modifier, enabled, shape, color...); enabled unless the caller passes it (mask bit 2 clear). */
    @SuppressWarnings("unchecked")
    public static void toggleableSurface(Thunk onClick, Object modifier, boolean enabled, RoundedShape shape, long color, long contentColor,
            float tonalElevation, Object border, Object interactionSource, Object content, Composer composer, int changed, int defaults) {
        // A null onClick becomes a lambda that returns Unit, so clicks do nothing. Example:
        // defaults 4 with enabled false still gives enabled true, while defaults 0 passes enabled
        // as given. interactionSource is not passed on.
        CameraUi.clickableSurface(onClick == null ? () -> kotlin.Unit.INSTANCE : (kotlin.jvm.functions.Function0) onClick, ModifierView.unwrap(modifier),
                (defaults & 4) != 0 || enabled, shape.value, color, contentColor, tonalElevation, (BorderStroke) Held.unwrap(border),
                (Function2) content, composer.composer, 0);
    }
}

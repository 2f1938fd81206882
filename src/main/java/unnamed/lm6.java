/*
 * Maps two Material Surface signatures onto the app's own surfaces: d onto the clickable
 * DetectionEventsUi.chipSurface, and a onto AutomationCardUi.shapeSurface. Both take the shape out
 * of its Held wrapper, cast content to a Kotlin Function2, and pass the raw composer with 0 as
 * changed.
 */
package unnamed;

import unnamed.ui.DetectionEventsUi;
import unnamed.ui.Held;

/** Clickable surfaces as the settings, automation and capture screens call them. */
public final class lm6 {
    private lm6() {
    }

    /**
     * Surface(onClick, modifier, enabled, shape, color, contentColor, tonalElevation, border,
     * interactionSource, content): the screens' chips give onClick, shape, colour and content and
     * leave the rest to their defaults.
     */
    public static void d(gl2 onClick, Object modifier, boolean enabled, Object shape, long color, long contentColor,
            float tonalElevation, Object border, Object interactionSource, Object content, qo2 composer, int changed, int defaults) {
        // modifier, enabled, contentColor, tonalElevation, border, interactionSource, changed and
        // defaults never reach the callee, so their values have no effect.
        DetectionEventsUi.chipSurface(onClick, (androidx.compose.ui.graphics.Shape) Held.unwrap(shape), color,
                (kotlin.jvm.functions.Function2) content, composer.composer, 0);
    }

    /**
     * Surface(modifier, shape, color, contentColor, tonalElevation, shadowElevation, border,
     * content), not clickable: the rule card's trigger badge gives shape, colour and content.
     */
    public static void a(Object modifier, Object shape, long color, long contentColor, float tonalElevation,
            float shadowElevation, Object border, Object content, qo2 composer, int changed, int defaults) {
        // Only shape, color and content are passed on. A shape that does not unwrap to a Shape
        // throws ClassCastException.
        unnamed.ui.AutomationCardUi.shapeSurface((androidx.compose.ui.graphics.Shape) Held.unwrap(shape), color,
                (kotlin.jvm.functions.Function2) content, composer.composer, 0);
    }
}

/*
 * Static helpers that connect the screens' wrapper types with Compose. Each modifier helper
 * unwraps the incoming modifier with ModifierView.unwrap, applies one padding or background, and
 * wraps the result back into a tr2, so the helpers chain in any order. D and H read theme values
 * through composer.j.
 */
package unnamed;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;
import unnamed.ui.CameraUi;
import unnamed.ui.Dims;
import unnamed.ui.Held;
import unnamed.ui.ModifierView;

/**
 * Padding and background modifiers and theme reads as the camera, gallery and detection screens
 * call them; m caches the screen's flash-auto icon.
 */
public final class cj {
    public static xy1 m;

    private cj() {
    }

    /** MaterialTheme.colorScheme. */
    public static wf0 D(yj0 composer) {
        // A stored value of another type fails this cast with ClassCastException.
        return (wf0) composer.j(zf0.a);
    }

    /** MaterialTheme.typography. */
    public static a65 H(yj0 composer) {
        return (a65) composer.j(d65.a);
    }

    /** padding(all). */
    public static tr2 Q(Object modifier, float all) {
        return ModifierView.of(Dims.padding(ModifierView.unwrap(modifier), all));
    }

    /** padding(horizontal, vertical). */
    public static tr2 R(Object modifier, float horizontal, float vertical) {
        return ModifierView.of(Dims.padding(ModifierView.unwrap(modifier), horizontal, vertical));
    }

    /** padding(start, top, end, bottom); the sides the mask leaves out are 0 at every call site. */
    public static tr2 T(Object modifier, float start, float top, float end, float bottom, int defaults) {
        return ModifierView.of(Dims.padding(ModifierView.unwrap(modifier), start, top, end, bottom));
    }

    /** background(color, shape). */
    public static tr2 k(Object modifier, long color, Object shape) {
        // color is a packed long passed on as is, and the shape is unwrapped through Held.unwrap.
        return ModifierView.of(CameraUi.background(ModifierView.unwrap(modifier), color, (Shape) Held.unwrap(shape)));
    }

    /** background(brush). */
    public static tr2 j(Object modifier, Object brush) {
        return ModifierView.of(CameraUi.background(ModifierView.unwrap(modifier), (Brush) Held.unwrap(brush)));
    }

    /** Char.titlecase(locale). */
    public static String c0(char c, java.util.Locale locale) {
        // Returns a String because some title cases are longer than one character; with a Turkish
        // locale, 'i' gives "İ".
        return kotlin.text.CharsKt.titlecase(c, locale);
    }
}

/*
 * Wraps Compose's size modifiers for the screens' own modifier type. The two fields are fill
 * modifiers built once from the empty Modifier. Each method takes a modifier of either kind,
 * appends one size constraint and returns the result as tr2, so callers can keep chaining with e.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import unnamed.ui.Dims;
import unnamed.ui.ModifierView;

/** Size modifiers as the camera, gallery and detection screens call them. */
public final class tc4 {
    /** Modifier.fillMaxWidth(). */
    public static final kg1 a = new kg1(Dims.fillMaxWidth(Modifier.Companion));
    /** Modifier.fillMaxSize(). */
    public static final kg1 c = new kg1(Dims.fillMaxSize(Modifier.Companion));

    private tc4() {
    }

    /** height. */
    public static tr2 c(Object modifier, float height) {
        // Each helper follows the same three steps: unwrap to a plain Modifier, append one size
        // call, then wrap again as tr2.
        return ModifierView.of(Dims.height(ModifierView.unwrap(modifier), height));
    }

    /** size (square). */
    public static tr2 f(Object modifier, float size) {
        return ModifierView.of(Dims.size(ModifierView.unwrap(modifier), size));
    }

    /** size(width, height). */
    public static tr2 g(Object modifier, float width, float height) {
        // Width is appended before height, so g(m, 40, 20) gives m.width(40).height(20) rather
        // than a single size call.
        return ModifierView.of(Dims.height(Dims.width(ModifierView.unwrap(modifier), width), height));
    }

    /** width. */
    public static tr2 j(Object modifier, float width) {
        return ModifierView.of(Dims.width(ModifierView.unwrap(modifier), width));
    }
}

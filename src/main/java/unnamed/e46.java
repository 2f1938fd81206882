/*
 * Builds size modifiers by forwarding to Dims and wrapping the results in ModifierView; a and c
 * are shared fill modifiers built once from the empty Modifier, while the methods extend a given
 * chain.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import unnamed.ui.Dims;
import unnamed.ui.ModifierView;

/** Size modifiers as the settings, automation and capture screens call them (dp as floats). */
public final class e46 {
    /** Modifier.fillMaxWidth(). */
    public static final ic2 a = new ic2(Dims.fillMaxWidth(Modifier.Companion));
    /** Modifier.fillMaxSize(). */
    public static final ic2 c = new ic2(Dims.fillMaxSize(Modifier.Companion));

    private e46() {
    }

    /** height(dp). */
    public static t34 c(t34 modifier, float height) {
        return ModifierView.of(Dims.height(modifier, height));
    }

    /** width(dp). */
    public static t34 k(t34 modifier, float width) {
        return ModifierView.of(Dims.width(modifier, width));
    }

    /** size(dp). */
    public static t34 g(t34 modifier, float size) {
        return ModifierView.of(Dims.size(modifier, size));
    }

    /**
     * sizeIn(minWidth, minHeight, maxWidth, maxHeight) with Kotlin's default mask: bit 0..3 set
     * leaves that bound unspecified.
     */
    public static t34 f(t34 modifier, float minWidth, float minHeight, float maxWidth, float maxHeight, int defaults) {
        // Float.NaN is Compose's unspecified Dp. Example: defaults 5 sets bits 0 and 2, so
        // minWidth and maxWidth become unspecified while minHeight and maxHeight keep the values
        // given.
        float unspecified = Float.NaN;
        return ModifierView.of(Dims.sizeIn(modifier,
                (defaults & 1) != 0 ? unspecified : minWidth,
                (defaults & 2) != 0 ? unspecified : minHeight,
                (defaults & 4) != 0 ? unspecified : maxWidth,
                (defaults & 8) != 0 ? unspecified : maxHeight));
    }
}

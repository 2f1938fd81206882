/*
 * Unwraps the incoming modifier, applies graphicsLayer with the kn1 block, and wraps the result
 * back into a tr2. The block works as a Kotlin Function1 through kn1's default invoke.
 */
package unnamed;

import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import unnamed.ui.ModifierView;

/** Modifier.graphicsLayer(block) as the camera screen calls it. */
public final class kj2 {
    private kj2() {
    }

    @SuppressWarnings("unchecked")
    public static tr2 z(Object modifier, kn1 block) {
        return ModifierView.of(GraphicsLayerModifierKt.graphicsLayer(ModifierView.unwrap(modifier), block));
    }
}

/*
 * Bridges the app's own wrappers to Compose's Box: alignment.value becomes the Alignment of the
 * measure policy, and box unwraps the modifier and hands over the composer's underlying Compose
 * composer.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import unnamed.ui.ModifierView;

/** Box as a capture card's content calls it. */
public final class BoxUi {
    private BoxUi() {
    }

    /** maybeCachedBoxMeasurePolicy(contentAlignment, propagateMinConstraints). */
    public static LayoutPolicy boxPolicy(AlignmentSpec alignment, boolean propagateMinConstraints) {
        return new LayoutPolicy(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) alignment.value, propagateMinConstraints));
    }

    /** Box(modifier): an empty box, drawn by its modifier alone. */
    public static void box(Object modifier, Composer composer, int changed) {
        // changed & 14 keeps bits 1 to 3 only; changed 23 passes 6.
        BoxKt.Box(ModifierView.unwrap(modifier), composer.composer, changed & 14);
    }
}

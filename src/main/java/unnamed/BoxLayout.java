/*
 * Unwraps the held alignment to a Compose Alignment, asks BoxKt for the matching box measure
 * policy and returns it wrapped in a ProvidableState.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import unnamed.ui.Held;

/** Box layout helpers as the devices screen calls them. */
public final class BoxLayout {
    private BoxLayout() {
    }

    /** maybeCachedBoxMeasurePolicy(contentAlignment, propagateMinConstraints). */
    public static ProvidableState boxMeasurePolicy(LayoutAlignment alignment, boolean propagateMinConstraints) {
        return new ProvidableState(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) Held.unwrap(alignment), propagateMinConstraints));
    }
}

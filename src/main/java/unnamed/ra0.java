/*
 * Builds Box measure policies for screen code, turning its alignment wrapper back into a Compose
 * Alignment and wrapping the library's policy in lv3.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import unnamed.ui.Held;

/** Box layout helpers as the settings, automation and capture screens call them. */
public final class ra0 {
    private ra0() {
    }

    /** maybeCachedBoxMeasurePolicy(contentAlignment, propagateMinConstraints). */
    public static lv3 c(Object alignment, boolean propagateMinConstraints) {
        // Held.unwrap must yield an Alignment, or the cast fails before any policy is made.
        return new lv3(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) Held.unwrap(alignment), propagateMinConstraints));
    }
}

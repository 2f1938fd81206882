/*
 * Unwraps the Held arrangement and alignment, casts them to Arrangement.Horizontal and
 * Alignment.Vertical, and wraps the rowMeasurePolicy built with composer.composer in a RowPolicy;
 * an argument of the wrong type fails with ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import unnamed.ui.Held;

/** Row's measure policy as the rule editor's cards call it. */
public final class RowLayouts {
    private RowLayouts() {
    }

    public static RowPolicy rowPolicy(Object horizontalArrangement, Object verticalAlignment, Composer composer, int changed) {
        return new RowPolicy(RowKt.rowMeasurePolicy((Arrangement.Horizontal) Held.unwrap(horizontalArrangement),
                (Alignment.Vertical) Held.unwrap(verticalAlignment), composer.composer, changed));
    }
}

/*
 * Builds a Column measure policy from Held-wrapped arrangement and alignment, returning it in an
 * ig0.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import unnamed.ui.Held;

/** Column layout helpers as the camera, gallery and detection screens call them. */
public final class gg0 {
    private gg0() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static ig0 a(Object arrangement, Object alignment, yj0 composer, int changed) {
        // After unwrapping, both arguments must hold the Column types, or the casts throw; changed
        // is passed on unchanged.
        return new ig0(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) Held.unwrap(arrangement),
                (Alignment.Horizontal) Held.unwrap(alignment), composer.composer, changed));
    }
}

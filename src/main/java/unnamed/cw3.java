/*
 * Builds a Row measure policy. Arrangement and alignment are unwrapped from Held and cast to
 * Arrangement.Horizontal and Alignment.Vertical, which throws ClassCastException on a wrong type.
 * They go with the inner composer and changed to RowKt.rowMeasurePolicy, and the result is wrapped
 * in dw3.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import unnamed.ui.Held;

/** Row layout helpers as the camera, gallery and detection screens call them. */
public final class cw3 {
    private cw3() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    public static dw3 a(Object arrangement, Object alignment, yj0 composer, int changed) {
        return new dw3(RowKt.rowMeasurePolicy((Arrangement.Horizontal) Held.unwrap(arrangement),
                (Alignment.Vertical) Held.unwrap(alignment), composer.composer, changed));
    }
}

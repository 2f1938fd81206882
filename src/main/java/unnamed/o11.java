/*
 * Builds Column measure policies for the screens: a unwraps the arrangement and alignment, asks
 * Compose's columnMeasurePolicy for a policy and wraps the result in q11.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import unnamed.ui.Held;

/** Column layout helpers as the settings, automation and capture screens call them. */
public final class o11 {
    private o11() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static q11 a(Object arrangement, Object alignment, qo2 composer, int changed) {
        // The casts throw ClassCastException unless the unwrapped values are a vertical
        // arrangement and a horizontal alignment. changed passes through unchanged.
        return new q11(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) Held.unwrap(arrangement), (Alignment.Horizontal) Held.unwrap(alignment), composer.composer, changed));
    }
}

/*
 * a unwraps a horizontal arrangement and a vertical alignment, gets Compose's rowMeasurePolicy for
 * them and wraps the result in rl5.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.Alignment;
import unnamed.ui.Held;

/** Row layout helpers as the settings, automation and capture screens call them. */
public final class ql5 {
    private ql5() {
    }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    public static rl5 a(Object arrangement, Object alignment, qo2 composer, int changed) {
        // The casts throw ClassCastException when an argument belongs to the wrong axis, for
        // example a vertical arrangement.
        return new rl5(RowKt.rowMeasurePolicy((Arrangement.Horizontal) Held.unwrap(arrangement), (Alignment.Vertical) Held.unwrap(alignment), composer.composer, changed));
    }
}

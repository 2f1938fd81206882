package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import unnamed.ui.Held;

/** Column as a capture card's content calls it. */
public final class ColumnUi {
    private ColumnUi() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static ColumnPolicy columnPolicy(Object arrangement, Object alignment, Composer composer, int changed) {
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) Held.unwrap(arrangement),
                (Alignment.Horizontal) Held.unwrap(alignment), composer.composer, changed));
    }
}

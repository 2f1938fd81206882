/*
 * Turns the screen's arrangement and alignment arguments into Compose's Column measure policy. The
 * local HorizontalBias type is rebuilt as Compose's BiasAlignment.Horizontal before the call. The
 * result is wrapped in a ColumnPolicy.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import unnamed.ui.Held;

/** Column layout helpers as the devices screen calls them. */
public final class ColumnLayout {
    private ColumnLayout() {
    }

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment); the tree's HorizontalBias is a bias alignment. */
    public static ColumnPolicy columnMeasurePolicy(Object verticalArrangement, Object horizontalAlignment, Composer composer, int changed) {
        Object alignment = Held.unwrap(horizontalAlignment);
        if (alignment instanceof HorizontalBias) {
            alignment = new BiasAlignment.Horizontal(((HorizontalBias) alignment).bias);
        }
        // The casts throw ClassCastException unless the unwrapped values are a Compose vertical
        // arrangement and horizontal alignment. The inner composer and the changed bits are passed
        // through untouched.
        return new ColumnPolicy(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) Held.unwrap(verticalArrangement),
                (Alignment.Horizontal) alignment, composer.composer, changed));
    }
}

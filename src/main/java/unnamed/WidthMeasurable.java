/*
 * Declares width queries: minimum and maximum widths that take a density and a layout direction,
 * and intrinsic ones that take only a density.
 */
package unnamed;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public interface WidthMeasurable {
    int minWidth(final Density density, final LayoutDirection textDirection);

    int minIntrinsicWidth(final Density density);

    int maxWidth(final Density density, final LayoutDirection textDirection);

    int maxIntrinsicWidth(final Density density);
}

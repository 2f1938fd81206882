/*
 * Declares a spacing value and one method that takes a total size, item sizes, a text direction
 * and an output int array for positions.
 */
package unnamed;

import androidx.compose.ui.unit.Density;

public interface ArrangementStrategy {
    float getSpacing();

    void arrange(Density density, int totalSize, int[] sizes, TextDirection direction, int[] outPositions);
}

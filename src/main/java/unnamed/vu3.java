/*
 * Thin static forwarders to Kotlin's range clamping for int and float, and a factory that wraps
 * the filled Stream icon in a new VectorIcon on every call.
 */
package unnamed;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.StreamKt;
import kotlin.ranges.RangesKt;

/** Kotlin's coerceIn. */
public final class vu3 {
    private vu3() {
    }

    public static int i(int value, int min, int max) {
        // Returns min when value is below the range, max when it is above, and value otherwise:
        // i(15, 0, 10) gives 10. If min is greater than max, coerceIn throws
        // IllegalArgumentException.
        return RangesKt.coerceIn(value, min, max);
    }

    public static float h(float value, float min, float max) {
        return RangesKt.coerceIn(value, min, max);
    }

    /** Icons.Filled.Stream, as the automation catalog shows it. */
    public static VectorIcon s() {
        return new VectorIcon(StreamKt.getStream(Icons.Filled.INSTANCE));
    }
}

/*
 * Subclass of Kotlin's IntProgression. DEFAULT_BOUNDS (start 1, end 0, step 2) holds no values
 * because its start exceeds its end.
 */
package unnamed;

public final class IntRangeBounds extends kotlin.ranges.IntProgression {
    public static final IntRangeBounds DEFAULT_BOUNDS = new IntRangeBounds(1, 0, 2);

    public IntRangeBounds(int start, int endExclusive, int step) {
        super(start, endExclusive, step);
    }
}

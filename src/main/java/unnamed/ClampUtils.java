/*
 * Static helpers that hold numbers within a range and compute evenly spaced cell offsets for the
 * frame renderers.
 */
package unnamed;

/** Range clamps, and the split of a span into equal cells, for the frame renderers. */
public final class ClampUtils {
    private ClampUtils() {
    }

    public static int clampInt(int value, int min, int max) {
        // min is checked first, so when min exceeds max, values below min give min and all other
        // values give max.
        return value < min ? min : Math.min(value, max);
    }

    public static float clampFloat(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    /** Where cell index starts when size pixels from origin are cut into cells equal cells. */
    public static int cellStart(int index, int size, int cells, int origin) {
        // Widening to long keeps index times size from overflowing int. For example, index 1, size
        // 100, cells 3 and origin 10 give 10 + 33 = 43, and an index equal to cells gives origin +
        // size. A cells of 0 throws ArithmeticException.
        return origin + (int) ((long) index * size / cells);
    }
}

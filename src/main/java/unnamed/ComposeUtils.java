package unnamed;

import java.util.Objects;

/** Helpers that generated JSON adapters and data classes call. */
public final class ComposeUtils {
    private ComposeUtils() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Null-safe equality. */
    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Null-safe equality. */
    public static boolean nullSafeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Null-safe equality. */
    public static boolean safeEquals(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Offset's coordinate text: the float with one decimal (toStringAsFixed(1)). */
    public static String j0(float value) {
        return FloatFormatter.formatLowPrecision(value);
    }
}

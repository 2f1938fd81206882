/*
 * Two static helpers. areEqual defers to Objects.equals, so two nulls are equal and a null never
 * equals a non-null. hashCombine passes its three arguments unchanged to
 * HelperUtils.computeOffset.
 */
package unnamed;

import java.util.Objects;

/** Helpers that generated JSON adapters and data classes call. */
public final class ObjectUtils {
    private ObjectUtils() {
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** One step of a data class's hash over a packed value (a Color's ULong): (hash + its hash) * multiplier. */
    public static int hashCombine(long value, int hash, int multiplier) {
        return HelperUtils.computeOffset(value, hash, multiplier);
    }
}

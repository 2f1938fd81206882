/*
 * Static array helpers that forward to java.util.Arrays and Kotlin's ArraysKt; ranges are
 * start-inclusive and end-exclusive throughout.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

/**
 * Array helpers, handing on to the Kotlin standard library.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static byte[] copyRange(byte[] source, int fromIndex, int toIndex) {
        // Returns a new array of toIndex - fromIndex bytes; a range outside source, or with
        // fromIndex above toIndex, throws.
        return ArraysKt.copyOfRange(source, fromIndex, toIndex);
    }

    /** Sets array[fromIndex until toIndex] to element. */
    public static void fill(int fromIndex, int toIndex, Object element, Object[] array) {
        Arrays.fill(array, fromIndex, toIndex, element);
    }

    /** The elements after the first count. */
    public static List drop(Object[] array, int count) {
        // A negative count throws IllegalArgumentException; a count at or past the length gives an
        // empty list.
        return ArraysKt.drop(array, count);
    }

    /**
     * Joins the bytes with the separator, each written by transform; mask is the caller's
     * default-argument mask (no prefix, postfix or limit).
     */
    public static String joinToString(byte[] bytes, CharSequence separator, Function1 transform, int mask) {
        // Limit -1 means no truncation, so the "..." marker never appears.
        return ArraysKt.joinToString(bytes, separator, "", "", -1, "...", transform);
    }
}

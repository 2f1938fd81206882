/*
 * Thin array helpers that forward to ArraysKt, SetsKt or System.arraycopy. The copy helpers take
 * any array type through Object, so the caller must pass arrays of matching type and valid ranges.
 */
package unnamed;

import java.util.Arrays;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;

/** Array helpers (kotlin.collections.ArraysKt) under this tree's name. */
public final class ByteUtils {
    private ByteUtils() {
    }

    /** The two arrays one after the other. */
    public static byte[] concat(byte[] first, byte[] second) {
        return ArraysKt.plus(first, second);
    }

    /** Copies src[start, end) into dest at destOffset (any array type); returns dest. */
    public static Object copyInto(Object src, int destOffset, Object dest, int start, int end) {
        // System.arraycopy throws when the types don't match or the range leaves either array.
        System.arraycopy(src, start, dest, destOffset, end - start);
        return dest;
    }

    /** A new array holding bytes[from, to). */
    public static byte[] copyOfRange(byte[] bytes, int from, int to) {
        return ArraysKt.copyOfRange(bytes, from, to);
    }

    /** A read-only set of the given elements, in order. */
    public static Set setOf(Object[] elements) {
        // Duplicates collapse, and the first occurrence keeps its place.
        return SetsKt.setOf(elements);
    }

    /** The element at index, or null when index is outside the array. */
    public static Object getOrNull(Object[] array, int index) {
        // Index -1 or array.length gives null instead of throwing.
        return index >= 0 && index < array.length ? array[index] : null;
    }

    /** Index of the first element equal to value, or -1. */
    public static int indexOf(Object[] array, Object value) {
        // Compares with equals and accepts a null value.
        return Arrays.asList(array).indexOf(value);
    }

    /** Whether the char array holds c. */
    public static boolean contains(char[] array, char c) {
        return ArraysKt.contains(array, c);
    }

    /** Copies src[start, end) into dest at destOffset (any array type). */
    public static void copyElementsInto(int destOffset, int start, int end, Object src, Object dest) {
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    /** Moves src[start, end) to destOffset within the arrays (any array type). */
    public static void shiftElements(int destOffset, int start, int end, Object src, Object dest) {
        // arraycopy copies as if through a temporary array, so overlap works: [a, b, c, d] with
        // start 0, end 3 and destOffset 1 becomes [a, a, b, c].
        System.arraycopy(src, start, dest, destOffset, end - start);
    }

    /** Copies all of src (mask 12: start and end left at their defaults) into dest at destOffset. */
    public static void copyElements(int destOffset, int start, int mask, int[] src, int[] dest) {
        // Bit 4 of mask starts the copy at 0, and the copy always runs to the end of src; a
        // 5-element src with mask 12 and destOffset 2 fills dest[2..6].
        int from = (mask & 4) != 0 ? 0 : start;
        System.arraycopy(src, from, dest, destOffset, src.length - from);
    }

    /** prefix + the transformed elements joined by ", " + postfix. */
    public static String joinToString(Object[] array, CharSequence prefix, CharSequence postfix, ComposeFunction1 transform, int mask) {
        StringBuilder builder = new StringBuilder(prefix);
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                builder.append(", ");
            }
            // A null transform falls back to String.valueOf, so null elements show as "null".
            builder.append(transform == null ? String.valueOf(array[i]) : transform.invoke(array[i]));
        }
        return builder.append(postfix).toString();
    }
}

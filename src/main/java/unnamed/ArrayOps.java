/*
 * Static array helpers forwarding to Kotlin's ArraysKt.
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;

/**
 * Array helpers, handing on to the Kotlin standard library.
 */
public final class ArrayOps {
    private ArrayOps() {
    }

    public static byte[] copyRange(byte[] source, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(source, fromIndex, toIndex);
    }

    public static byte[] concat(byte[] first, byte[] second) {
        // Builds a new array holding first's bytes, then second's.
        return ArraysKt.plus(first, second);
    }

    public static List toList(Object[] values) {
        // A fixed-size view over values, not a copy: a write to either shows in the other.
        return ArraysKt.asList(values);
    }
}

package unnamed;

import kotlin.collections.ArraysKt;

/**
 * Array helpers, handing on to the Kotlin standard library.
 */
public final class ArrayHelpers {
    private ArrayHelpers() {
    }

    public static byte[] copyRange(byte[] source, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(source, fromIndex, toIndex);
    }
}

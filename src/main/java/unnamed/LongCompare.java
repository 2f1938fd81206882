/*
 * Delegates to LongEquality.equal, which compares all 64 bits, so equal colors need identical
 * packing.
 */
package unnamed;

/** Equality of packed colors (a Color's ULong), as ContextMenuColors compares them: LongEquality. */
public final class LongCompare {
    private LongCompare() {
    }

    public static boolean equal(long first, long second) {
        return LongEquality.equal(first, second);
    }
}

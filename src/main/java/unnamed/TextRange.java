/*
 * Value wrapper for a text range packed into one long, with start in the upper 32 bits and end in
 * the lower 32. The static helpers work on the raw long and the instance methods delegate to them.
 * Start may exceed end, which isReversed reports, while getMin, getMax and getLength ignore
 * direction.
 */
package unnamed;

public final class TextRange {
    public final long packedValue;

    public static final int ZERO_INDEX;

    /**
     * Start 0 and end 0 pack to the raw value 0.
     */
    public static final long ZERO = TextRange.pack(0, 0);

    /** Packs start into the upper and end into the lower 32 bits. */
    public static long pack(int start, int end) {
        // Masking end keeps a negative end from filling the upper bits; e.g. pack(2, 5) is
        // 0x0000000200000005.
        return ((long) start << 32) | (end & 4294967295L);
    }

    public TextRange(long packedValue) {
        this.packedValue = packedValue;
    }

    public static boolean equalsImpl(long j, Object obj) {
        if (!(obj instanceof TextRange)) {
            return false;
        }
        return j == ((TextRange) obj).packedValue;
    }

    public static final boolean packedEquals(long j, long other) {
        return j == other;
    }

    public static final int getLength(long j) {
        // Length ignores direction: a range from 7 to 3 has length 4.
        return TextRange.getMax(j) - TextRange.getMin(j);
    }

    public static final boolean isCollapsed(long j) {
        // Compares start, the upper half, with end, the lower half.
        return ((int)(j >> 32)) == ((int)(j & 4294967295L));
    }

    public static final boolean isReversed(long j) {
        return ((int)(j >> 32)) > ((int)(j & 4294967295L));
    }

    public static final int getMax(long j) {
        return Math.max((int)(j >> 32), (int)(j & 4294967295L));
    }

    public static final int getMin(long j) {
        return Math.min((int)(j >> 32), (int)(j & 4294967295L));
    }

    public static String toString(long j) {
        final StringBuilder builder = new StringBuilder("TextRange(");
        builder.append((int)(j >> 32));
        builder.append(", ");
        return StringUtil.appendAndClose(builder, (int)(j & 4294967295L), ')');
    }

    @Override
    public final boolean equals(Object obj) {
        return equalsImpl(this.packedValue, obj);
    }

    @Override
    public final int hashCode() {
        long value = this.packedValue;
        // Folds the upper half into the lower, the same formula as Long.hashCode.
        return (int)(value ^ value >>> 32);
    }

    @Override
    public final String toString() {
        return toString(this.packedValue);
    }

    static {
        ZERO_INDEX = 0;
    }
}

package unnamed;

/**
 * Two floats packed into one long, x in the high 32 bits and y in the low 32, with static
 * arithmetic on the packed form and a wrapper class around one value. Each operation unpacks both
 * halves with intBitsToFloat, computes, and repacks with floatToRawIntBits, masking y to 32 bits
 * so its sign bit cannot spill into x.
 */
public final class Offset {
    public final long packedValue;

    /**
     * Bit 0 of i keeps the old x, otherwise x becomes 0; bit 1 keeps the old y, otherwise y
     * becomes pixels. For example i=1 keeps x and sets y to pixels.
     */
    public static long copy(long orDefault, float pixels, int i) {
        float x = (i & 1) != 0 ? Float.intBitsToFloat((int) (orDefault >> 32)) : 0.0f;
        float y = (i & 2) != 0 ? Float.intBitsToFloat((int) (orDefault & 4294967295L)) : pixels;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    /**
     * Dividing by zero follows float rules and gives infinities or NaN rather than an exception.
     */
    public static final long div(long packedValue, float operand) {
        float x = Float.intBitsToFloat((int) (packedValue >> 32)) / operand;
        float y = Float.intBitsToFloat((int) (packedValue & 4294967295L)) / operand;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static boolean equalValues(long other, long j) {
        // Compares raw bits, so 0.0 and -0.0 differ while NaN halves with identical bits match.
        return other == j;
    }

    public static final float getDistance(long packedValue) {
        float x = Float.intBitsToFloat((int) (packedValue >> 32));
        float y = Float.intBitsToFloat((int) (packedValue & 4294967295L));
        // Distance from the origin, for example (3, 4) gives 5.
        return (float) Math.sqrt(y * y + x * x);
    }

    public static long minus(long other, long j) {
        float x = Float.intBitsToFloat((int) (other >> 32)) - Float.intBitsToFloat((int) (j >> 32));
        float y = Float.intBitsToFloat((int) (other & 4294967295L)) - Float.intBitsToFloat((int) (j & 4294967295L));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static long plus(long other, long j) {
        // Each component is added on its own; the two operands can be swapped without changing the
        // result.
        float x = Float.intBitsToFloat((int) (j >> 32)) + Float.intBitsToFloat((int) (other >> 32));
        float y = Float.intBitsToFloat((int) (j & 4294967295L)) + Float.intBitsToFloat((int) (other & 4294967295L));
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
    }

    public static final long times(long packedValue, float operand) {
        float x = Float.intBitsToFloat((int) (packedValue >> 32)) * operand;
        float y = Float.intBitsToFloat((int) (packedValue & 4294967295L)) * operand;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L;
    }

    public static String toString(long packedValue) {
        // The unspecified value holds NaN in both halves.
        if ((0x7fffffff7fffffffL & packedValue) == 9205357640488583168L) {
            return "Offset.Unspecified";
        }
        return "Offset(" + ComposeUtils.j0(Float.intBitsToFloat((int) (packedValue >> 32))) + ", "
                + ComposeUtils.j0(Float.intBitsToFloat((int) (packedValue & 4294967295L))) + ')';
    }

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        // Matches the raw-bit comparison of equalValues.
        return (other instanceof Offset) && this.packedValue == ((Offset) other).packedValue;
    }

    @Override
    public final int hashCode() {
        return ColorPrinter.u(this.packedValue);
    }

    @Override
    public final String toString() {
        return Offset.toString(this.packedValue);
    }
}

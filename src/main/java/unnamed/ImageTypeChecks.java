/*
 * Shared helpers for packed sizes and unsupported types, plus two constants set in the static
 * block.
 */
package unnamed;

public abstract class ImageTypeChecks {

    public static final int ZERO;
    public static final long DEFAULT_CONSTRAINTS;

    /**
     * Each 32-bit half of size holds float bits for one dimension. Both halves are rounded and
     * repacked as ints. Masking the low int stops a negative value from filling the high half with
     * sign bits.
     */
    public static final long roundSize(long size) {
        float f = Float.intBitsToFloat((int)(size >> 32));
        int n = Checks2.roundToInt(f);
        long l = (long)n << 32;
        f = Float.intBitsToFloat((int)(size & 0xFFFFFFFFL));
        n = Checks2.roundToInt(f);
        l |= (long)n & 0xFFFFFFFFL;
        return l;
    }

    /**
     * Always throws. The message names the type and points to androidx.compose.foundation.Image.
     */
    public static void reportUnsupported(String string) {
        String hint = StringJoiner.join("If you wish to display this ", string, ", use androidx.compose.foundation.Image.");
        throw new IllegalArgumentException(HelperUtils.concat("Unsupported type: ", string, ". ", hint));
    }

    static {
        ZERO = 0;
        DEFAULT_CONSTRAINTS = Constraints.create(0, 0, 5);
    }
}

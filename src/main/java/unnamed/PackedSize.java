/*
 * Size stored as two 32-bit floats in one long, width in the high half and height in the low half;
 * equality and hash use the raw long, and one reserved bit pattern prints as Unspecified.
 */
package unnamed;

public final class PackedSize {
    public final long packedValue;

    public final static float unpackWidth(final long packed) {
        float value;
        // The arithmetic shift followed by the int cast keeps exactly the upper 32 bits, which are
        // read back as the width's float bits.
        final int bits = (int) (packed >> 32L);
        value = Float.intBitsToFloat(bits);
        return value;
    }

    public final static float unpackHeight(final long packed) {
        float value;
        final int bits = (int) (packed & 0xFFFFFFFFL);
        value = Float.intBitsToFloat(bits);
        return value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof PackedSize) {
            if (((PackedSize) o).packedValue == this.packedValue) return true;

            return false;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        final long a = packedValue;
        return (int) (a ^ (a >>> 32));
    }

    @Override
    public final String toString() {
        String text = "DpSize.Unspecified";
        final long packedValue = this.packedValue;
        // Only this exact bit pattern prints as DpSize.Unspecified; any other value prints as
        // width x height from the two unpacked floats.
        if (packedValue != 9205357640488583168L) {
            text = CoreUtils.concat(FloatFormatter.format(unpackWidth(packedValue)), " x ",
                    FloatFormatter.format(unpackHeight(packedValue)));
        }

        return text;
    }

    public PackedSize(long a) {
        this.packedValue = a;
    }
}

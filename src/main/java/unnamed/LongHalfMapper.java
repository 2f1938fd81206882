/*
 * Applies a one-argument mapper to one 32-bit half of a packed long and puts the mapped int back
 * into that same half of a new PackedOffset, leaving the other half zero. Modes 0 and 2 use the
 * high half; mode 1 and every other value use the low half.
 */
package unnamed;

public final class LongHalfMapper extends ArityLambda implements Invokable {
    public final byte mode;
    public final Invokable mapper;

    public LongHalfMapper(Invokable mapper, byte mode) {
        super(1);
        this.mode = mode;
        this.mapper = mapper;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The arithmetic shift gives the signed high int; the result is widened and
                // shifted back, so a mapped value of 1 becomes 0x1_0000_0000.
                return new PackedOffset((long) ((Number) this.mapper.invoke(Integer.valueOf((int) (((PackedValue) obj).packed >> 32)))).intValue() << 32);
            case 1:
                // Masking stops sign extension, so a mapped -1 becomes 0xffffffffL rather than
                // -1L.
                return new PackedOffset(((Number) this.mapper.invoke(Integer.valueOf((int) (((PackedValue) obj).packed & 0xffffffffL)))).intValue() & 0xffffffffL);
            case 2:
                return new PackedOffset((long) ((Number) this.mapper.invoke(Integer.valueOf((int) (((PackedValue) obj).packed >> 32)))).intValue() << 32);
            default:
                return new PackedOffset(((Number) this.mapper.invoke(Integer.valueOf((int) (((PackedValue) obj).packed & 0xffffffffL)))).intValue() & 0xffffffffL);
        }
    }
}

/*
 * Implements many small conversions in one Function1 class, selected by a byte kind; the static
 * constants cover kinds 0 to 13. They include Boolean pass-through, color to an Rgba of separate
 * channels, and packed two-float offsets to and from a two-float vector. There are also fixed
 * constants and a Visibility-to-Boolean test. Kinds 14 and above each keep one 32-bit half of a
 * packed size and are reachable only through the public constructor.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class VectorConverter extends jc3 implements Function1 {
    public static final VectorConverter NULL_CONVERTER = new VectorConverter(1, (byte) 0);
    public static final VectorConverter BOOLEAN_CONVERTER = new VectorConverter(1, (byte) 1);
    public static final VectorConverter BOOLEAN_PASSTHROUGH = new VectorConverter(1, (byte) 2);
    public static final VectorConverter BOOLEAN_PASSTHROUGH_2 = new VectorConverter(1, (byte) 3);
    public static final VectorConverter RECT_CONVERTER = new VectorConverter(1, (byte) 4);
    public static final VectorConverter PACKED_OFFSET_TO_VECTOR = new VectorConverter(1, (byte) 5);
    public static final VectorConverter VECTOR_TO_PACKED_OFFSET = new VectorConverter(1, (byte) 6);
    public static final VectorConverter SIZE_TO_VECTOR = new VectorConverter(1, (byte) 7);
    public static final VectorConverter ZERO_SIZE_CONVERTER = new VectorConverter(1, (byte) 8);
    public static final VectorConverter PACKED_IDENTITY = new VectorConverter(1, (byte) 9);
    public static final VectorConverter SIZE_CONSTANT_CONVERTER = new VectorConverter(1, (byte) 10);
    public static final VectorConverter SCOPE_TO_VALUE = new VectorConverter(1, (byte) 11);
    public static final VectorConverter DRAW_SCOPE_CONVERTER = new VectorConverter(1, (byte) 12);
    public static final VectorConverter VISIBILITY_CONVERTER = new VectorConverter(1, (byte) 13);
    public final byte kind;

    /**
     * Every static instance passes arity 1 to the superclass.
     */
    public VectorConverter(int arity, byte kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        long packed;
        byte kind = this.kind;
        // Kinds 11 and 12 return this shared unit value.
        q67 unit = q67.a;
        boolean visible = false;
        switch (kind) {
            case 0:
                return null;
            // Kinds 1 to 3 cast the argument and unbox it, so a null or non-Boolean argument
            // throws before the same object is returned.
            case 1:
                ((Boolean) obj).booleanValue();
                return (Boolean) obj;
            case 2:
                ((Boolean) obj).booleanValue();
                return (Boolean) obj;
            case 3:
                ((Boolean) obj).booleanValue();
                return (Boolean) obj;
            case 4:
                // The color is first converted into the k11.x space and then split into channels;
                // Rgba takes alpha as its first argument.
                long convert = ColorToken.convert(((ColorToken) obj).value, k11.x);
                float red = ColorToken.redOf(convert);
                float greenOf = ColorToken.greenOf(convert);
                float blueOf = ColorToken.blueOf(convert);
                float alphaOf = ColorToken.alphaOf(convert);
                return new Rgba(alphaOf, red, greenOf, blueOf);
            case 5:
                long offsetBits = ((PackedOffset) obj).packed;
                // The high 32 bits become the first float and the low 32 bits the second. For
                // example, 0x3F800000_40000000 gives 1.0 and 2.0.
                return new uj(Float.intBitsToFloat((int) (offsetBits >> 32)), Float.intBitsToFloat((int) (offsetBits & 0xFFFFFFFFL)));
            case 6:
                uj animationVector2D = (uj) obj;
                // Kind 6 packs the vector's x and y back into a PackedOffset through Kotlin.pack.
                packed = Kotlin.pack(animationVector2D.x, animationVector2D.y);
                return new PackedOffset(packed);
            case 7:
                return at3.create(0.0f, 0.0f, null, 7);
            // The getClass call forces a null check. The result is a PackedValue of 0 whatever the
            // size is.
            case 8:
                ((PackedSize) obj).getClass();
                return new PackedValue(0L);
            case 9:
                // Kind 9 returns the same PackedSize instance after the cast.
                PackedSize packedSize = (PackedSize) obj;
                long sizeBits = packedSize.packed;
                return packedSize;
            case 10:
                return OffsetHolder.ZERO;
            case 11:
                return unit;
            case 12:
                DensityHelper.drawLineDefaults((oy1) obj, ColorToken.DEFAULT_COLOR, 0L, 0L, 0.0f, null, 126);
                return unit;
            case 13:
                // Only Visibility.Visible yields true; every other value yields false.
                if (((Visibility) obj) == Visibility.Visible) {
                    visible = true;
                }
                return Boolean.valueOf(visible);
            case 14: {
                // Keep the low half, clear the high half.
                long bits = ((PackedSize) obj).packed;
                // For example, 0x00000064_000000C8 becomes 0x00000000_000000C8.
                packed = (0L << 32) | (((int) (bits & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
                return new PackedSize(packed);
            }
            case 15: {
                // Keep the high half, clear the low half.
                long bits = ((PackedSize) obj).packed;
                // Shifting the int back up by 32 drops its sign extension, so 0xFFFFFF9C_00000005
                // becomes 0xFFFFFF9C_00000000.
                packed = ((long) (int) (bits >> 32) << 32) | (0 & 0xFFFFFFFFL);
                return new PackedSize(packed);
            }
            // Kind 16 computes exactly what kind 14 does. The default branch, taken for 17 and any
            // other unmatched byte, computes exactly what kind 15 does.
            case 16: {
                long bits = ((PackedSize) obj).packed;
                packed = (0L << 32) | (((int) (bits & 0xFFFFFFFFL)) & 0xFFFFFFFFL);
                return new PackedSize(packed);
            }
            default: {
                long bits = ((PackedSize) obj).packed;
                packed = ((long) (int) (bits >> 32) << 32) | (0 & 0xFFFFFFFFL);
                return new PackedSize(packed);
            }
        }
    }
}

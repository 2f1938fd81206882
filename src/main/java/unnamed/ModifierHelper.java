/*
 * Helps with modifier chains. applyModifier$default fills in defaults chosen by the bit mask i,
 * then appends a PainterNode that always uses DEFAULT_OPTIONS. sanitizeOffset unpacks a pair of
 * floats from a long, replaces NaN halves with 0, and packs the pair again.
 */
package unnamed;

public abstract class ModifierHelper {
    public static final ModifierOptions DEFAULT_OPTIONS = new ModifierOptions(3, null, (byte) 0);
    public static final ModifierOptions ALT_OPTIONS = new ModifierOptions(3, null, (byte) 1);

    public static ModifierChain applyModifier$default(ModifierChain modifierChain, ModifierSpec modifierSpec, ByteSource byteSource, boolean z, Cursor2 cursor2, boolean z2, TriFunction triFunction, boolean z3, int i) {
        // Bit 8 sets cursor2 to null and bit 128 sets the last flag to false. Example: i = 136
        // does both, while i = 0 keeps the values passed in.
        if ((i & 8) != 0) {
            cursor2 = null;
        }
        boolean z4 = (i & 128) == 0 ? z3 : false;
        return modifierChain.append(new PainterNode(modifierSpec, byteSource, z, cursor2, z2, DEFAULT_OPTIONS, triFunction, z4));
    }

    public static final long sanitizeOffset(long j) {
        // Example: the pair (NaN, 5.0) comes back as (0.0, 5.0). Finite halves pass through
        // unchanged.
        float fUnpackFirst = Float.isNaN(UnsignedKt.unpackFirst(j)) ? 0.0f : UnsignedKt.unpackFirst(j);
        float fUnpackSecond = !Float.isNaN(UnsignedKt.unpackSecond(j)) ? UnsignedKt.unpackSecond(j) : 0.0f;
        return BigEndianWriter.pack(fUnpackFirst, fUnpackSecond);
    }
}

/*
 * Recognizes data starting with the LCE1 marker and holds offsets derived from its length.
 */
package unnamed;

import java.util.Arrays;

public final class LceHeader {
    public static final byte[] magic;
    public static final int sizeOffset;
    public static final int dataOffset;

    public static boolean startsWithMagic(byte[] source) {
        // Arrays shorter than the marker return false before any copy is made.
        return source.length >= magic.length
            && Arrays.equals(
            ArrayHelpers.copyRange(
                source,
                0,
                magic.length
            ),
            magic
        );
    }

    static {
        byte[] bytes = "LCE1".getBytes(Encodings.STANDARD);
        magic = bytes;
        // A four-byte marker gives offsets 16 and 32.
        sizeOffset = bytes.length + 12;
        dataOffset = bytes.length + 28;
    }
}

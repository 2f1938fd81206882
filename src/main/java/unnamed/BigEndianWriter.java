/*
 * Stores an int as four bytes, most significant first: 0x01020304 at offset 0 yields 01, 02, 03,
 * 04. The caller must leave room up to offset + 3.
 */
package unnamed;

/** Writes multi-byte values into byte arrays in network (big-endian) order. */
public final class BigEndianWriter {
    private BigEndianWriter() {
    }

    /** The four bytes of value at offset..offset+3, most significant first. */
    public static void writeInt(byte[] bytes, int offset, int value) {
        bytes[offset] = (byte) (value >>> 24);
        bytes[offset + 1] = (byte) (value >>> 16);
        bytes[offset + 2] = (byte) (value >>> 8);
        bytes[offset + 3] = (byte) value;
    }
}

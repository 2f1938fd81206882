/*
 * Byte string that views length bytes of a shared array starting at offset; the range is checked
 * once at construction, and each read adds offset to the index.
 */
package unnamed;

public final class SubArrayByteString extends ByteStrings {
    public final int offset;
    public final int length;

    public SubArrayByteString(byte[] bytes, int offset, int length) {
        super(bytes);
        ByteStrings.checkRange(offset, offset + length, bytes.length);
        this.offset = offset;
        this.length = length;
    }

    @java.lang.Override
    public final byte byteAt(int index) {
        // One sign test covers both bounds: it is negative when index < 0 or index >= length.
        // Example: length 4 and index 4 give 4 - 5 = -1, which throws the length message.
        if (((length - (index + 1)) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException("Index < 0: " + index);
            }
            throw new ArrayIndexOutOfBoundsException(
                    "Index > length: " + index + ", " + length);
        }
        int sum = index + offset;
        return bytes[sum];
    }

    @java.lang.Override
    public final byte internalByteAt(int index) {
        // No bounds check is done here, so callers must keep index within 0..length-1.
        int sum = index + offset;
        return bytes[sum];
    }

    @java.lang.Override
    public final int size() {
        return length;
    }

    @java.lang.Override
    public final int getOffset() {
        return offset;
    }

    @java.lang.Override
    public final void copyTo(int count, byte[] dest) {
        System.arraycopy(bytes, this.offset, dest, 0, count);
    }
}

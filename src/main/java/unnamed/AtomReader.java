/*
 * A cursor over a byte array, read big-endian: reset and ensureCapacity manage the buffer,
 * setLimit and setPosition bound the cursor, and each read method consumes bytes from position and
 * moves it on.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A byte array read front to back, big-endian: data holds the bytes, position the next one to
 * read and limit the end of the valid bytes.
 */
public final class AtomReader {
    public byte[] data;
    public int position;
    public int limit;

    public AtomReader() {
        // Starts with a zero-length buffer, so the first reset or ensureCapacity allocates.
        this.data = new byte[0];
    }

    public AtomReader(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
    }

    /** Empties the reader and makes room for limit bytes. */
    public void reset(int limit) {
        // The array is reused when it is big enough; it never shrinks and its old bytes are not
        // cleared.
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    /** Grows data, keeping its contents, so that it holds at least capacity bytes. */
    public void ensureCapacity(int capacity) {
        if (capacity > data.length) {
            data = Arrays.copyOf(data, capacity);
        }
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) {
            throw new IllegalArgumentException("limit " + limit);
        }
        this.limit = limit;
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setPosition(int position) {
        // position may sit at limit, meaning no bytes are left; skipBytes goes through here, so a
        // negative count moves back.
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public int peekUnsignedByte() {
        return data[position] & 0xFF;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        // Java evaluates operands left to right, so the first byte is the high one: 0x01 0x02
        // gives 258.
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        // Masking turns the signed int into its unsigned value: bytes FF FF FF FF read as -1 and
        // give 4294967295.
        return readInt() & 0xFFFFFFFFL;
    }

    /** An unsigned int that must fit in an int. */
    public int readUnsignedIntToInt() {
        int value = readInt();
        // A set top bit makes the int negative, so values from 2^31 up throw instead of wrapping.
        if (value < 0) {
            throw new IllegalStateException("Top bit not zero: " + value);
        }
        return value;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    /** The next length bytes as UTF-8 text. */
    public String readString(int length) {
        String text = new String(data, position, length, StandardCharsets.UTF_8);
        position += length;
        return text;
    }
}

/*
 * Accumulates byte ranges into a growable buffer while enabled, with length counting the bytes
 * held; START_CODE is a shared three-byte constant.
 */
package unnamed;

import java.util.Arrays;

public final class NalUnitWriter
{
    public static final byte[] START_CODE;
    public boolean enabled;
    public byte[] buffer;
    public byte unitType;
    public int length;
    public int position;
    
    static {
        START_CODE = new byte[] { 0, 0, 1 };
    }
    
    // Copies data[start, end) onto the buffer, doubling its capacity when it runs out
    public final void append(final byte[] data, final int start, final int end) {
        // While disabled, input is dropped and length stays unchanged.
        if (!this.enabled) {
            return;
        }
        final int count = end - start;
        final byte[] buffer = this.buffer;
        final int length = buffer.length;
        final int position = this.length;
        // Growth targets twice the needed size: with capacity 8, length 6 and count 5, the buffer
        // needs 11 bytes and grows to 22.
        if (length < position + count) {
            this.buffer = Arrays.copyOf(buffer, (position + count) * 2);
        }
        System.arraycopy(data, start, this.buffer, this.length, count);
        this.length += count;
    }
}

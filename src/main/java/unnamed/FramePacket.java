/*
 * Holds one JPEG and its sequence number. The byte array is stored as given, not copied.
 */
package unnamed;

/** One JPEG in the FrameMailbox: its bytes, its sequence number (from 1) and its kind (2 = MJPEG). */
public final class FramePacket {
    public final byte[] bytes;
    public final long sequence;
    public final byte kind;

    public FramePacket(byte[] bytes, long sequence, byte kind) {
        this.bytes = bytes;
        this.sequence = sequence;
        this.kind = kind;
    }
}

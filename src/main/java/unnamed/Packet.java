/*
 * An immutable pairing of type and payload; the array is kept as passed, not copied, so later
 * changes to it change this message.
 */
package unnamed;

/** One WebSocket message for a Subscriber: its type and payload. */
public final class Packet {
    public final PacketType type;
    public final byte[] payload;

    public Packet(PacketType type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }
}

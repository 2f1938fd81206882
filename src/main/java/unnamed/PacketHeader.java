/*
 * A plain holder. When type and flags come from the first byte's nibbles, each lies between 0 and
 * 15; for example, a first byte of 0x30 gives type 3 and flags 0.
 */
package unnamed;

/**
 * One MQTT control packet as decodeMqttPacket splits it: the packet type (high nibble of the
 * first byte), its flags (low nibble) and the body after the remaining-length field.
 */
public final class PacketHeader {
    public final byte[] body;
    public final int type;
    public final int flags;

    public PacketHeader(byte[] body, int type, int flags) {
        this.body = body;
        this.type = type;
        this.flags = flags;
    }
}

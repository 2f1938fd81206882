/*
 * Each method forwards its arguments unchanged, and in the same order, to the matching SrtWire
 * method, so the byte layout and the bounds behaviour are whatever SrtWire gives.
 */
package unnamed;

/** The SRT packet helpers (SrtWire) under the names that the SRT publisher's connect (SrtCameraTask) calls them by. */
public final class PacketBuilder {
    private PacketBuilder() {
    }

    public static byte[] buildPacket(long timestamp, int socketId, int version, int extensionField, int initialSequence,
                                     int handshakeType, int ownSocketId, int cookie, byte[] extensions) {
        // Returns the array SrtWire.buildHandshake builds from the same nine arguments.
        return SrtWire.buildHandshake(timestamp, socketId, version, extensionField, initialSequence, handshakeType,
                ownSocketId, cookie, extensions);
    }

    public static void putShort(byte[] bytes, int offset, int value) {
        // putShort and putInt write into the caller's array in place and return nothing.
        SrtWire.writeShort(bytes, offset, value);
    }

    public static void putInt(byte[] bytes, int offset, int value) {
        SrtWire.writeInt(bytes, offset, value);
    }
}

/*
 * Two constants; declaration order gives Text ordinal 0 and Binary ordinal 1.
 */
package unnamed;

/** The WebSocket message type of a Packet. */
public enum PacketType {
    Text,
    Binary
}

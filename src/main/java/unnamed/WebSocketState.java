/*
 * Five connection lifecycle states, declared in order from unconnected through closed.
 */
package unnamed;

public enum WebSocketState {
    UNCONNECTED,
    CONNECTING,
    OPEN,
    CLOSING,
    CLOSED
}

package unnamed;

/**
 * Represents the state of a connection.
 */
public enum ConnectionState {
    /**
     * Declaration order fixes ordinal() and compareTo, so reordering changes both.
     */
    Idle,
    Connecting,
    Reconnecting,
    Connected,
    Refused
}

/*
 * Holds the starting push connection state, Idle, in one static constant; the class cannot be
 * instantiated.
 */
package unnamed;

/** Push connection state values StreamingManager starts from. */
public final class ConnectionListener {
    /** No push output is connecting or connected. */
    public static final ConnectionState DEFAULT = ConnectionState.Idle;

    private ConnectionListener() {
    }
}

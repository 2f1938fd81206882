/*
 * Empty abstract base that implements ConnectionState and leaves implementing it to subclasses.
 */
package unnamed;

public abstract class ConnectionStateSource implements ConnectionState {
}

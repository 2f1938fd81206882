package unnamed;

/**
 * Extends ConnectionState with access to an n44 node.
 */
public interface NodeProvider extends ConnectionState {
    n44 getNode();
}

/*
 * Read-only access to one state value; each implementation decides where the value comes from.
 */
package unnamed;

/** A state a composable reads (Compose State; the tree's StateView). */
public interface StateRef {
    Object getValue();
}

/*
 * Extends the read-only StateRef with a setter, so one type serves both reads and writes.
 */
package unnamed;

/** A state a composable reads and writes (Compose MutableState; the tree's StateView). */
public interface MutableStateRef extends StateRef {
    void setValue(Object value);
}

/*
 * Singleton: the private constructor makes INSTANCE the only value, so identity checks suffice.
 */
package unnamed;

/** The state with nothing going on and no error. */
public final class IdleState {
    public static final IdleState INSTANCE = new IdleState();

    private IdleState() {
    }
}

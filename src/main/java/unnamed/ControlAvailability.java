/*
 * Immutable holder of a single flag, set once in the constructor and never changed.
 */
package unnamed;

/** Whether the open camera offers a camera control, as the settings screen's stabilization and scene rows are handed it. */
public final class ControlAvailability {
    public final boolean enabled;

    public ControlAvailability(boolean enabled) {
        this.enabled = enabled;
    }
}

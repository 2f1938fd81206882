/*
 * This constructor always sets variant to 0, and both fields are final, so a changed flag needs a
 * new instance.
 */
package unnamed;

/**
 * Whether an optional control of a screen is offered (active); both variants read the same flag.
 * The detection events list shows its clear button only while active.
 */
public class ToggleState {
    public final byte variant;
    public final boolean active;

    public ToggleState(boolean active) {
        this.variant = 0;
        this.active = active;
    }
}

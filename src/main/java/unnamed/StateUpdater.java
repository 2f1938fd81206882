/*
 * A change callback that stores each value it receives into state.
 */
package unnamed;

/** A text field's change: the typed text goes into the field's local state (kind 2: the password draft). */
public final class StateUpdater implements ComposeFunction1 {
    public final MutableStateRef state;
    public final byte kind;

    public StateUpdater(MutableStateRef state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // Stored as given, with no check or conversion; kind does not affect it.
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}

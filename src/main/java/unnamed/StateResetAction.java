package unnamed;

/** Empties a state (kind 14: the gallery's delete confirmation, dismissed). */
public final class StateResetAction implements gl2 {
    public final o84 state;
    public final byte kind;

    public StateResetAction(o84 state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        this.state.setValue(null);
        return q67.a;
    }
}

package unnamed;

/** A click that sets a screen state to a value, by kind: 10 selects a detection kind filter (null: all). */
public final class DispatchEvent implements gl2 {
    public final Object value;
    public final lc6 state;
    public final byte kind;

    public DispatchEvent(Object value, lc6 state, byte kind) {
        this.value = value;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        ((o84) this.state).setValue(this.value);
        return q67.a;
    }
}

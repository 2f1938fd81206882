/*
 * Holds a value and a State; a() writes the value into that state and returns q67.a.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

/** A click that sets a screen state to a value, by kind: 10 selects a detection kind filter (null: all). */
public final class DispatchEvent implements gl2 {
    public final Object value;
    public final State state;
    public final byte kind;

    public DispatchEvent(Object value, State state, byte kind) {
        this.value = value;
        this.state = state;
        this.kind = kind;
    }

    /**
     * The state must be a MutableState, or the cast in a() throws ClassCastException.
     */
    @Override
    public Object a() {
        ((MutableState) this.state).setValue(this.value);
        return q67.a;
    }
}

/*
 * A click action that sets its state to null. kind is stored but does not change what it does.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

/** Empties a state (kind 14: the gallery's delete confirmation, dismissed). */
public final class StateResetAction implements gl2 {
    public final MutableState state;
    public final byte kind;

    public StateResetAction(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object a() {
        this.state.setValue(null);
        return q67.a;
    }
}

/*
 * Adapts a Compose State to the MutableState interfaces the screens use. Reads and writes are
 * forwarded, and it destructures into a value and a setter.
 */
package unnamed.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

/**
 * A Compose State under the names the screens give it. Reads go to the runtime's state, so a
 * composition that reads it recomposes when it changes; writes need a MutableState behind it.
 */
public final class StateView implements MutableState<Object>, unnamed.MutableStateRef, unnamed.MutableState {
    public final State<Object> state;

    @SuppressWarnings("unchecked")
    public StateView(State<?> state) {
        // Unchecked cast, so a wrong value type shows only where the value is used.
        this.state = (State<Object>) state;
    }

    @Override
    public Object getValue() {
        return state.getValue();
    }

    /**
     * The cast throws ClassCastException when the wrapped State is not a MutableState.
     */
    @Override
    public void setValue(Object value) {
        ((MutableState<Object>) state).setValue(value);
    }

    @Override
    public Object component1() {
        return getValue();
    }

    @Override
    public Function1<Object, kotlin.Unit> component2() {
        // The setter writes through this view, so destructuring to (value, set) and calling set(x)
        // updates the wrapped state.
        return value -> {
            setValue(value);
            return kotlin.Unit.INSTANCE;
        };
    }
}

/*
 * Wraps a Compose MutableState so that reads and writes go straight through to it, while also
 * acting as a coroutine scope over the given context. The component methods support destructuring.
 * The first returns the current value, and the second returns a setter function that writes
 * through and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class DelegatingMutableState implements MutableState, CoroutineScope {

    public final MutableState state;
    public final CoroutineContext coroutineContext;

    public DelegatingMutableState(MutableState state, CoroutineContext coroutineContext) {
        this.state = state;
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final Object getValue() {
        return this.state.getValue();
    }

    @Override
    public final void setValue(Object obj) {
        this.state.setValue(obj);
    }

    @Override
    public final Object component1() {
        return getValue();
    }

    @Override
    public final Function1 component2() {
        return value -> {
            setValue(value);
            return Unit.INSTANCE;
        };
    }
}

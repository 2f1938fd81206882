package unnamed;

/**
 * Reads and writes go straight to the wrapped state. The coroutine context is fixed at
 * construction.
 */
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
}

/*
 * Context with no elements, shared through INSTANCE: a lookup through U finds nothing, t returns
 * the initial value untouched, Q returns the context it is given, and B returns this same empty
 * context.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements ip0, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final ip0 B(hp0 contextKey) {
        // The key is null-checked through getClass even though it is otherwise ignored.
        contextKey.getClass();
        return this;
    }

    @Override
    public final ip0 Q(ip0 coroutineContext) {
        coroutineContext.getClass();
        return coroutineContext;
    }

    @Override
    public final gp0 U(hp0 key) {
        key.getClass();
        return null;
    }

    @Override
    public final Object t(yn1 operation, Object initial) {
        return initial;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}

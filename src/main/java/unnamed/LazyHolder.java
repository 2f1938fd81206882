/*
 * Adapts the untyped SynchronizedLazy to kotlin.Lazy with a type parameter: every method forwards
 * to the held instance. getValue casts the result to T without a check, so a wrong type only fails
 * where the caller uses the value.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made by its initializer on the first getValue() and kept after that; hands on to
 * SynchronizedLazy, so the initializer runs once even when threads race.
 */
public final class LazyHolder<T> implements Lazy<T> {
    private final SynchronizedLazy lazy;

    public LazyHolder(Function0<? extends T> initializer) {
        this.lazy = new SynchronizedLazy(initializer);
    }

    @Override
    @SuppressWarnings("unchecked")
    public T getValue() {
        return (T) this.lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return this.lazy.isInitialized();
    }

    @Override
    public String toString() {
        return this.lazy.toString();
    }
}

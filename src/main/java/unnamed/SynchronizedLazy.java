/*
 * Wraps Kotlin's lazy so that Java code can pass a Function0 and get a Lazy<Object>. All three
 * methods pass straight through to the inner lazy.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's synchronized lazy (lazy { }): the initializer runs once, on the first getValue, under a
 * lock; later calls return the same value. Hands on to kotlin.LazyKt.lazy.
 */
public final class SynchronizedLazy implements Lazy<Object> {
    private final Lazy<Object> delegate;

    @SuppressWarnings("unchecked")
    public SynchronizedLazy(Function0<?> initializer) {
        // The unchecked cast only widens the result type to Object, and LazyKt.lazy with no mode
        // argument uses the synchronized mode.
        this.delegate = LazyKt.lazy((Function0<Object>) initializer);
    }

    @Override
    public Object getValue() {
        return this.delegate.getValue();
    }

    @Override
    public boolean isInitialized() {
        // Turns true once an initializer run has returned a value; a run that throws leaves it
        // false, so the next getValue tries again.
        return this.delegate.isInitialized();
    }

    @Override
    public String toString() {
        return this.delegate.toString();
    }
}

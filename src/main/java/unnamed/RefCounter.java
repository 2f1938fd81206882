/*
 * A lock-free counter whose only mutation is an atomic decrement through a field updater on the
 * volatile field a.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class RefCounter {
    /**
     * The updater finds the field by the name "a", so renaming the field breaks it when the class
     * loads.
     */
    public static final AtomicIntegerFieldUpdater VALUE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(RefCounter.class, "a");
    public volatile int a;

    public final int decrement() {
        return VALUE_UPDATER.decrementAndGet(this);
    }

    public final String toString() {
        return String.valueOf(this.a);
    }
}

/*
 * Holds a volatile long that callers change atomically through the shared UPDATER; toString prints
 * its current value.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class SafeLong {
    // Looked up by name through UPDATER.
    public volatile long a;

    /**
     * newUpdater requires a volatile long field, so changing the field's type or dropping volatile
     * makes class initialization fail.
     */
    public static final AtomicLongFieldUpdater UPDATER = AtomicLongFieldUpdater.newUpdater(SafeLong.class, "a");
    
    public final String toString() { return String.valueOf(a); }
}

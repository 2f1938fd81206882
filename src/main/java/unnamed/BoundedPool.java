package unnamed;

import java.util.ArrayDeque;

@SuppressWarnings("rawtypes")
public class BoundedPool {
    public final ArrayDeque pool;
    /**
     * Maximum number of pooled objects; once it is reached, releasing another object evicts the oldest one.
     */
    public final int capacity;
    public final CloseListener closeListener;
    public final Object lock;

    public BoundedPool(int capacity, CloseListener closeListener) {
        this.lock = new Object();
        this.capacity = capacity;
        this.pool = new ArrayDeque(capacity);
        this.closeListener = closeListener;
    }

    public final Object take() {
        synchronized (lock) {
            // Throws NoSuchElementException when the pool is empty. Releases add at the front, so
            // this returns the oldest object.
            return pool.removeLast();
        }
    }

    /**
     * Returns an object to the pool; an evicted object is closed when a close listener is set.
     */
    public void release(Object obj) throws Exception {
        Object evicted;
        synchronized (lock) {
            if (pool.size() >= capacity) {
                // The lock is reentrant, so calling take while holding it is allowed.
                evicted = take();
            } else {
                evicted = null;
            }
            pool.addFirst(obj);
        }
        // Closing happens outside the lock so a slow close does not block other threads.
        if (closeListener != null && evicted != null) {
            ((by1) evicted).close();
        }
    }

    public final boolean isEmpty() {
        synchronized (lock) {
            return pool.isEmpty();
        }
    }
}

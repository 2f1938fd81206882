package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class PooledObject extends vz6 {
    /**
     * 60000 fits in char's range of 0 to 65535. In nanoseconds this is 60,000,000,000.
     */
    public static final char keepAliveMillis = 60000;
    public static final long keepAliveNanos = keepAliveMillis * 1000000L;
    public static final ObjectHeap pool = new ObjectHeap((byte) 8, false);
    public static final ReentrantLock poolLock = new ReentrantLock();
    public static PooledObject poolHead;
    public static final Condition poolNotEmpty = poolLock.newCondition();

    static {
        // The pool array starts with 8 slots.
        pool.items = new PooledObject[8];
    }

    /**
     * Current state; {@link #recycle()} sets it to 1 and {@link #cancelRecycle()} resets it to 0.
     */
    public byte state;

    public long lastUsed;

    /**
     * The index in the pool array, -1 until set.
     */
    public int poolIndex = -1;

    /**
     * Does nothing when c is 0 and a is false. Otherwise, under poolLock, state must be 0; it is
     * set to 1 and this is scheduled. A second call without cancelRecycle throws
     * IllegalStateException.
     */
    public final void recycle() {
        long jobDuration;
        if (!(this.c == 0 && !this.a)) {
            jobDuration = 1;
        } else {
            jobDuration = 0;
        }
        if (jobDuration == 0) {
            return;
        }
        poolLock.lock();
        try {
            // Holding poolLock makes the check-and-set of state atomic with respect to
            // cancelRecycle.
            if (state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.state = 1;
            EffectHelper.schedule(this);
        } finally {
            poolLock.unlock();
        }
    }

    /**
     * Resets the state to 0. If it was 1, removes this from the pool; returns `true` only if it
     * was 2.
     */
    public final boolean cancelRecycle() {
        boolean rv = false;

        poolLock.lock();
        try {
            byte state = this.state;
            this.state = 0;
            if (state == 1) {
                pool.remove(this);
            } else if (state == 2) {
                rv = true;
            }
        } finally {
            poolLock.unlock();
        }
        return rv;
    }

    /**
     * Hook for subclasses; empty by default.
     */
    public void onRecycled() {
    }
}

/*
 * Performs the atomic updates on a future's listener head, waiter list head and value, plus the
 * waiter's thread and next links, through reflective field updaters. The exchange methods swap in
 * a sentinel and return the previous head, so a caller takes the whole list at once. The set
 * methods use lazySet, an ordered write without immediate visibility. Each compare-and-set method
 * retries while compareAndSet fails but the field still holds the expected reference, and returns
 * false once it sees a different one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ReferenceFieldUpdaterHelper extends im5 {
    public final AtomicReferenceFieldUpdater headUpdater;
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;

    /**
     * Parameters arrive in the order thread, next, head, listener, value, which is not the field
     * declaration order; callers must pass the updaters in this order.
     */
    public ReferenceFieldUpdaterHelper(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater2, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater3, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater4, AtomicReferenceFieldUpdater atomicReferenceFieldUpdater5) {
        this.threadUpdater = atomicReferenceFieldUpdater;
        this.nextUpdater = atomicReferenceFieldUpdater2;
        this.headUpdater = atomicReferenceFieldUpdater3;
        this.listenerUpdater = atomicReferenceFieldUpdater4;
        this.valueUpdater = atomicReferenceFieldUpdater5;
    }

    @Override
    public final Listener exchangeListener(FutureState futureState) {
        // Returns the previous listener head and leaves SENTINEL in its place, so a second call
        // returns SENTINEL.
        Listener listener = Listener.SENTINEL;
        return (Listener) this.listenerUpdater.getAndSet(futureState, listener);
    }

    @Override
    public final Waiter exchangeWaiters(FutureState futureState) {
        // Detaches the waiter list the same way, leaving Waiter.SENTINEL as its head.
        Waiter waiter = Waiter.SENTINEL;
        return (Waiter) this.headUpdater.getAndSet(futureState, waiter);
    }

    @Override
    public final void setNext(Waiter waiter, Waiter waiter2) {
        // lazySet suffices for linking a waiter that no other thread is reading yet.
        this.nextUpdater.lazySet(waiter, waiter2);
    }

    @Override
    public final void setThread(Waiter waiter, Thread thread) {
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final boolean casListener(FutureState futureState, Listener listener, Listener listener2) {
        // Loops only while the field still equals the expected listener. Seeing another value
        // means a competing update won, so the method returns false.
        while (!this.listenerUpdater.compareAndSet(futureState, listener, listener2)) {
            if (this.listenerUpdater.get(futureState) != listener) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casValue(FutureState futureState, Object obj, Object obj2) {
        while (!this.valueUpdater.compareAndSet(futureState, obj, obj2)) {
            if (this.valueUpdater.get(futureState) != obj) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean casNext(FutureState futureState, Waiter waiter, Waiter waiter2) {
        // Compares and sets the future's waiter list head (headUpdater), with the same retry rule
        // as the other CAS methods.
        while (!this.headUpdater.compareAndSet(futureState, waiter, waiter2)) {
            if (this.headUpdater.get(futureState) != waiter) {
                return false;
            }
        }
        return true;
    }
}

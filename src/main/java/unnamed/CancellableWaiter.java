/*
 * Waiter tied to the thread that constructed it, whose state field changes only through Unsafe
 * compare-and-swap, so interrupting and disposing cannot both claim the waiting state.
 * interruptWaiter moves 0 to 2, interrupts the thread, then publishes 3; markDisposed moves 0 to 1
 * and disposes the attached disposable. If the interrupt won, markDisposed spins until 3 is
 * published and then clears the interrupt status.
 */
package unnamed;

import sun.misc.Unsafe;

public final class CancellableWaiter extends AbstractWaiter {
    public static final long STATE_OFFSET;
    public TaskDisposable disposable;
    // 0: waiting, 1: disposed, 2: interrupt in progress, 3: interrupted
    private volatile int _state$volatile;
    public final Thread thread;

    static {
        try {
            // The field offset is looked up once for all Unsafe reads and writes; any lookup
            // failure is rethrown unchecked from the static initializer.
            STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(CancellableWaiter.class.getDeclaredField("_state$volatile"));
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public static void illegalState(final int i) {
        final StringBuilder sb = new StringBuilder("Illegal state ");
        sb.append(i);
        throw new IllegalStateException(sb.toString().toString());
    }

    public final boolean canCancel() {
        return true;
    }

    /**
     * Only state 0 can be claimed; in states 1, 2 or 3 the waiter was already disposed or
     * interrupted, so this returns without interrupting again, and any other value throws
     * IllegalStateException.
     */
    public final void interruptWaiter(final Throwable cause) {
        Unsafe unsafe;
        long offset;
        int state;
        do {
            unsafe = UnsafeAccess.UNSAFE;
            offset = STATE_OFFSET;
            state = unsafe.getIntVolatile(this, offset);
            if (state != 0) {
                if (state != 1 && state != 2 && state != 3) {
                    illegalState(state);
                    throw null;
                }
                return;
            }
        } while (!unsafe.compareAndSwapInt(this, STATE_OFFSET, state, 2));
        thread.interrupt();
        // State 2 covers the window while interrupt() runs; publishing 3 afterwards is what
        // releases a spinning markDisposed.
        unsafe.putIntVolatile(this, offset, 3);
    }

    /**
     * From state 0 it claims 1 and disposes the disposable if one is set; a lost compare-and-swap
     * retries the loop with the new state.
     */
    public final void markDisposed() {
        while (true) {
            final Unsafe unsafe = UnsafeAccess.UNSAFE;
            final long offset = STATE_OFFSET;
            final int state = unsafe.getIntVolatile(this, offset);
            if (state != 0) {
                if (state != 2) {
                    if (state != 3) {
                        illegalState(state);
                        throw null;
                    }
                    // Clears the current thread's interrupt status, which interruptWaiter set when
                    // the current thread is the recorded one.
                    Thread.interrupted();
                    return;
                }
                // Spin until the pending interrupt has been delivered
                continue;
            }
            if (unsafe.compareAndSwapInt(this, offset, state, 1)) {
                final TaskDisposable disposable = this.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            }
        }
    }

    public CancellableWaiter() {
        // The constructing thread is the one interruptWaiter will later interrupt.
        this.thread = Thread.currentThread();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}

/*
 * Runnable with three modes picked by the byte i. Mode 0 gets a value from the km3 in n through
 * k83.B and reports it to the km2 in H, through l on success or v on failure. Mode 1, built by the
 * two-argument constructor, runs tasks for the dl3 in H one after another, starting with the task
 * in n and fetching each next one with z0. Any other mode runs H as a Runnable and then, even if
 * that throws, calls b on the nw5 in n while holding its L lock.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class om2 implements Runnable {
    public final byte i;
    public final Object H;
    public Object n;

    public om2(dl3 dispatcher, Runnable task) {
        this.i = (byte) 1;
        this.H = dispatcher;
        this.n = task;
    }

    private final void a() {
        try {
            // Counts the tasks fetched in this pass. After 16, if zu1.c returns true, this
            // runnable is passed to zu1.b and the loop returns instead of running more.
            int i = 0;
            while (true) {
                try {
                    ((Runnable) this.n).run();
                } catch (Throwable th2) {
                    // A task's throwable goes to pt0.I with q22.i, and the loop still moves on to
                    // fetch the next task.
                    pt0.I(q22.i, th2);
                }
                Runnable next = ((dl3) this.H).z0();
                if (next == null) {
                    // A null from z0 ends the pass normally. The outer catch is reached only when
                    // something other than a task's own run throws.
                    return;
                }
                // n is overwritten before the batch check, so if this object is handed to zu1.b
                // and run again later, it starts with the task fetched last.
                this.n = next;
                i++;
                if (i >= 16) {
                    dl3 dispatcher = (dl3) this.H;
                    if (zu1.c(dispatcher.L, dispatcher)) {
                        dl3 dispatcher2 = (dl3) this.H;
                        zu1.b(dispatcher2.L, dispatcher2, this);
                        return;
                    }
                }
            }
        } catch (Throwable th) {
            dl3 dispatcher3 = (dl3) this.H;
            // The count kept through dl3.Y is lowered while holding X, and the throwable is then
            // rethrown to the caller.
            synchronized (dispatcher3.X) {
                dl3.Y.decrementAndGet(dispatcher3);
            }
            throw th;
        }
    }

    @Override
    public final void run() {
        byte b = this.i;
        Object obj = this.n;
        Object obj2 = this.H;
        switch (b) {
            case 0:
                km2 callback = (km2) obj2;
                Object result;
                try {
                    result = k83.B((km3) obj);
                } catch (ExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause == null) {
                        callback.v(e);
                        return;
                    } else {
                        callback.v(cause);
                        return;
                    }
                } catch (RuntimeException e2) {
                    callback.v(e2);
                    return;
                } catch (Error e3) {
                    callback.v(e3);
                    return;
                }
                callback.l(result);
                return;
            case 1:
                a();
                return;
            default:
                try {
                    ((Runnable) obj2).run();
                    return;
                } finally {
                    // Because this is a finally block, b runs under the L lock even when the
                    // wrapped runnable throws.
                    synchronized (((nw5) obj).L) {
                        ((nw5) obj).b();
                    }
                }
        }
    }

    @Override
    public final String toString() {
        switch (this.i) {
            case 0:
                // Only mode 0 has its own text, the simple class name, a comma and the km2; other
                // modes use Object's default text.
                return om2.class.getSimpleName() + "," + (km2) this.H;
            default:
                return super.toString();
        }
    }

    /**
     * first goes to n and second goes to H. So mode 0 callers pass the km3 first and the km2
     * second, and other modes pass the nw5 first and the runnable second.
     */
    public om2(Object first, Object second, byte b) {
        this.i = b;
        this.n = first;
        this.H = second;
    }
}

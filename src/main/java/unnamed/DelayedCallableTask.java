/*
 * Adapts a Callable to a one-shot RunnableScheduledFuture that fires at a fixed wall-clock time in
 * milliseconds. The constructor builds a CompleterFuture through CommonHelpers.getFuture from a
 * TokenRepository holding this task, the Handler and the callable. cancel, get, isDone and
 * isCancelled all go to that future. run() acts only when pendingTask holds a Completer, and it
 * fills that Completer with the callable's result or exception. Tasks are ordered by their
 * remaining delay.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedCallableTask implements RunnableScheduledFuture {
    public final CompleterFuture future;
    public final AtomicReference pendingTask = new AtomicReference(null);
    public final Callable callable;
    public final long triggerTimeMillis;

    public DelayedCallableTask(Handler handler, long triggerTimeMillis, Callable callable) {
        this.triggerTimeMillis = triggerTimeMillis;
        this.callable = callable;
        this.future = CommonHelpers.getFuture(new TokenRepository(this, handler, callable, (byte) 27));
    }

    @Override
    public final boolean cancel(boolean z) {
        return this.future.cancel(z);
    }

    @Override
    public final int compareTo(Object obj) {
        Delayed delayed = (Delayed) obj;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Example: a task with 500 ms left against one with 200 ms left gives a positive result,
        // so the earlier task sorts first.
        return Long.compare(getDelay(timeUnit), delayed.getDelay(timeUnit));
    }

    @Override
    public final Object get() {
        return this.future.delegate.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // This turns negative once triggerTimeMillis has passed, and it follows
        // System.currentTimeMillis, so wall-clock changes shift it.
        return timeUnit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.future.delegate.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet clears the slot atomically, so repeated or concurrent run calls complete the
        // completer at most once; a run with an empty slot does nothing.
        Completer completer = (Completer) this.pendingTask.getAndSet(null);
        if (completer != null) {
            try {
                completer.set(this.callable.call());
            } catch (Exception e) {
                completer.setException(e);
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.future.delegate.get(timeout, timeUnit);
    }
}

/*
 * Adapts a Callable bound to an Android Handler to RunnableScheduledFuture. Cancellation,
 * completion checks and waiting all go to a delegate built by AwaitFuture.create from an
 * AudioOwner holding this object, the handler and the task. run executes the task and reports its
 * outcome to the Completer stored in pending, if any. Delays are measured against wall-clock time,
 * and instances order by remaining delay.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class HandlerScheduledFuture implements RunnableScheduledFuture {
    public final WorkerFuture delegate;
    public final AtomicReference pending;
    public final long triggerTimeMillis;
    public final Callable task;

    public HandlerScheduledFuture(Handler handler, long triggerTimeMillis, Callable task) {
        this.pending = new AtomicReference(null);
        this.triggerTimeMillis = triggerTimeMillis;
        this.task = task;
        this.delegate = AwaitFuture.create(new AudioOwner(this, handler, task));
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return this.delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final int compareTo(Object other) {
        Delayed other2 = (Delayed) other;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Compares remaining milliseconds, so the earlier trigger sorts first.
        return Long.compare(getDelay(unit), other2.getDelay(unit));
    }

    @Override
    public final Object get() {
        return this.delegate.future.get();
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        // Becomes negative once the trigger time has passed; wall-clock changes shift the result.
        return unit.convert(this.triggerTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.future.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet(null) hands the completer to one caller at most; if pending is empty the task
        // is not run at all.
        Completer completer = (Completer) this.pending.getAndSet(null);
        if (completer != null) {
            try {
                completer.complete(this.task.call());
            } catch (Exception e) {
                // Any Exception from the task is passed to fail instead of escaping run.
                completer.fail(e);
            }
        }
    }

    @Override
    public final Object get(long timeout, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.future.get(timeout, timeUnit);
    }
}

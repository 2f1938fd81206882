/*
 * Cancel handler for a worker future. If the worker's result is not yet done, it schedules a task
 * on the scheduler after timeoutMillis. It then registers a listener holding that scheduled handle
 * on the result future. It always returns a label naming the future.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class TimeoutFuture implements CancelHandler {

    public final WorkerFuture future;

    public final Scheduler scheduler;

    public final long timeoutMillis;

    public TimeoutFuture(WorkerFuture future, Scheduler scheduler, long timeoutMillis) {
        this.future = future;
        this.scheduler = scheduler;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object cancel(CancelSignal signal) {
        WorkerFuture future = this.future;
        FutureUtils.validateCancel(future, signal);
        FutureState resultFuture = future.resultFuture;
        // When the result is already complete, no task is scheduled and only the label is
        // returned.
        if (!resultFuture.isDone()) {
            SourceTask task = new SourceTask(signal, future, (byte) 19);
            TimeUnit unit = TimeUnit.MILLISECONDS;
            ScheduledFuture scheduled = this.scheduler.schedule(task, this.timeoutMillis, unit);
            // The direct executor runs the listener on the thread that completes the result
            // future.
            resultFuture.addListener(new CancelListener(scheduled, (byte) 1), ExecutorProvider.directExecutor());
        }
        return "TimeoutFuture[" + future + "]";
    }
}

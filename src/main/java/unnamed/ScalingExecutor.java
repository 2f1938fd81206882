package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Executor that forwards tasks to a ThreadPoolExecutor with an unbounded LinkedBlockingQueue, the
 * shared THREAD_FACTORY and an n30 rejection handler. The lock guards the executor field, so
 * shutdown, replacement and submission do not interleave. updatePoolSize recreates the pool if it
 * was shut down, then sizes core and maximum to the list size from factory.a(), at least one.
 */
public final class ScalingExecutor implements Executor {
    public static final dl THREAD_FACTORY = new dl((byte) 1);
    public final Object lock = new Object();
    public ThreadPoolExecutor executor;

    public ScalingExecutor() {
        LinkedBlockingQueue linkedBlockingQueue = new LinkedBlockingQueue();
        dl threadFactory = THREAD_FACTORY;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Starts with one core and one maximum thread and zero keep-alive.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 1, 0, timeUnit, linkedBlockingQueue, threadFactory);
        threadPoolExecutor.setRejectedExecutionHandler(new n30());
        this.executor = threadPoolExecutor;
    }

    public final void shutdown() {
        Object obj = this.lock;
        synchronized (obj) {
            // A second shutdown call does nothing because of the isShutdown check.
            if (!this.executor.isShutdown()) {
                this.executor.shutdown();
            }
        }
    }

    public final void updatePoolSize(jz factory) {
        factory.getClass();
        Object obj = this.lock;
        ThreadPoolExecutor threadPoolExecutor;
        synchronized (obj) {
            // A shut-down pool is replaced here, so updatePoolSize also brings the executor back
            // after shutdown.
            if (this.executor.isShutdown()) {
                ThreadPoolExecutor threadPoolExecutor2 = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue(), THREAD_FACTORY);
                threadPoolExecutor2.setRejectedExecutionHandler(new n30());
                this.executor = threadPoolExecutor2;
            }
            // Resizing below runs outside the lock on the captured pool.
            threadPoolExecutor = this.executor;
        }
        // An empty list still yields one thread: sizes 0 and 4 give 1 and 4.
        int max = Math.max(1, factory.a().size());
        // A shrinking core is lowered first, then the maximum is set before the core size, so the
        // core never goes above the maximum.
        threadPoolExecutor.setCorePoolSize(Math.min(max, threadPoolExecutor.getCorePoolSize()));
        threadPoolExecutor.setMaximumPoolSize(max);
        threadPoolExecutor.setCorePoolSize(max);
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.getClass();
        synchronized (this.lock) {
            // Submitting under the lock means a task cannot reach a pool that is being swapped;
            // after shutdown, the n30 handler receives the task.
            this.executor.execute(runnable);
        }
    }
}

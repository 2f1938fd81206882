/*
 * Executor that hands every runnable straight to the wrapped ExecutorService, keeping the Checks
 * object beside it without using it in execute.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class ExecutorWrapper implements Executor {
    public final Executor delegate;
    public final Checks scheduler;

    public ExecutorWrapper(ExecutorService executor, Checks checks) {
        this.delegate = executor;
        this.scheduler = checks;
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }
}

/*
 * Lets a coroutine dispatcher serve as a java.util.concurrent.Executor. Each command is dispatched
 * when the dispatcher reports that dispatch is needed; otherwise it runs immediately on the
 * calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchedExecutor implements Executor {
    public final kotlinx.coroutines.CoroutineDispatcher context;

    public DispatchedExecutor(kotlinx.coroutines.CoroutineDispatcher context) {
        this.context = context;
    }

    @Override
    public final void execute(Runnable command) {
        // The same EmptyCoroutineContext is used for both the dispatch check and the dispatch call.
        kotlin.coroutines.EmptyCoroutineContext emptyContext = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;
        if (context.isDispatchNeeded(emptyContext)) {
            context.dispatch(emptyContext, command);
        } else {
            // No dispatch needed, so the command runs synchronously before execute returns.
            command.run();
        }
    }

    @Override
    public final String toString() {
        return this.context.toString();
    }
}

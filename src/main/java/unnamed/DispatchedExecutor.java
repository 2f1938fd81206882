package unnamed;

import java.util.concurrent.Executor;

/**
 * Executor that either hands work to its DispatcherContext or runs it inline when no dispatch is
 * needed.
 */
public final class DispatchedExecutor implements Executor {
    public final DispatcherContext context;

    public DispatchedExecutor(DispatcherContext context) {
        this.context = context;
    }

    @Override
    public final void execute(Runnable command) {
        // The same EmptyContext is used for both the dispatch check and the dispatch call.
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        if (DispatchUtils.isDispatchNeeded(context, emptyContext)) {
            DispatchUtils.dispatch(context, emptyContext, command);
        } else {
            command.run();
        }
    }

    @Override
    public final String toString() {
        return this.context.toString();
    }
}

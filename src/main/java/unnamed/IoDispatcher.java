/*
 * A singleton dispatcher that sends every task to the Default dispatcher's scheduler with the
 * second flag set, and reports itself as Dispatchers.IO. dispatch and dispatchYield differ only in
 * the third flag.
 */
package unnamed;

public final class IoDispatcher
extends DispatcherContext {

    public static final IoDispatcher INSTANCE;

    static {
        IoDispatcher ioDispatcher = new IoDispatcher();
        INSTANCE = ioDispatcher;
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        Dispatchers.Default.scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        Dispatchers.Default.scheduler.dispatch(runnable, true, true);
    }

    @Override
    public final DispatcherContext limitedParallelism(int n) {
        Base64Encoder.checkParallelism(n);
        // n is validated first. Requests at or above ConfigLimits.maxParallelism return this
        // dispatcher itself; smaller ones use the base implementation.
        return n >= ConfigLimits.maxParallelism
                ? this
                : super.limitedParallelism(n);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }
}

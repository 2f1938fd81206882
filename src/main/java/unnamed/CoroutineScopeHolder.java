/*
 * Adapts a CoroutineContext to both CoroutineScope and AutoCloseable. When a try-with-resources
 * block closes, it cancels the context's Job through JobKt.cancel, with no cause.
 */
package unnamed;

public final class CoroutineScopeHolder implements AutoCloseable, kotlinx.coroutines.CoroutineScope {
    public final kotlin.coroutines.CoroutineContext context;

    public CoroutineScopeHolder(kotlin.coroutines.CoroutineContext context) {
        this.context = context;
    }

    @Override // java.lang.AutoCloseable
    public final void close() {
        kotlinx.coroutines.JobKt.cancel(this.context, null);
    }

    @Override // kotlinx.coroutines.CoroutineScope
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.context;
    }
}

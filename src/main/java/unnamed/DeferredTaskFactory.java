/*
 * Starts a coroutine job over a slice of a SuspendWorker and hands it back as a future. Each start
 * method creates a FutureCompleter and a CompleterFuture that refer to each other. It then
 * launches a WorkerCoroutine in the worker's runtime scope with the stored offset and limit, and
 * returns the future. The two methods differ only in the holder's first tag class and the
 * coroutine's mode byte: 1 for primary and 0 for secondary.
 */
package unnamed;

public final class DeferredTaskFactory implements FutureStarter {
    public final SuspendWorker source;
    public final int offset;
    public final int limit;

    public DeferredTaskFactory(SuspendWorker source, int offset, int limit) {
        this.source = source;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final ResultFuture startPrimary() {
        SuspendWorker source = this.source;
        CoroutineScope scope = source.runtime.scope;
        int offset = this.offset;
        int limit = this.limit;
        FutureCompleter holder = new FutureCompleter();
        holder.resolvable = new ResolvableResult();
        CompleterFuture deferred = new CompleterFuture(holder);
        // The link back to the future is set before launch, because the coroutine receives only
        // the holder.
        holder.future = deferred;
        holder.tag = Callbacks.class;
        try {
            // On success the tag is replaced by the launched job. An Exception from launching is
            // stored on the future rather than thrown, so the caller still gets a future back.
            holder.tag = CoroutineBuilders.launch(scope, null, null, new WorkerCoroutine(holder, null, source, offset, limit, (byte) 1), 3);
        } catch (Exception e) {
            deferred.setException(e);
        }
        return deferred;
    }

    @Override
    public final ResultFuture startSecondary() {
        SuspendWorker source = this.source;
        CoroutineScope scope = source.runtime.scope;
        int offset = this.offset;
        int limit = this.limit;
        FutureCompleter holder = new FutureCompleter();
        holder.resolvable = new ResolvableResult();
        CompleterFuture deferred = new CompleterFuture(holder);
        holder.future = deferred;
        holder.tag = SecondaryCallbacks.class;
        try {
            holder.tag = CoroutineBuilders.launch(scope, null, null, new WorkerCoroutine(holder, null, source, offset, limit, (byte) 0), 3);
        } catch (Exception e) {
            deferred.setException(e);
        }
        return deferred;
    }
}

/*
 * Coroutine handler element built from a continuation and a context that answers false to every
 * child cancellation.
 */
package unnamed;

public final class NeverHandledExceptionHandler extends HandlerElement {
    // never takes over a child's failure
    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    public NeverHandledExceptionHandler(Continuation continuation, CoroutineContextType coroutineContext) {
        super(continuation, coroutineContext);
    }
}

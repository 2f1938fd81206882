/*
 * Base for suspend-function frames that also need an explicit context: its two constructors pass
 * the caller's continuation, and optionally a coroutine context, straight to ContinuationImpl.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl: the frame of a suspend function. invokeSuspend re-enters the function
 * with the result it was resumed with; completion is the caller's continuation.
 */
public abstract class Continuation3 extends ContinuationImpl {
    public Continuation3(Continuation completion) {
        super(completion);
    }

    public Continuation3(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}

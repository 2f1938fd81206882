/*
 * A shared base for suspend-function frames that only passes the caller's continuation to
 * ContinuationImpl. Concrete subclasses must supply invokeSuspend.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Kotlin's ContinuationImpl: the frame of a suspend function. invokeSuspend re-enters the function
 * with the result it was resumed with; completion is the caller's continuation.
 */
public abstract class ja1 extends ContinuationImpl {
    public ja1(Continuation completion) {
        super(completion);
    }
}

/*
 * Holds the suspended state of a ValueCollector's emit call. On resume, invokeSuspend stores the
 * result, sets the sign bit of label, and calls emit again with a null value and this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationBase
{
    public final ValueCollector function;
    public int label;
    public Object state;
    public ValueCollector collector;
    public Object value;

    public FlowCollectContinuation(final ValueCollector function, final Continuation completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(final Object value) {
        this.value = value;
        this.label |= Integer.MIN_VALUE;
        return this.function.emit(null, this);
    }
}

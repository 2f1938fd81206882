/*
 * Frame for `DelayAwaiter.awaitDelay`: on resume it saves the result, sets the sign bit of
 * `labelBits` to flag a re-entry, then calls `awaitDelay` again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelayContinuation extends ContinuationFrame {
    public int labelBits;
    public PendingState state;
    public Object result;
    public final DelayAwaiter owner;

    public DelayContinuation(final DelayAwaiter owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.awaitDelay(0L, null, this);
    }
}

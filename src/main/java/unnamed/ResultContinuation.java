/*
 * Frame for `Coroutines.awaitResult`: resuming saves the result, sets the sign bit of `label`, and
 * re-enters with itself.
 */
package unnamed;

public final class ResultContinuation extends ContinuationFrame {
    public Object result;
    public int label;

    public ResultContinuation(final CompletionTarget completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Coroutines.awaitResult(this);
    }
}

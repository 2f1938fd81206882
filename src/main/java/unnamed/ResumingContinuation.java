/*
 * Saves the value passed to t in result, flags state, then calls owner.e with 0L, null and itself
 * and returns what that call returns.
 */
package unnamed;

public final class ResumingContinuation extends yn0 {
    public final ContinuationRunner owner;
    public Object result;
    public int state;

    public ResumingContinuation(ContinuationRunner owner, yn0 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object t(Object t) {
        this.result = t;
        int current = state;
        // The sign bit marks this continuation as resumed.
        this.state = current | Integer.MIN_VALUE;
        return owner.e(0L, null, this);
    }
}

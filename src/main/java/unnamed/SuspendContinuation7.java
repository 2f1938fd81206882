package unnamed;

/**
 * Continuation state passed back to owner.execute on each resume; it carries label and result.
 */
public final class SuspendContinuation7 extends ja1 {
    public final CaptureController owner;
    public int label;
    public Object result;

    public SuspendContinuation7(final CaptureController owner, final ja1 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sign bit marks this continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        // result and the flagged label are set before the call, so execute receives both through
        // this object.
        return this.owner.execute(this);
    }
}

/*
 * Continuation that resumes a SuspendBlock: invokeSuspend stores the result, marks the flags and
 * calls the owner's invoke again with itself as the continuation.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
    public final SuspendBlock owner;
    public Object tempValue;
    public SuspendFunctionMic tempState;
    public Object resultValue;
    public int suspendFlags;

    public SuspendingContinuation(SuspendBlock block, Continuation continuation) {
        super(continuation);
        this.owner = block;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.resultValue = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps every lower flag bit.
        this.suspendFlags = Integer.MIN_VALUE | this.suspendFlags;
        return this.owner.invoke((Object) null, this);
    }
}

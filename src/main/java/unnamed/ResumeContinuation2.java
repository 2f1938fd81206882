/*
 * Continuation for AutomationWriteHandler.getAuthStatus. On resumption it stores the result, sets
 * the sign bit of suspendFlags to mark the re-entry, and calls getAuthStatus again with itself so
 * it can continue from the saved state.
 */
package unnamed;

public final class ResumeContinuation2 extends Continuation3 {
    public Object result;
    public int suspendFlags;
    public AutomationWriteHandler relay;
    public final AutomationWriteHandler target;

    public ResumeContinuation2(AutomationWriteHandler target, Continuation3 continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.target.getAuthStatus(this);
    }
}

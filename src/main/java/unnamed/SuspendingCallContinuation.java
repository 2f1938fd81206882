/*
 * Resume state for SuspendTask2: invokeSuspend stores the resumed value in kind, sets label's sign
 * bit, and calls task.execute again with null and this object.
 */
package unnamed;

public final class SuspendingCallContinuation
        extends Continuation3 {
    public Object kind;
    public int label;
    public final SuspendTask2 task;

    @Override
    public final Object invokeSuspend(Object object) {
        this.kind = object;
        this.label |= Integer.MIN_VALUE;
        return this.task.execute(null, this);
    }

    public SuspendingCallContinuation(SuspendTask2 suspendTask2, Continuation continuation) {
        super(continuation);
        this.task = suspendTask2;
    }
}

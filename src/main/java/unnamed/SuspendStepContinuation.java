/*
 * Resume frame for SuspendWorker.process: keeps the resumed value in result, sets the sign bit of
 * label and calls process again with itself.
 */
package unnamed;

public final class SuspendStepContinuation extends Continuation3 {
    public final SuspendWorker owner;
    public SuspendWorker previous;
    public Object result;
    public int label;

    public SuspendStepContinuation(SuspendWorker worker, Continuation3 completion) {
        super(completion);
        owner = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.process(this);
    }
}

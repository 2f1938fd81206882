/*
 * Keeps the locals of a suspended TransformMutator.transform call between suspensions and resumes
 * it with the received result. The resume call passes null and zero for every argument except this
 * frame, so transform takes its state from these fields.
 */
package unnamed;

public final class TransformContinuation extends ContinuationFrame {
    public int label;
    public TransformMutator mutatePriority;
    public ComputationWrapper sequentialComputationWrapper;
    public TransformBlock block;
    public TransformGroup group;
    public ComputationWrapper subject;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed for the state machine.
        this.label |= 0x80000000;
        return TransformMutator.transform(null, null, null, null, null, 0L, this);
    }

    public TransformContinuation(SuspendContinuation continuation) {
        super(continuation);
    }
}

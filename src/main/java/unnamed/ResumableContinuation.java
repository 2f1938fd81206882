/*
 * A continuation that, when resumed, stores the incoming result, sets the sign bit of resultFlags
 * and runs the stored block again with itself. This lets the block continue from its saved state.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationImpl {
    public SuspendBlock delegate;
    public Object savedState;
    public Object result;
    public int resultFlags;
    public final SuspendBlock lambda;

    public ResumableContinuation(SuspendBlock block, Continuation continuation) {
        super(continuation);
        this.lambda = block;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the call as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        return this.lambda.run(null, this);
    }
}

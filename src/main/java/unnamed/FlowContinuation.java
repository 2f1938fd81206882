package unnamed;

/**
 * Resume frame for SourceFlow.collectFrom. It stores the resumed result and passes itself back
 * into the call.
 */
public final class FlowContinuation extends Continuation3 {
    public Object result;
    public int state;
    public final SourceFlow owner;

    public FlowContinuation(SourceFlow owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark this frame as resumed before re-entering the suspend call
        this.state |= Integer.MIN_VALUE;
        return this.owner.collectFrom(null, this);
    }
}

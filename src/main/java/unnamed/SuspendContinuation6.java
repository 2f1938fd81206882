package unnamed;

/**
 * Resume frame for StateDispatcher.loadLatest, storing the result before the call is re-entered.
 */
public final class SuspendContinuation6 extends Continuation3 {
    public Object result;
    public int labelBits;
    public final StateDispatcher owner;

    public SuspendContinuation6(StateDispatcher stateDispatcher, Continuation continuation) {
        super(continuation);
        this.owner = stateDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit to mark the frame as resumed.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.loadLatest(null, this);
    }
}

package unnamed;

/**
 * Resume frame for DispatcherHandle.runStep, keeping its step, segment, previous handle and
 * request.
 */
public final class MethodContinuation extends Continuation3 {
    public HandleState step;
    public CancellableJob segment;
    public Object value;
    public int labelBits;
    public DispatcherHandle previous;
    public Emitter request;
    public final DispatcherHandle owner;

    public MethodContinuation(DispatcherHandle dispatcherHandle, Continuation continuation) {
        super(continuation);
        this.owner = dispatcherHandle;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Sets the sign bit so runStep treats this as a resumed frame rather than a new call.
        this.labelBits |= Integer.MIN_VALUE;
        return DispatcherHandle.runStep(this.owner, null, this);
    }
}

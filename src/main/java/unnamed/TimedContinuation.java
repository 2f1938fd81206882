package unnamed;

/**
 * Resume frame for DelayScheduler.waitFor; it keeps the timeout across the suspension.
 */
public final class TimedContinuation extends Continuation3 {
    public long timeoutMillis;
    public Object result;
    public int labelBits;
    public final DelayScheduler owner;

    public TimedContinuation(DelayScheduler owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit so waitFor resumes this frame instead of starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.waitFor(0L, this);
    }
}

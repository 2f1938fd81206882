package unnamed;

public final class LabelledContinuation extends yn0 {
    public java.lang.Object result;
    public int label;
    public final SuspendOwner owner;

    public LabelledContinuation(SuspendOwner owner, yn0 completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the resumed value, flags label, and re-enters execute with this continuation, passing
     * null and 0.0f in place of the original arguments.
     */
    @Override
    public final java.lang.Object t(java.lang.Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, 0.0f, this);
    }
}

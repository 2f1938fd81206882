/*
 * Resume frame for SuspendingProducer.produce. It keeps the resumed value, sets the sign bit of
 * label and re-enters produce with itself.
 */
package unnamed;

public final class ProducerContinuation extends ContinuationFrame {
    public int label;
    public Object result;
    public final SuspendingProducer owner;

    public ProducerContinuation(SuspendingProducer owner,
            ContinuationFrame continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.produce(this);
    }
}

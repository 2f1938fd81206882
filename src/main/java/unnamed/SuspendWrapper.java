/*
 * Holds the saved state of one SharedCollector.collect call. On resume it stores the result, sets
 * the sign bit of label and calls collect again with itself.
 */
package unnamed;

public final class SuspendWrapper extends Continuation3 {
    public AbstractSuspendLambda flowCollector;
    public Object result;
    public int label;
    public SharedCollector scope;
    public Subscription job;
    public final SharedCollector owner;

    public SuspendWrapper(SharedCollector sharedCollector, Continuation3 continuation) {
        super(continuation);
        this.owner = sharedCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SharedCollector.collect(this.owner, null, null, this);
    }
}

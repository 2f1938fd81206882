/*
 * Resume frame for StateFlowSource.collect: stores the resumed value, sets the sign bit of label
 * and re-enters collect with a null first argument.
 */
package unnamed;

public final class StateContinuation3 extends Continuation3 {
    public final StateFlowSource owner;
    public Object result;
    public int label;

    public StateContinuation3(StateFlowSource source, Continuation completion) {
        super(completion);
        owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}

/*
 * Re-entry frame: t stores the resumed value, sets the label's top bit, then calls
 * ConstraintTrackingWorker2.runConstraintTracking with two nulls and this frame.
 */
package unnamed;

public final class StateMachineFrame extends yn0 {
    public Object result;
    public int label;

    @Override
    public final Object t(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker2.runConstraintTracking(null, null, this);
    }

    public StateMachineFrame(xn0 continuation) {
        super(continuation);
    }
}

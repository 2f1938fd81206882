/*
 * Continuation for the settings flow collector's emit call: on resume it keeps the resumed value,
 * sets the sign bit of label and calls owner.emit again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowContinuation2 extends Continuation3 {
    public int label;
    public final SettingsFlowCollector owner;
    public Object result;
    public Object resultValue;

    public FlowContinuation2(SettingsFlowCollector collector, Continuation continuation) {
        super(continuation);
        this.owner = collector;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.resultValue = value;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}

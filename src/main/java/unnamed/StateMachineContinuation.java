/*
 * Continuation for StepRunner.runSteps. invokeSuspend stores the resumed value in result, sets the
 * sign bit of state, and calls runSteps again with this object. owner holds a StepScope.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends ja1 {

    public int state;
    public Object result;
    public StepScope owner;

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.state |= Integer.MIN_VALUE;
        return StepRunner.runSteps(null, this);
    }

    public StateMachineContinuation(Continuation continuation) {
        super(continuation);
    }
}

/*
 * Continuation for the owner's resumeWith: it stores the resumed result, sets the sign bit of
 * label to mark a resumption, and calls back into the owner with itself.
 */
package unnamed;

public final class StateContinuation extends Continuation3
{
    public Object result;
    public int label;
    public final StateMachine owner;
    public AppUtils state;
    
    public StateContinuation(final StateMachine owner, final Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resumeWith(null, this);
    }
}

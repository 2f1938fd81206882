/*
 * Resumption state for ZoneLayout.await: invokeSuspend stores the result, sets the top bit of
 * resumeLabel and calls await again with 0 and this continuation.
 */
package unnamed;

public final class ResumeContinuation extends Continuation3 {
    public LayoutNode collector;
    public int resumeLabel;
    public Object result;
    public final ZoneLayout owner;

    public ResumeContinuation(ZoneLayout owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= 0x80000000;
        return this.owner.await(0L, this);
    }
}

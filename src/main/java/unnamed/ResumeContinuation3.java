/*
 * Continuation that, when resumed, stores the result, sets the sign bit of resumeLabel and then
 * calls owner.f(null, this) to continue its suspended work.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends ja1 {
    public Object result;

    public int resumeLabel;
    public final if5 owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.f(null, this);
    }

    public ResumeContinuation3(if5 owner, Continuation continuation) {
        super(continuation);

        this.owner = owner;

    }
}

/*
 * Continuation for a suspending a20.f call. Each resume stores the incoming result, sets the sign
 * bit of label, and calls owner.f again with null and this continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendFunctionContinuation extends ja1 {
    public Object result;
    public int label;
    public final a20 owner;

    public SuspendFunctionContinuation(a20 a20Var, Continuation continuation) {
        super(continuation);
        this.owner = a20Var;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.f(null, this);
    }
}

/*
 * Continuation object passed to owner.f. It stores the resumed result and marks the label before
 * calling owner.f again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends ja1 {
    public int label;
    public Object result;

    public final a20 owner;


    public ContinuationWrapper(a20 instance, Continuation completion) {
        super(completion);
        owner = instance;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Sets only the sign bit of label and keeps the lower bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return owner.f(null, this);
    }
}

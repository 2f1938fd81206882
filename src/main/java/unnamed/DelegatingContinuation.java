/*
 * Continuation that holds the suspended state of a call into SuspendWorker. When resumed,
 * invokeSuspend stores the value in result, sets the top bit of resultFlags, and calls
 * owner.execute again, passing itself as the last argument.
 */
package unnamed;

import java.util.List;

public final class DelegatingContinuation extends Continuation3 {
    public SuspendState continuation;
    public int label;
    public List items;
    public final SuspendWorker owner;
    public Object result;
    public int resultFlags;

    public DelegatingContinuation(SuspendWorker owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks the call as resumed
        this.resultFlags |= Integer.MIN_VALUE;
        return this.owner.execute(null, 0, 0, null, this);
    }
}

/*
 * Acts as the continuation frame for SuspendWorker.process and saves locals across suspensions.
 * When resumed, invokeSuspend stores the result, sets the top bit of label, and re-enters process
 * with placeholder arguments.
 */
package unnamed;

import java.util.List;

public final class ResumableCall extends Continuation3 {

    public List items;

    public WorkItem pending;

    public AutoCloseable closeable;

    public int label;

    public long timestamp;

    public int index;

    public SuspendWorker receiver;

    public final SuspendWorker owner;

    public Object result;

    public ResumableCall(SuspendWorker suspendWorker, Continuation3 continuation3) {
        super(continuation3);
        this.owner = suspendWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, 0L, 0, null, this);
    }
}

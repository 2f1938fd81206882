/*
 * Suspended state for SuspendWorker.poll, with fields used as storage by poll. invokeSuspend
 * resumes by storing the result, setting the top bit of label, and calling poll again with
 * placeholder arguments and this continuation.
 */
package unnamed;

import java.util.List;

public final class PollingContinuation extends Continuation3 {
    public List items;
    public boolean isDone;
    public boolean isFirstEmission;
    public int label;
    public SuspendWorker cache;
    public AutoCloseable resource;
    public StreamState stream;
    public boolean hasPending;
    public int index;
    public Object result;
    public long startTimeMs;
    public final SuspendWorker owner;

    public PollingContinuation(SuspendWorker suspendWorker, Continuation3 continuation) {
        this.owner = suspendWorker;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        return this.owner.poll(null, 0, 0L, null, false, this);
    }
}

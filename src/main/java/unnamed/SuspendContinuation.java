/*
 * Continuation state for DeviceStatusSource.runEventStream: its fields keep the suspended locals,
 * and label records where execution resumes.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class SuspendContinuation extends Continuation3 {
    public StatusSnapshot snapshot;
    public Job job;
    public boolean active;
    public long elapsed;
    public long deadline;
    public long timestamp;
    public Object result;
    public StatusCollector collector;
    public StatusFlow flow;
    public int label;
    public final DeviceStatusSource owner;

    public SuspendContinuation(DeviceStatusSource owner, Continuation3 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the value delivered on resumption before re-entry.
        result = obj;
        // High bit marks this call as a resumption
        label |= Integer.MIN_VALUE;
        // Re-enters runEventStream with this object so the method can restore its saved fields and
        // continue from label.
        return owner.runEventStream(null, this);
    }
}

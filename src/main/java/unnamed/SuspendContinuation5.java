/*
 * Resume frame for JobQueueService.releasePending: it keeps the service, records the resumed
 * result, sets label's sign bit and calls releasePending again with itself.
 */
package unnamed;

public final class SuspendContinuation5 extends Continuation3 {
    public int label;
    public final JobQueueService service;
    public Object result;

    public SuspendContinuation5(final JobQueueService service, final Continuation3 continuation) {
        super(continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.service.releasePending(this);
    }
}

/*
 * Keeps the locals of SuspendMachine.run across suspensions: its stage, request, path parts,
 * counters and last result. On resume, invokeSuspend stores the result, sets the resume flag, and
 * calls back into the owner's run with this frame, so run reads its saved state from these fields.
 */
package unnamed;

public final class SuspendContinuation3 extends ContinuationImpl {
    public SuspendMachine stage;
    public RequestData request;
    public String path;
    public String[] parts;
    public int index;
    public int count;
    public int offset;
    public Object result;
    public int resultFlags;
    public final SuspendMachine owner;

    public SuspendContinuation3(SuspendMachine suspendMachine, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = suspendMachine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the continuation as resumed
        this.resultFlags |= 0x80000000;
        return this.owner.run(null, 0, this);
    }
}

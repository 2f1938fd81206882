/*
 * Resumes a suspended StreamingSession.runLocked call: invokeSuspend stores the result, sets
 * state's sign bit to mark re-entry, and re-enters runLocked with a null first argument and this
 * continuation.
 */
package unnamed;

public final class StateContinuation4 extends Continuation3 {
    public Object result;
    public final StreamingSession host;
    public AbstractSuspendLambda owner;
    public int state;
    public kotlinx.coroutines.sync.Mutex target;

    public StateContinuation4(StreamingSession streamingSession, Continuation3 continuation3) {
        super(continuation3);
        this.host = streamingSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.host.runLocked(null, this);
    }
}

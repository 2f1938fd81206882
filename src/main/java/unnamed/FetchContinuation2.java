package unnamed;

import kotlinx.coroutines.sync.Mutex;

public final class FetchContinuation2 extends Continuation3 {
    public Object result;
    public int suspendFlags;
    public Mutex cursor;
    public final StreamingSession target;

    public FetchContinuation2(StreamingSession target, Continuation3 continuation) {
        super(continuation);
        this.target = target;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks a resumed call, so stopStreaming continues from this object's
        // saved state.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.target.stopStreaming(this);
    }
}

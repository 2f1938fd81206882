/*
 * Resumes TextClassificationHelper.classifyInternal. invokeSuspend stores the resumed value in
 * result, then re-enters classifyInternal with this frame as the continuation.
 */
package unnamed;

public final class RetryContinuation extends Continuation3 {
    public Mutex2 caller;
    public long label;
    public Object result;
    public int resultState;
    public Object input;
    public Object extra;
    public final TextClassificationHelper scheduler;

    public RetryContinuation(TextClassificationHelper helper, Continuation3 continuation) {
        super(continuation);
        scheduler = helper;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // The top bit of resultState is set before re-entry, and the lower bits are kept.
        resultState |= 0x80000000;
        return scheduler.classifyInternal(null, 0L, null, this);
    }
}

/*
 * Resumption state for a suspending StreamingSettingsMapper call: invokeSuspend saves the resumed
 * value in result, marks labelState, and calls mapper.invoke again with this continuation and its
 * saved state.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends Continuation3 {
    public Object result;
    public int labelState;
    public final StreamingSettingsMapper mapper;

    public SuspendContinuation2(StreamingSettingsMapper streamingServerForegroundService, Continuation completion) {
        super(completion);
        this.mapper = streamingServerForegroundService;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call as a resumption.
        this.labelState |= Integer.MIN_VALUE;
        return this.mapper.invoke(null, this);
    }
}

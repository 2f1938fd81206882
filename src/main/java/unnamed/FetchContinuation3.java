/*
 * Suspension state for StreamingSettingsMapper.invoke. On resume it stores the result, sets the
 * sign bit of label and calls invoke again, passing itself.
 */
package unnamed;

public final class FetchContinuation3 extends Continuation3 {

    public Object result;

    public int label;

    public final StreamingSettingsMapper owner;

    public FetchContinuation3(StreamingSettingsMapper streamingSettingsMapper, Continuation continuation) {
        super(continuation);
        this.owner = streamingSettingsMapper;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.owner.invoke(null, this);
    }
}

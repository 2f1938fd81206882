/*
 * Carries the saved result and label of a suspended CompanionApiClient.getSystemInfo call. On
 * resume it stores the result, sets the sign bit of label and calls getSystemInfo again with
 * itself.
 */
package unnamed;

public final class ResumableContinuation2 extends Continuation3 {
    public Object result;
    public int label;
    public CompanionApiClient source;
    public final CompanionApiClient owner;

    public ResumableContinuation2(CompanionApiClient owner, Continuation3 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getSystemInfo(this);
    }
}

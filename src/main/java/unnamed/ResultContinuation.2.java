/*
 * Resumes a suspended CompanionApiClient.getGallery call. invokeSuspend stores the result and sets
 * the sign bit of state to mark re-entry, then calls getGallery again with placeholder arguments
 * and this continuation.
 */
package unnamed;

public final class ResultContinuation extends Continuation3 {
    public Object result;
    public final CompanionApiClient host;
    public int state;
    public CompanionApiClient target;

    public ResultContinuation(CompanionApiClient companionApiClient, Continuation3 continuation3) {
        super(continuation3);
        this.host = companionApiClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.host.getGallery(0, 0, null, this);
    }
}

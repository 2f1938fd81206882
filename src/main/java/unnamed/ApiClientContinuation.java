/*
 * Keeps the state of a suspended CompanionApiClient.request call. invokeSuspend stores the value
 * it resumed with in result and calls request again, passing this same object.
 */
package unnamed;

public final class ApiClientContinuation extends BaseContinuation {
    public int label;
    public CompanionApiClient savedClient;
    public Object result;
    public final CompanionApiClient this$0;

    public ApiClientContinuation(CompanionApiClient companionApiClient, BaseContinuation continuation) {
        this.this$0 = companionApiClient;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit of label is set before request is entered again.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.request(this);
    }
}

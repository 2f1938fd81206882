/*
 * Carries the suspended state of CompanionApiClient.getStreamClients, and spilledClient keeps a
 * client reference across a suspension.
 */
package unnamed;

public final class SuspendWorker3
extends Continuation3 {
    public int resultFlags;
    public CompanionApiClient spilledClient;
    public Object result;
    public final CompanionApiClient apiClient;

    public SuspendWorker3(CompanionApiClient companionApiClient, Continuation3 object) {
        super(object);
        this.apiClient = companionApiClient;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Stores the resumed value and sets the sign bit of resultFlags before calling
        // getStreamClients again with this object.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.apiClient.getStreamClients(this);
    }
}

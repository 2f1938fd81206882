/*
 * Keeps the credentials in a volatile field so server threads read the latest value without
 * locking; they are set at construction and on each refresh.
 */
package unnamed;

/**
 * The stream's access credentials as the servers see them: credentials is null while stream
 * authentication is off. refresh() reads them again from the store; onChange, when set, is asked
 * for the new value instead (StreamingManager points it at its settings).
 */
public final class ServerSession {
    public final ValueSource store;
    public volatile ValueSource onChange;
    public volatile Object credentials;

    public ServerSession(ValueSource store) {
        this.store = store;
        this.credentials = store.get();
    }

    public final void refresh() {
        // onChange is read into a local once, so a concurrent change cannot switch the source
        // between the null check and the call.
        ValueSource source = this.onChange;
        this.credentials = (source != null ? source : this.store).get();
    }
}

/*
 * Immutable holder grouping a session source, a coroutine owner and a session state, each set once
 * at construction.
 */
package unnamed;

public final class SessionBundle {
    public final SessionSource source;
    public final CoroutineOwner coroutineOwner;
    public final SessionState state;

    public SessionBundle(SessionSource source, CoroutineOwner coroutineOwner, SessionState state) {
        this.source = source;
        this.coroutineOwner = coroutineOwner;
        this.state = state;
    }
}

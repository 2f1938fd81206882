/*
 * Prefetch bookkeeping with one list slot per state; the slot array is sized from states, and an
 * empty states list is passed with a message to c53.a during construction.
 */
package unnamed;

import java.util.List;

public final class NestedPrefetchState {
    public final PrefetchHost host;
    public final List states;
    public final List[] prefetchLists;
    public int currentIndex;
    public int prefetchCount;
    public boolean isPrefetching;

    public NestedPrefetchState(final PrefetchHost host, final List states) {
        this.host = host;
        this.states = states;
        this.prefetchLists = new List[states.size()];
        if (states.isEmpty()) {
            c53.a("NestedPrefetchController shouldn't be created with no states");
        }
    }
}

/*
 * Tracks one back stack entry's lifecycle as the lower of its host's state and a cap. hostState
 * and maxState are public and set from outside; state changes only when refresh runs, so refresh
 * must follow any change to either.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/** A back stack entry's lifecycle state, refreshed from the host's state. */
public final class EntryStateHolder {
    public final Object entry;
    public Lifecycle.State hostState = Lifecycle.State.INITIALIZED;
    public Lifecycle.State maxState = Lifecycle.State.RESUMED;
    public Lifecycle.State state = Lifecycle.State.INITIALIZED;

    public EntryStateHolder(Object entry) {
        this.entry = entry;
    }

    /** The entry goes as far as its host, but never past its own maximum. */
    public final void refresh() {
        // States order DESTROYED < INITIALIZED < CREATED < STARTED < RESUMED: host RESUMED with
        // max STARTED gives STARTED, and host CREATED with max RESUMED gives CREATED.
        this.state = this.hostState.compareTo(this.maxState) < 0 ? this.hostState : this.maxState;
    }
}

/*
 * Ties one entry's last seen host state to a state holder built for it.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

/** One back stack entry: the host's state as it last saw it, and its state holder. */
public final class BackStackEntry {
    public Lifecycle.State hostState = Lifecycle.State.INITIALIZED;
    public final EntryStateHolder registry;

    public BackStackEntry() {
        // hostState is already INITIALIZED when this line runs, since field initialisers come
        // before the constructor body.
        this.registry = new EntryStateHolder(this);
    }
}

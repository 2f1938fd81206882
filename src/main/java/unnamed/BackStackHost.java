/*
 * A mutable holder whose fields callers update directly.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayDeque;

/** A navigation host: its lifecycle state, its graph (null until set) and its back stack. */
public final class BackStackHost {
    public Lifecycle.State hostState = Lifecycle.State.INITIALIZED;
    public Object graph;
    /**
     * The raw ArrayDeque rejects null entries with NullPointerException and holds any element type
     * unchecked.
     */
    public final ArrayDeque backStack = new ArrayDeque();
}

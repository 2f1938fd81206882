/*
 * Static helpers that each make a new MutableStateFlow seeded with initial. of and create do the
 * same thing, and every call returns a separate flow.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** kotlinx.coroutines MutableStateFlow(initial). */
public final class StateFactory {
    private StateFactory() {
    }

    public static MutableStateFlow<Object> of(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }

    public static MutableStateFlow<Object> create(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }
}

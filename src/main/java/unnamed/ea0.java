/*
 * Adapts StateFlow builders and context addition for Java callers, wrapping each StateFlow result
 * in y45.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;

/** kotlinx.coroutines stateIn and asStateFlow, and CoroutineContext.plus. */
public final class ea0 {
    private ea0() {
    }

    /** flow.stateIn(scope, started, initialValue). */
    @SuppressWarnings("unchecked")
    public static y45 c0(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        // The state holds initialValue until the upstream flow first emits within scope; started
        // decides when sharing begins and stops.
        return y45.of(FlowKt.stateIn((Flow<Object>) flow, scope, started, initialValue));
    }

    /** left + right: the right context's elements replace those of the same key. */
    public static CoroutineContext P(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }

    /** state.asStateFlow(): a read-only view of a MutableStateFlow. */
    @SuppressWarnings("unchecked")
    public static y45 m(MutableStateFlow<?> state) {
        // The view has no setter but still shows every later write to the given MutableStateFlow.
        return y45.of(FlowKt.asStateFlow((MutableStateFlow<Object>) state));
    }
}

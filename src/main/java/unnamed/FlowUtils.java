package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

/** kotlinx.coroutines flow and context helpers: stateIn, asStateFlow, CoroutineContext.plus. */
public final class FlowUtils {
    private FlowUtils() {
    }

    public static CoroutineContext plus(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }

    public static CoroutineContext combineContexts(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }

    public static CoroutineContext plusContext(CoroutineContext left, CoroutineContext right) {
        return left.plus(right);
    }

    /** Flow.stateIn(scope, started, initialValue): a StateFlow shared in scope. */
    @SuppressWarnings("unchecked")
    public static StateFlow<Object> stateIn(Flow<?> flow, CoroutineScope scope, SharingStarted started, Object initialValue) {
        return FlowKt.stateIn((Flow<Object>) flow, scope, started, initialValue);
    }

    /** MutableStateFlow.asStateFlow(): a read-only view. */
    @SuppressWarnings("unchecked")
    public static StateFlow<Object> asStateFlow(MutableStateFlow<?> flow) {
        return FlowKt.asStateFlow((MutableStateFlow<Object>) flow);
    }
}

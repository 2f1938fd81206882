package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** kotlinx.coroutines MutableStateFlow(initial). */
public final class MutableStateFlows {
    private MutableStateFlows() {
    }

    public static MutableStateFlow<Object> create(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }
}

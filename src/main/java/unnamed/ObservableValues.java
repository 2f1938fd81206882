package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** kotlinx.coroutines MutableStateFlow(initial). */
public final class ObservableValues {
    private ObservableValues() {
    }

    public static MutableStateFlow<Object> of(Object initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }
}

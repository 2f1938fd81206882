/*
 * Exposes collectAsState as a static call and wraps the resulting Compose state in a StateView.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.ui.StateView;

/** Compose helpers as the camera, gallery and detection screens call them. */
public final class w64 {
    private w64() {
    }

    /** StateFlow.collectAsState(): the flow's value, recomposing on each new one. */
    public static StateView i(StateFlow<?> flow, yj0 composer) {
        // Collection runs in the composition's own coroutine context, since EmptyCoroutineContext
        // adds nothing. Both flag arguments are 0.
        return new StateView(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer.composer, 0, 0));
    }
}

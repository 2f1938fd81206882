/*
 * Static bridges from the screens to Compose's stringResource and collectAsState. Each one takes
 * the real composer out of the wrapper the caller holds (Composer or qo2) and passes 0 as the
 * changed bits. The stringRes and both resolveString overloads end in the same stringResource
 * call, so they all give the same string for an id. collectAsState wraps the resulting State in a
 * StateView.
 */
package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.ui.StateView;

/** Compose helpers as the screens with readable names call them. */
public final class FlowBuilder {
    private FlowBuilder() {
    }

    /** stringResource(id). */
    public static String stringResource(int id, Composer composer) {
        return StringResources_androidKt.stringResource(id, composer.composer, 0);
    }

    /** stringResource(id, formatArgs). */
    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        return StringResources_androidKt.stringResource(id, formatArgs, composer.composer, 0);
    }

    /** stringResource(id). */
    public static String stringRes(int id, Composer composer) {
        return stringResource(id, composer);
    }

    /** stringResource(id). */
    public static String resolveString(int id, Composer composer) {
        return stringResource(id, composer);
    }

    /** stringResource(id), with the composer in the qo2 wrapper. */
    public static String resolveString(int id, qo2 composer) {
        return StringResources_androidKt.stringResource(id, composer.composer, 0);
    }

    /** StateFlow.collectAsState(): the flow's value, recomposing on each new one. */
    public static StateView collectAsState(StateFlow<?> flow, Composer composer) {
        // The two zeros are the changed and default bit masks. EmptyCoroutineContext adds nothing
        // to the context that collection runs in.
        return new StateView(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer.composer, 0, 0));
    }
}

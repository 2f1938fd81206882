/*
 * Bridges Compose state and resources through the raw composer that qo2 holds, passing 0 as the
 * changed flags each time.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.res.StringResources_androidKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.StateFlow;
import unnamed.ui.StateView;

/** Compose helpers as the settings, automation and capture screens call them. */
public final class nw3 {
    private nw3() {
    }

    /** StateFlow.collectAsState(): the flow's value, recomposing on each new one. */
    public static MutableState b(StateFlow<?> flow, qo2 composer) {
        // A StateFlow always has a value, so the initial state is the flow's current value.
        // StateView presents the result as a MutableState.
        return new StateView(SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer.composer, 0, 0));
    }

    /** stringResource(id). */
    public static String q(int id, qo2 composer) {
        // Looks up the string resource with the given id through the composer's current resources.
        return StringResources_androidKt.stringResource(id, composer.composer, 0);
    }

    /** stringResource(id, formatArgs). */
    public static String r(int id, Object[] formatArgs, qo2 composer) {
        // The formatArgs fill the resource's format specifiers in order.
        return StringResources_androidKt.stringResource(id, formatArgs, composer.composer, 0);
    }

    /** pluralStringResource(id, count, formatArgs). */
    public static String n(int id, int count, Object[] formatArgs, qo2 composer) {
        // count picks the plural form and formatArgs fill the placeholders. In English, a count of
        // 1 uses the one form.
        return StringResources_androidKt.pluralStringResource(id, count, formatArgs, composer.composer, 0);
    }
}

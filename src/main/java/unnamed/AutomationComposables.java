package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Coroutine launch helpers: kotlinx.coroutines CoroutineScope.launch with its default arguments. */
public final class AutomationComposables {
    private AutomationComposables() {
    }

    /**
     * scope.launch(context, start, block). Bit 1 of defaults leaves the context empty and bit 2
     * starts the coroutine at once (CoroutineStart.DEFAULT), as Kotlin's default arguments do.
     */
    @SuppressWarnings("unchecked")
    public static Job launchInScope(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }
}

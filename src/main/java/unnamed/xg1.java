package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx.coroutines CoroutineScope(context). */
public final class xg1 {
    private xg1() {
    }

    /** CoroutineScope(context): a scope over the context, given a Job when it has none. */
    public static ga1 d(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        return scope::getCoroutineContext;
    }
}

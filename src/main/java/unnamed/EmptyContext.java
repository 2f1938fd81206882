package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

/** Kotlin's EmptyCoroutineContext. */
public final class EmptyContext {
    public static final EmptyCoroutineContext INSTANCE = EmptyCoroutineContext.INSTANCE;

    private EmptyContext() {
    }
}

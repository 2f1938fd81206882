package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Kotlin's coroutine markers (kotlin.coroutines.intrinsics.CoroutineSingletons). A suspend call
 * returns COROUTINE_SUSPENDED when it suspended; callers compare against these very instances, so
 * they are the library's own, not copies.
 */
public final class SuspendState
{
    public static final Object COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
    public static final Object UNDECIDED = CoroutineSingletons.UNDECIDED;
    public static final Object RESUMED = CoroutineSingletons.RESUMED;
    
    private SuspendState() {
    }
}

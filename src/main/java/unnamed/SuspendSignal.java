package unnamed;

/** Kotlin's COROUTINE_SUSPENDED marker (kotlin.coroutines.intrinsics), under the name CoroutineWork reads it by. */
public final class SuspendSignal {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private SuspendSignal() {
    }
}

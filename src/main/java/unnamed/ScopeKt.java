/*
 * Wraps kotlinx.coroutines scope helpers in static methods callable from Java. The generic
 * parameters are erased through the unchecked cast, so Kotlin's suspend functions accept raw
 * Function2 and Continuation arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/** kotlinx.coroutines CoroutineScope.kt: CoroutineScope(context), coroutineScope { }, cancel(). */
public final class ScopeKt {
    private ScopeKt() {
    }

    /** CoroutineScope(context): a scope over the context, given a Job when it has none. */
    public static ga1 createScope(CoroutineContext context) {
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context);
        // The result is built from a method reference to the new scope's getCoroutineContext, so
        // it carries the same context and Job.
        return scope::getCoroutineContext;
    }

    /** coroutineScope(block): runs the block in a child scope and waits for all its children. */
    public static Object coroutineScope(Function2<?, ?, ?> block, Continuation<?> continuation) {
        // Called from Java, a suspend function returns either the block's result or the
        // coroutine-suspended marker.
        return CoroutineScopeKt.coroutineScope(cast(block), cast(continuation));
    }

    /**
     * The same call as coroutineScope under another name.
     */
    public static Object runScoped(Function2<?, ?, ?> block, Continuation<?> continuation) {
        return coroutineScope(block, continuation);
    }

    /** scope.cancel(): cancels the scope's job and so all coroutines launched in it. */
    public static void clear(CoroutineScope scope) {
        // A null cause makes the job cancel with a default CancellationException.
        CoroutineScopeKt.cancel(scope, null);
    }

    @SuppressWarnings("unchecked")
    private static <T> T cast(Object value) {
        return (T) value;
    }
}

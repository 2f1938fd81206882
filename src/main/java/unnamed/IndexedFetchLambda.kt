/*
 * Runs one call of xh.a with cache, index and the loader's spec as a coroutine body. invoke makes
 * a fresh copy through create and starts it with Unit, and started separates the first entry from
 * a resumed one.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class IndexedFetchLambda(
    val cache: xh,
    val index: Int,
    val loader: AnimatableLoader,
    completion: Continuation<Unit>,
) : AbstractSuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var started = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return IndexedFetchLambda(cache, index, loader, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as IndexedFetchLambda).invokeSuspend(Unit)
    }

    /**
     * On resume, the only work left is to rethrow a failed result. The value the call produced is
     * dropped, and Unit is returned on both paths.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when {
            started -> {
                throwOnFailure(result)
            }
            else -> {
                throwOnFailure(result)
                started = true
                // Passes the index and the loader's spec; mask 12 leaves the last two arguments at their defaults.
                if (xh.a(cache, index, loader.spec, null, null, this, 12) == coroutine_suspended) {
                    return coroutine_suspended
                }
            }
        }
        return Unit
    }
}

/*
 * Runs the collector's start call as a coroutine body. invoke builds a fresh copy through create
 * and drives its invokeSuspend once with Unit, and the started field tells a first entry from a
 * later one.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

// Starts the collector once; every mode runs the same body.
class CollectorStartLambda(
    val collector: CameraManagerImpl.CameraRedBallCollector,
    val mode: Byte,
    completion: Continuation<Unit>,
) : AbstractSuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    var started = false

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CollectorStartLambda(collector, mode, completion as Continuation<Unit>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as CollectorStartLambda).invokeSuspend(Unit)
    }

    /**
     * A later entry only rethrows a failed result. The first entry rethrows any failure, marks
     * itself started and then calls collector.start(), so start runs at most once for each copy.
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
                collector.start()

                if (Unit == coroutine_suspended) {
                    return coroutine_suspended
                }
            }
        }

        return Unit
    }
}

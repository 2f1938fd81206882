/*
 * Handles a page request together with the packed value taken from PackedPoint. If the owner is
 * enabled and has a source, it runs a TimedFrame built from the request, that value, the source
 * and the owner, then completes with Unit whatever the frame returns. invoke always builds a new
 * instance, so request and time belong to one call.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TimedSuspendLambda(val owner: SessionOwner, completion: Continuation<Any?>?): ChunkSuspendLambda(3, completion),
    TriFunction<PageRequest, PackedPoint, Continuation<Any?>?, Any?> {
    var resumed = false
    var request: PageRequest? = null
    var time = 0L
    override fun invoke(p1: PageRequest, p2: PackedPoint, p3: Continuation<Any?>?): Any? {
        val lambda = TimedSuspendLambda(owner, p3)
        lambda.request = p1
        lambda.time = p2.packedXY
        return lambda.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (resumed) {
            if (!resumed) {
                Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            CommonUtils.throwOnFailure(result)
        } else {
            CommonUtils.throwOnFailure(result)
            val pageRequest = request
            val pressTime = time
            val node = owner
            // A disabled owner leaves resumed false, and the lambda completes at once without
            // touching the source.
            if (node.enabled) {
                resumed = true
                val source = node.source
                var r: Any?
                // without a source there is nothing to run
                if (source == null) {
                    r = Unit
                } else {
                    r = CoroutineUtils.runBlockingWith(TimedFrame(pageRequest, pressTime, source, node, null), this)
                    if (r != COROUTINE_SUSPENDED) r = Unit
                }
                // Only suspension is passed up; a finished frame ends the lambda with Unit.
                if (r == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}

/*
 * Combines two values by kind. Kind 0 keeps the history entries whose id is in the second set, so
 * history a, b, c with ids {c, a} yields a, c; any other kind goes to Errors.fail().
 */
package unnamed

import com.zenrevan.lenscast.capture.model.CaptureHistory
import kotlin.coroutines.Continuation

/**
 * The transform of two combined values; kind 0: the capture history (first) and the ids pending
 * deletion (second) give the captures waiting in the trash, in history order.
 */
class PairTransformLambda(
    private val arity: Int,
    private val completion: Continuation<Any?>?,
    private val kind: Byte,
) : Function3<Any?, Any?, Continuation<Any?>, Any?> {
    override fun invoke(first: Any?, second: Any?, continuation: Continuation<Any?>): Any? = when (kind.toInt()) {
        0 -> (first as List<*>).filter { (it as CaptureHistory).id in (second as Set<*>) }
        else -> Errors.fail()
    }
}

/*
 * A suspend callable on a scope that casts target to TorchController and returns the result of
 * enable(true); completion is not kept, and other kinds throw IllegalArgumentException.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Torch work run on the main thread: kind 8 lights the torch as a deterrent (true when lit). */
class ControllerTask(
    private val target: Any,
    completion: Continuation<Any?>?,
    private val kind: Byte
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = when (kind.toInt()) {
        8 -> (target as TorchController).enable(true)
        else -> throw IllegalArgumentException("No controller task for kind $kind")
    }
}

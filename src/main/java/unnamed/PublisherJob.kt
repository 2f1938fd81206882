/*
 * Runs one of three coroutine bodies chosen by kind, all over inputScope and handler: 0 runs zw in
 * a nested coroutineScope, 1 passes ej2 to im5.o, and any other value passes four handler-bound
 * bodies to pt0.r.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class PublisherJob(
    private val inputScope: pv4,
    private val handler: GestureController,
    private val kind: Byte
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0.toByte() -> coroutineScope(zw(inputScope, handler, null, 4))
            1.toByte() -> im5.o(inputScope, ej2(handler, null))
            else -> pt0.r(
                inputScope,
                uq3(handler, 0),
                vq3(handler, 0),
                vq3(handler, 1),
                bn2(handler, 7)
            )
        }
    }
}

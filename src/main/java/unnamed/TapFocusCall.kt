/*
 * Runs a tap-to-focus request against the camera bound to the handler's camera service, throwing
 * when no camera is bound and otherwise returning null.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** LensWebHandler.setTapFocus's step on the main thread: focuses the bound camera on the normalized point; refused while none is bound. */
class TapFocusCall(
    private val handler: LensWebHandler,
    private val x: Float,
    private val y: Float,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The scope is not read, and x and y go to startFocus unchanged.
        val bound = (handler.cameraProvider as CameraService).camera ?: throw IllegalStateException("Focus not available")
        bound.device.startFocus(x, y)
        return null
    }
}

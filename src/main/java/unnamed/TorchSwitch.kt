/*
 * invoke goes from the handler's cameraProvider, which must be a CameraService, to its application
 * context, which must be a MainApplication. It returns the result of that capture controller's
 * enable call; a wrong type at either step throws ClassCastException.
 */
package unnamed

import com.zenrevan.lenscast.MainApplication
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** LensWebHandler.setTorch's step on the main thread: switches the torch through the app's torch controller (false when it can't be lit). */
class TorchSwitch(
    private val handler: LensWebHandler,
    private val enabled: Boolean,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val cameras = (handler.cameraProvider as CameraService).cameraProvider
        return (cameras.context.applicationContext as MainApplication).captureController.enable(enabled)
    }
}

/*
 * Mirrors the torch in torchOn, which enable updates on every call, and drives the torch through
 * whichever camera cameraProvider holds at that moment.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The camera's torch: it can only be lit while a camera with a flash unit is open. */
class TorchController(@JvmField val cameraProvider: CameraProvider) : CameraConditions {
    // No part of the tree produces the camera controller's ActiveStream state yet, so the
    // automation condition reads it as not streaming.
    override val streamState: StateFlow<*> = MutableStateFlow<Any?>(null)

    @JvmField val torchOn: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Switches the open camera's torch; false when no camera is open or its lens has no flash unit (the torch stays off). */
    fun enable(on: Boolean): Boolean {
        // The camera is read once, so both checks and enableTorch act on the same camera.
        val camera = cameraProvider.camera
        if (on && (camera == null || !camera.hasFlashUnit)) {
            torchOn.value = false
            return false
        }
        // Turning the torch off always returns true and clears torchOn, even with no camera open.
        // enableTorch runs only for a camera that has a flash unit.
        if (camera != null && camera.hasFlashUnit) camera.enableTorch(on)
        torchOn.value = on
        return true
    }
}

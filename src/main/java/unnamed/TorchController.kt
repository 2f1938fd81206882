package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The camera's torch: it can only be lit while a camera is open. */
class TorchController(@JvmField val cameraProvider: CameraProvider) : CameraConditions {
    // No part of the tree produces the camera controller's ActiveStream state yet, so the
    // automation condition reads it as not streaming.
    override val streamState: StateFlow<*> = MutableStateFlow<Any?>(null)

    @JvmField val torchOn: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** Switches the torch; false when no camera is open (the torch stays off). */
    fun enable(on: Boolean): Boolean {
        if (on && cameraProvider.camera == null) {
            torchOn.value = false
            return false
        }
        torchOn.value = on
        return true
    }
}

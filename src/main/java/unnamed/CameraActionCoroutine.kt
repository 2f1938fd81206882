package unnamed

import com.zenrevan.lenscast.camera.CameraViewModel

/**
 * Each kind value selects one action. Kind 7 (the preview was bound) gives the open camera the
 * stored camera settings; the other kinds are in CameraActionCoroutine2.
 */
class CameraActionCoroutine(
    private val model: CameraViewModel,
    private val kind: Byte,
) {
    suspend operator fun invoke() {
        when (kind.toInt()) {
            7 -> {
                model.cameras.applySettings(model.cameraSettings.value)
            }
            else -> throw IllegalArgumentException("CameraActionCoroutine kind $kind is in CameraActionCoroutine2")
        }
    }
}

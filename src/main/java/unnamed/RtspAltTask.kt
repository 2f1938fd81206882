/*
 * Coroutine task that collects the camera provider's error flow for as long as it runs and mirrors
 * each emission into the streaming manager's camera-blocked flag.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Follows the camera provider's error state for RtspHolder: while the camera is denied by policy
 * (error code 5, camera disabled, as behind the lock screen) the streaming manager is told the
 * camera is blocked, and told again when the error clears.
 */
class RtspAltTask(
    private val holder: RtspHolder,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any emission that is not a CameraErrorState, null included, clears the flag.
        holder.cameraProvider.errorState.collect { error ->
            holder.streamingManager.setCameraBlocked((error as? CameraErrorState)?.reason == CameraErrorReason.POLICY_DENIED)
        }
    }
}

/*
 * Recovery's shared vocabulary: the action a reset took, that action paired with an optional bound
 * flag, and aliases for the camera host and the watched state type.
 */
package unnamed

/** What a camera reset came to (CameraRecoveryController.resetCameraResponse reports it). */
enum class CameraRecoveryAction {
    REBIND,
    REBOOT_REQUIRED,
    WAIT_CAMERA_ADDED,
    CAMERAX_HANDLES,
}

/** The outcome of one camera reset: what was done, and whether a camera is bound after it (null: not known). */
data class CameraRecoveryResult(@JvmField val action: CameraRecoveryAction, @JvmField val bound: Boolean?)

/** The camera's host for recovery: the app's CameraService binds the selected lens. */
typealias CameraHost = CameraService

/** A read-only state (a StateFlow) that recovery watches. */
typealias StateSource = kotlinx.coroutines.flow.StateFlow<*>

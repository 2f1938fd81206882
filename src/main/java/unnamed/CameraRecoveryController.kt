package unnamed

import android.content.Context
import android.content.Intent
import android.os.BatteryManager
import com.zenrevan.lenscast.streaming.model.CameraResetResponse
import com.squareup.moshi.JsonAdapter

/**
 * Camera recovery helpers: battery property reads and the JSON response for a
 * camera reset. The slots are untyped because the graph-wired constructor
 * fills them with scoped providers instead.
 */
class CameraRecoveryController {
    /**
     * Readers cast each slot at the point of use. A cast only matches the form that the building
     * constructor stored, either a direct value or a scoped provider.
     */
    val context: Any
    val cameraHost: Any
    val cameraSession: Any
    val firstStateSource: Any
    val secondStateSource: Any
    val contextAction: Any
    val thirdStateSource: Any
    val resetCamera: Any
    val fourthStateSource: Any
    val fifthStateSource: Any
    val firstLazyValue: Any
    val secondLazyValue: Any
    val resetResponseAdapter: Any

    constructor(
        context: Context,
        cameraHost: CameraHost,
        cameraSession: CameraSession,
        firstStateSource: StateSource,
        secondStateSource: StateSource,
        thirdStateSource: StateSource,
        resetCamera: suspend () -> CameraRecoveryResult,
        fourthStateSource: StateSource,
        fifthStateSource: StateSource
    ) {
        val action = ContextAction(context, 7)
        this.context = context
        this.cameraHost = cameraHost
        this.cameraSession = cameraSession
        this.firstStateSource = firstStateSource
        this.secondStateSource = secondStateSource
        contextAction = action
        this.thirdStateSource = thirdStateSource
        this.resetCamera = resetCamera
        this.fourthStateSource = fourthStateSource
        this.fifthStateSource = fifthStateSource
        // These three are built on first read and then cached. resetResponseAdapter is first read
        // when resetCameraResponse runs.
        firstLazyValue = lazy(LazyValueFactory(6))
        secondLazyValue = lazy(LazyValueFactory(7))
        resetResponseAdapter = lazy(LazyValueFactory(8))
    }

    /** Reads a [BatteryManager] property; null when unavailable or reported as [Int.MIN_VALUE]. */
    fun getBatteryProperty(id: Int): Int? =
        ((context as Context).getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)
            ?.runCatching { getIntProperty(id) }
            ?.getOrNull()
            ?.takeIf { it != Int.MIN_VALUE }

    /** Runs the camera reset and serializes the outcome as a [CameraResetResponse]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun resetCameraResponse(): Any? {
        val result = (resetCamera as suspend () -> CameraRecoveryResult)()
        val adapter = (resetResponseAdapter as Lazy<*>).value as JsonAdapter<CameraResetResponse>
        // A rebind only counts as failed when the bind is known not to have happened.
        val response = if (result.action == CameraRecoveryAction.REBIND && result.bound != false) {
            CameraResetResponse(true, "REBIND")
        } else when (result.action) {
            // Only reached when bound is false, because the check above took every other REBIND
            // result, including a null bound.
            CameraRecoveryAction.REBIND -> CameraResetResponse(
                false, "REBIND", "rebind_denied",
                "The camera rebind was attempted but the bind did not land (for example the device is locked). Unlock the device or retry."
            )
            CameraRecoveryAction.REBOOT_REQUIRED -> CameraResetResponse(
                false, "REBOOT_REQUIRED", "reboot_required",
                "Camera fatal error \u2014 reboot the device."
            )
            CameraRecoveryAction.WAIT_CAMERA_ADDED -> CameraResetResponse(
                false, "WAIT_CAMERA_ADDED", "camera_removed",
                "The camera hardware was removed (unplugged). Reconnect it; LensCast rebinds when it returns."
            )
            else -> CameraResetResponse(
                false, "CAMERAX_HANDLES", "rebind_budget_spent",
                "The camera rebind budget is spent without an observed recovery. Reboot the device if the camera stays down."
            )
        }
        return adapter.toJson(response)
    }
}

/** Returns the int extra [name], or null when the intent or extra is missing or holds [Int.MIN_VALUE]. */
fun Intent?.getIntExtraOrNull(name: String): Int? {
    // Returning early here keeps a missing extra from coming back as the default below.
    if (this == null || !hasExtra(name)) return null
    // An extra actually stored as Int.MIN_VALUE matches the default, so it also yields null.
    val value = getIntExtra(name, Int.MIN_VALUE)
    return if (value == Int.MIN_VALUE) null else value
}

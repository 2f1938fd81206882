/*
 * Holds one opened camera device in a state flow, plus an owner count that keeps it alive. The
 * expected order is prepare, then bind, then attachOwner, since attaching fails while no device is
 * bound. runKeepAlive returns once the device is gone or the count reaches zero. release closes
 * the device and clears both flows, and reinitialize is release, prepare and bind in that order.
 */
package unnamed

import android.content.Context
import android.util.Log
import com.zenrevan.lenscast.MainApplication
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import standin.TestPatternCamera

/**
 * The app's camera session for streaming (the library copy of the same name, CameraSession.java,
 * is another class). It is enabled once prepared and bound to the camera of the selected lens;
 * owners (the streaming keep-alive) attach to it, and it stays bound while one is attached.
 * stateFlow tells whether it is enabled; cameraFlow holds the bound camera (null when none).
 */
class CameraSession(@JvmField val context: Context) {
    private val lensStore = LensStore(context)
    private val enabled = MutableStateFlow(false)
    private val camera = MutableStateFlow<Any?>(null)

    @JvmField
    val stateFlow: Flow<Boolean> = enabled

    @JvmField
    val cameraFlow: ValueFlow = ValueFlow(camera)

    /**
     * The state the streaming session reads when it starts: the battery ceiling the camera should
     * stream under (the battery monitor's; null: none yet).
     */
    @JvmField
    val sessionState = State(context)

    class State(context: Context) {
        @JvmField
        val batteryCeiling: StateFlow<BatteryCeiling?> = (context.applicationContext as MainApplication).batteryMonitor().ceiling
    }

    /**
     * Volatile because runKeepAlive reads it without the lock; every change goes through a
     * synchronized method.
     */
    @Volatile
    private var owners = 0

    fun isEnabled(): Boolean = enabled.value

    /** Frames per second the bound camera delivers; 0 when none is bound. */
    fun currentFrameRate(): Int = if (camera.value != null) 30 else 0

    fun prepare() {
        enabled.value = true
    }

    /** Binds the camera of the selected lens; fails when that lens is missing. */
    fun bind() {
        val lens = lensStore.selectedLens()
        // A null from open throws IllegalStateException here, before the settings or the flow are
        // touched, so a failed bind leaves the previous device in the flow.
        val device = TestPatternCamera.open(lens) ?: error("Camera $lens not available")
        CameraProvider.applyCameraSettings(context, device)
        camera.value = device
        Log.d("CameraSession", "bound lens $lens")
    }

    /**
     * Attaches an owner that keeps the session bound; false when no camera is bound. A camera whose
     * device was closed under the session is bound again first, as rebinding the use cases reopens it.
     */
    @Synchronized
    fun attachOwner(): Boolean {
        if (camera.value == null) return false
        // A failed rebind is caught here and answers false without counting the owner.
        if (TestPatternCamera.current() == null && runCatching { bind() }.isFailure) return false
        owners++
        return true
    }

    @Synchronized
    fun detachOwner() {
        // Extra detaches stop at zero.
        if (owners > 0) owners--
    }

    @Synchronized
    fun releaseOwner() {
        owners = 0
    }

    /** Suspends while the session is bound and owned. */
    suspend fun runKeepAlive() {
        // Checks once a second, so a release or the last detach ends it within about a second;
        // with no owner at the call it returns at once.
        while (camera.value != null && owners > 0) delay(1000L)
    }

    /** Rebinds the camera after a failure. */
    fun reinitialize() {
        release()
        prepare()
        // If this bind throws, the session is left enabled with no camera.
        bind()
    }

    fun release() {
        if (camera.value != null) TestPatternCamera.close()
        camera.value = null
        enabled.value = false
    }
}

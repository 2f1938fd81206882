package unnamed

import com.zenrevan.lenscast.capture.model.RecordingConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Bounded recordings started by detection: one at a time, on the open camera, ending by itself
 * after the configured duration (0 = until [stopRecording]).
 */
class RecordingController(private val cameraProvider: CameraProvider, private val scope: CoroutineScope) : RecordingConditions {
    /** Whether a recording runs (`recordingActive.state`). */
    class ActiveFlag {
        @JvmField val state: MutableStateFlow<Boolean> = MutableStateFlow(false)
    }

    @JvmField val recordingActive: ActiveFlag = ActiveFlag()

    /** The automation conditions read whether a recording runs. */
    override val active: FlowState = object : FlowState {
        override val flow: StateFlow<*> = recordingActive.state
    }
    @JvmField val lock: Any = Any()
    @JvmField var scheduledJob: Job? = null

    /** Throws when no camera is open or a recording already runs. */
    fun startRecording(config: RecordingConfig) {
        synchronized(lock) {
            check(cameraProvider.camera != null) { "No camera is open" }
            check(!recordingActive.state.value) { "A recording is already running" }
            recordingActive.state.value = true
            val seconds = config.durationSeconds
            scheduledJob = if (seconds > 0L) {
                scope.launch {
                    delay(seconds * 1000L)
                    stopRecording()
                }
            } else {
                null
            }
        }
    }

    fun stopRecording() {
        synchronized(lock) {
            scheduledJob?.cancel()
            scheduledJob = null
            recordingActive.state.value = false
        }
    }
}

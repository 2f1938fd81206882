/*
 * Turns each CaptureStatus into at most one start or stop of a recording segment, under one lock
 * so that overlapping status updates act one at a time. Two fields carry state between calls:
 * segmentRunning marks a recording this controller started, and cooldownJob marks a pending retry
 * after a failed start. Turning the setting off clears both and stops only a segment of its own.
 * Turning it on starts a segment only when nothing is recording and no retry is waiting.
 */
package unnamed

import com.zenrevan.lenscast.capture.model.RecordingConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Continuous recording (the continuous_recording setting): while it is on, the camera records in
 * segments of continuous_segment_minutes, one after the other. StreamingManager builds it and
 * launches its observer (CaptureSyncJob kind 1 = CaptureStateSync.observeCaptureState), which
 * calls [handleRequest] with a fresh [CaptureStatus] whenever the setting, the segment length, the
 * audio setting or the recording state changes. A segment that could not start (no open camera,
 * another recording running) is tried again after a cooldown (CaptureSyncJob kind 0).
 */
class ContinuousRecordingController(
    settings: SettingsStore,
    @JvmField val recordings: RecordingController,
) {
    /** The settings continuous recording follows. */
    class Inputs(
        @JvmField val recordingState: StateFlow<Boolean>,
        @JvmField val frameRateState: StateFlow<Int>,
        @JvmField val flagState: StateFlow<Boolean>,
    )

    /** Whether a recording runs (`configState`). */
    class RecordingState(@JvmField val configState: StateFlow<Boolean>)

    /**
     * Built from the settings store in this order: the on/off setting, the segment minutes and the
     * audio setting, under the field names recordingState, frameRateState and flagState.
     */
    @JvmField val recorder: Inputs = Inputs(
        settings.state(CONTINUOUS_RECORDING),
        settings.state(CONTINUOUS_SEGMENT_MINUTES),
        settings.recordingSettings.audioEnabled,
    )
    @JvmField val coordinator: RecordingState = RecordingState(recordings.recordingActive.state)
    /**
     * SupervisorJob keeps one failed child, such as a cooldown job, from cancelling the scope and
     * the jobs launched after it.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    @JvmField val lock: Any = Any()
    @JvmField var cooldownJob: Job? = null
    /** Whether the running recording is a segment this controller started. */
    @JvmField var segmentRunning: Boolean = false

    fun handleRequest(status: CaptureStatus) {
        synchronized(lock) {
            if (!status.enabled) {
                cooldownJob?.cancel()
                cooldownJob = null
                // A recording started by someone else leaves segmentRunning false, so turning the
                // setting off does not stop it.
                if (segmentRunning && status.recording) {
                    recordings.stopRecording()
                }
                segmentRunning = false
                return
            }
            if (status.recording) {
                return
            }
            segmentRunning = false
            if (cooldownJob != null) {
                return
            }
            try {
                // The length is the minutes times 60, so the default 15 gives 900. Exceptions
                // other than IllegalStateException are not caught here and leave handleRequest.
                recordings.startRecording(RecordingConfig(status.segmentMinutes * 60L, 0L, RecordingQuality.HIGH, status.includeAudio, null, RecordingTrigger.MANUAL))
                segmentRunning = true
            } catch (e: IllegalStateException) {
                cooldownJob = scope.launch { CaptureSyncJob(this@ContinuousRecordingController, null, 0).invoke(this) }
            }
        }
    }

    companion object {
        @JvmField val CONTINUOUS_RECORDING = SettingsStore.booleanSetting("continuous_recording", false)
        /** Bounds as the settings API gives them (5 to 60 minutes). */
        @JvmField val CONTINUOUS_SEGMENT_MINUTES = SettingsStore.intSetting("continuous_segment_minutes", 15, 5, 60)
    }
}

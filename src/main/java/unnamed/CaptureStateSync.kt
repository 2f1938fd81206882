/*
 * Feeds the recorder's recording, frame-rate and flag states plus the coordinator's config to
 * handleRequest as a CaptureStatus, either as one snapshot after a wait or as a stream that emits
 * whenever any of the four changes.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine

internal suspend fun syncCaptureState(session: ContinuousRecordingController) {
    delay(5_050)
    // cooldownJob is cleared under session.lock before the snapshot is read.
    synchronized(session.lock) {
        session.cooldownJob = null
    }
    val recording = session.recorder.recordingState.value
    val rate = session.recorder.frameRateState.value
    val flag = session.recorder.flagState.value
    val config = session.coordinator.configState.value
    session.handleRequest(CaptureStatus(recording, rate, flag, config))
}

internal suspend fun observeCaptureState(session: ContinuousRecordingController) {
    combine(
        session.recorder.recordingState,
        session.recorder.frameRateState,
        session.recorder.flagState,
        session.coordinator.configState,
    ) { recording, rate, flag, config ->
        CaptureStatus(recording, rate, flag, config)
    }.collect(StateDispatcher(session))
}

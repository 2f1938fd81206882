/*
 * Runs one capture-state routine on a ContinuousRecordingController as a suspend block.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The continuous-recording state jobs (CaptureStateSync.kt): kind 0 clears the cooldown and
 * reports the capture status once, kind 1 reports it on every change of its inputs.
 */
class CaptureSyncJob(
    private val session: ContinuousRecordingController,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Every kind other than 0 runs observeCaptureState. The scope argument is not read.
        if (kind.toInt() == 0) syncCaptureState(session) else observeCaptureState(session)
    }
}

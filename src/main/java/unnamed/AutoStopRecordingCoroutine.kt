/*
 * Waits out whatever remains of the configured recording duration, then stops the recording
 * through RecordingService, but only if this job still owns the same session. Ownership is checked
 * and cleared under session.lock, which also guards sessionId, stopRequested and recordingJob.
 * When repeating is configured and the session is unchanged, it then launches repeatRecording in
 * the session's scope.
 */
package unnamed

import android.content.Intent
import com.zenrevan.lenscast.capture.RecordingService
import com.zenrevan.lenscast.capture.model.RecordingConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

public class AutoStopRecordingCoroutine(
    private val config: RecordingConfig,
    private val startTimeMillis: Long,
    private val session: RecordingService,
    private val sessionId: Int
) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        // The job running this block, later compared with session.ownerJob to detect that a newer
        // job has taken over.
        val currentJob = coroutineContext[Job]
        // toLong() comes before the multiply so large second counts cannot overflow Int.
        val durationMs = config.durationSeconds.toLong() * 1000L
        val elapsedMs = System.currentTimeMillis() - startTimeMillis
        // Example: a 30 s duration started 12,000 ms ago gives 30,000 - 12,000 = 18,000 ms to
        // wait, and if the time has already passed the result is zero or negative and the stop
        // happens at once.
        val remainingDelay = durationMs - elapsedMs
        
        if (remainingDelay > 0) {
            delay(remainingDelay)
        }
        
        synchronized(session.lock) {
            // A replaced owner job or a changed sessionId means another start or stop took over,
            // so this run returns without stopping anything.
            val isValidJob = !(session.ownerJob !== currentJob || session.sessionId != sessionId)
            if (isValidJob) {
                session.ownerJob = null
                session.stopRequested = true
            } else {
                return
            }
        }
        
        val intentStop = Intent(session.context, RecordingService::class.java).apply {
            action = "com.example.lenscast.STOP_RECORDING"
        }
        
        session.sendIntent(intentStop, false)
        // Starts the next recording of the same session when repeating is configured
        synchronized(session.lock) {
            // sendIntent runs outside the lock, so the session id is checked again before
            // repeating.
            val canRepeat = session.sessionId == sessionId
            if (canRepeat && config.repeatIntervalSeconds > 0) {
                // The old recordingJob is cancelled before it is replaced, so only the new one is
                // kept.
                session.recordingJob?.cancel()
                session.recordingJob = session.scope.launch { session.repeatRecording(config, sessionId) }
            }
        }
    }
}

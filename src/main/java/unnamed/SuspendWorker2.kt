package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock

/**
 * Stops one kind of capture on [host] and then refreshes the matching status
 * of [target] while holding its mutex. [kind] picks the capture:
 * 0 recording schedule, 1 interval capture, anything else recording.
 */
class SuspendWorker2(
    private val host: AutomationWriteHandler,
    private val target: CaptureController,
    private val kind: Byte
) {
    /** Cancellation is rethrown; any other failure is ignored. */
    suspend operator fun invoke() {
        // Cancellation handling must stay first: CancellationException is an Exception, so the
        // catch-all below would otherwise swallow it and the coroutine would carry on as if never
        // cancelled.
        try {
            when (kind.toInt()) {
                0 -> {
                    // The host call runs outside the mutex; only the request-id bump and status
                    // refresh are serialized.
                    host.cancelRecordingSchedule()
                    target.recordingStatusMutex.withLock {
                        // The bump and refresh happen under one lock, so no other holder of
                        // recordingStatusMutex sees one without the other.
                        target.recordingStatusRequestId.incrementAndGet()
                        target.applyRecordingStatus()
                    }
                }
                1 -> {
                    host.stopIntervalCapture()
                    target.intervalStatusMutex.withLock {
                        target.intervalStatusRequestId.incrementAndGet()
                        target.updateIntervalStatus()
                    }
                }
                else -> {
                    host.stopRecording()
                    target.recordingStatusMutex.withLock {
                        target.recordingStatusRequestId.incrementAndGet()
                        target.applyRecordingStatus()
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ignore: Exception) {
        }
    }
}

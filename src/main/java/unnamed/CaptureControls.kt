/*
 * Declares the capture controls and their status types, plus the pieces a companion controller
 * builds its polled flows and commands from. CaptureStatusTicker is the body of a StatusTickFlow
 * that polls one status every two seconds and emits a tick. TickSampler pairs those ticks with a
 * state flow, and CaptureStatusFlow drops repeats of the sampled value. RecordingStart and
 * PhotoCapture send one command through AutomationWriteHandler and swallow every failure but
 * cancellation; CaptureStop hands its work to SuspendWorker2.
 */
package unnamed

import com.zenrevan.lenscast.capture.model.IntervalCaptureConfig
import com.zenrevan.lenscast.capture.model.RecordingConfig
import com.zenrevan.lenscast.companion.client.dto.RecordingStartRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.withLock

/**
 * A device's interval capture and recording as a screen steers them ([CaptureController] on a
 * companion device): their polled states and the commands, each a no-op where not capable.
 */
interface CaptureControls {
    val intervalStatus: StateFlow<IntervalCaptureUiState>
    val recordingStatus: StateFlow<RecordingUiState>
    val intervalCount: StateFlow<Long>
    val errorLingoKey: StateFlow<String?>
    val isCapturing: StateFlow<Boolean>
    val isPaused: StateFlow<IntervalPhase?>
    val isIntervalCaptureCapable: Boolean
    val isRecordingCapable: Boolean
    val isTimelapseCapable: Boolean
    val isOverlayVisible: Boolean

    fun startIntervalCapture(config: IntervalCaptureConfig)

    fun startRecording(config: RecordingConfig)

    fun startRecordingForced(config: RecordingConfig)

    /** Stops the interval capture. */
    fun takeSnapshot()

    fun stopRecording()

    /** Cancels a scheduled recording's start. */
    fun pauseRecording()

    /** Has the device take a photo. */
    fun resumeRecording()

    fun onPreviewResumed(paused: Boolean)

    fun onDetach()
}

/** The interval capture's state: not read yet, idle, or running with its progress. */
sealed interface IntervalCaptureUiState

object IntervalStatusLoading : IntervalCaptureUiState

object IntervalStatusIdle : IntervalCaptureUiState

data class IntervalStatusActive(val progress: IntervalProgress) : IntervalCaptureUiState

/** A running interval capture: running, and the photos it has taken. */
data class IntervalProgress(val running: Boolean, val count: Int)

/** The recording's state: not read yet, or read ([RecordingStatusActive]). */
sealed interface RecordingUiState

object RecordingStatusIdle : RecordingUiState

data class RecordingStatusActive(val state: RemoteRecordingState) : RecordingUiState

/** A device's recording as read at one time: recording and for how long, or the start time still ahead of a schedule. */
data class RemoteRecordingState(val recording: Boolean, val elapsedSeconds: Int, val startsAtMs: Long?)

/** A paused interval capture's phase; a companion device reports none. */
interface IntervalPhase

/** No error. */
object lz6 {
    /**
     * A val with no other assignment, so it always reads null.
     */
    @JvmField val a: String? = null
}

/** The state flows' sampling: [state]'s latest value again on each of [ticks]. */
object TickSampler {
    /**
     * combine waits for a first value from both flows, then re-emits the latest state on every
     * tick even when it has not changed: ticks 1, 2, 3 with the state idle throughout give idle
     * three times.
     */
    fun <T> sample(ticks: Flow<Long>, state: Flow<T>): Flow<T> = combine(ticks, state) { _, value -> value }
}

/** A controller's state flow: the sampled values, each change once (kind: which of its states). */
class CaptureStatusFlow<T>(upstream: Flow<T>, controller: CaptureController, kind: Int) :
    Flow<T> by upstream.distinctUntilChanged()

/** The ticks that [block] emits as a flow (kind: the caller's merged-lambda case). */
class StatusTickFlow(block: suspend FlowCollector<Long>.() -> Unit, kind: Int) : Flow<Long> by flow(block)

/**
 * A controller's status poll: kind 0 reads the interval capture's status, kind 1 the recording's,
 * every two seconds, and emits a tick after each read.
 */
class CaptureStatusTicker(
    private val controller: CaptureController,
    completion: Any?,
    private val kind: Byte,
) : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        // The read comes before each emit, so a collector sees a tick only after the status it
        // marks was polled; the first tick is 1.
        var tick = 0L
        // There is no exit condition; the loop stops when collection is cancelled, as delay throws
        // at that point.
        while (true) {
            // Any kind other than 0 polls the recording.
            if (kind.toInt() == 0) controller.pollIntervalStatus() else controller.pollRecordingStatus()
            collector.emit(++tick)
            delay(2000L)
        }
    }
}

/**
 * Starts a recording on the device, then reads its status again under the status lock: kind 1 as
 * [config] says (a start time still ahead schedules it), kind 0 at once.
 */
class RecordingStart(
    private val client: AutomationWriteHandler,
    private val config: RecordingConfig,
    private val controller: CaptureController,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Kind 0 sends a null start time; any other kind passes the config's startTimeMs as it
            // is.
            val startTimeMs = if (kind.toInt() == 0) null else config.startTimeMs
            client.startRecording(RecordingStartRequest(config.durationSeconds, config.repeatIntervalSeconds,
                config.quality.name, config.includeAudio, startTimeMs))
            // The request id is bumped and the status applied while recordingStatusMutex is held,
            // so no other holder of that lock runs between the two.
            controller.recordingStatusMutex.withLock {
                controller.recordingStatusRequestId.incrementAndGet()
                controller.applyRecordingStatus()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (ignore: Exception) {
        }
    }
}

/** Stops a capture on the device: SuspendWorker2 of the same kind (0 the schedule, 1 the interval capture, 2 the recording). */
class CaptureStop(
    private val client: AutomationWriteHandler,
    private val controller: CaptureController,
    completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs SuspendWorker2 with the same client, controller and kind; completion is not passed on.
     */
    override suspend fun invoke(scope: CoroutineScope) = SuspendWorker2(client, controller, kind)()
}

/** Has the device take a photo; a failure but cancellation is dropped. */
class PhotoCapture(private val client: AutomationWriteHandler, completion: Any?, kind: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            client.captureNow()
        } catch (e: CancellationException) {
            throw e
        } catch (ignore: Exception) {
        }
    }
}

/*
 * Forwards capture commands to an optional client and exposes the remote interval and recording
 * status as eagerly started state flows. Each command checks the client and a capability flag,
 * then launches a coroutine in scope and returns at once. Status arrives through the poll and
 * update methods, which write the private MutableStateFlows. Ticker flows are sampled with those
 * private flows and passed through CaptureStatusFlow, and the results are published as
 * intervalStatus, recordingStatus and intervalCount. A failed status request leaves the last
 * published state in place.
 */
package unnamed

import com.zenrevan.lenscast.capture.model.IntervalCaptureConfig
import com.zenrevan.lenscast.capture.model.RecordingConfig
import com.zenrevan.lenscast.companion.client.dto.IntervalCaptureStatus
import com.zenrevan.lenscast.companion.client.dto.RecordingStatus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger

/**
 * [CaptureControls] backed by the companion client.
 *
 * Capture commands are forwarded to the client when it is present and the matching
 * capability is enabled; the remote interval capture and recording status are mirrored
 * into state flows.
 */
class CaptureController(
    val client: AutomationWriteHandler?,
    val intervalCapable: Boolean,
    val recordingCapable: Boolean,
    val timelapseCapable: Boolean,
    val scope: CoroutineScope,
) : CaptureControls {

    /**
     * Starts as IntervalStatusLoading until a status request succeeds.
     */
    val _intervalStatus = MutableStateFlow<IntervalCaptureUiState>(IntervalStatusLoading)
    /**
     * Read before and after each polled request. A poll writes only if the counter is unchanged
     * once the mutex is held.
     */
    val intervalStatusRequestId = AtomicInteger(0)
    val intervalStatusMutex = Mutex()

    /**
     * Eager sharing starts the ticker and the sampling as soon as the controller is built. The
     * flow reports IntervalStatusLoading until the first upstream emission.
     */
    override val intervalStatus: StateFlow<IntervalCaptureUiState> =
        CaptureStatusFlow(
            TickSampler.sample(StatusTickFlow(CaptureStatusTicker(this, null, 0), 7).stateIn(scope, SharingStarted.Eagerly, 0L), _intervalStatus),
            this,
            0,
        ).stateIn(scope, SharingStarted.Eagerly, IntervalStatusLoading)

    val _recordingStatus = MutableStateFlow<RecordingUiState>(RecordingStatusIdle)
    val _recordingDurationMs = MutableStateFlow(0L)
    val recordingStatusRequestId = AtomicInteger(0)
    val recordingStatusMutex = Mutex()

    override val recordingStatus: StateFlow<RecordingUiState>

    override val intervalCount: StateFlow<Long>

    init {
        // recordingStatus and intervalCount share this one ticker, while interval status has its
        // own. This block must stay below the declarations of _recordingStatus and
        // _recordingDurationMs, because initializers run in declaration order.
        val ticker = StatusTickFlow(CaptureStatusTicker(this, null, 1), 7).stateIn(scope, SharingStarted.Eagerly, 0L)
        recordingStatus = CaptureStatusFlow(TickSampler.sample(ticker, _recordingStatus), this, 1)
            .stateIn(scope, SharingStarted.Eagerly, RecordingStatusIdle)
        // intervalCount is derived from _recordingDurationMs, the millisecond value written by the
        // recording status methods.
        intervalCount = CaptureStatusFlow(TickSampler.sample(ticker, _recordingDurationMs), this, 2)
            .stateIn(scope, SharingStarted.Eagerly, 0L)
    }

    override val errorLingoKey = MutableStateFlow(lz6.a)

    override val isCapturing = MutableStateFlow(false)

    override val isPaused = MutableStateFlow<IntervalPhase?>(null)

    override val isIntervalCaptureCapable: Boolean get() = intervalCapable
    override val isRecordingCapable: Boolean get() = recordingCapable
    override val isTimelapseCapable: Boolean get() = timelapseCapable
    /**
     * No overlay is reported, whatever the capability flags are.
     */
    override val isOverlayVisible: Boolean get() = false

    override fun startIntervalCapture(config: IntervalCaptureConfig) {
        // With no client, or with the gating flag false, a command returns silently without
        // updating any state.
        val c = client ?: return
        if (!timelapseCapable) return
        scope.launch(block = CoroutineWork3(c, config, this, null, 7))
    }

    override fun startRecording(config: RecordingConfig) {
        val c = client ?: return
        if (!recordingCapable) return
        scope.launch(block = RecordingStart(c, config, this, null, 1))
    }

    /**
     * Differs from startRecording only in the final RecordingStart argument, 0 instead of 1.
     */
    override fun startRecordingForced(config: RecordingConfig) {
        val c = client ?: return
        if (!recordingCapable) return
        scope.launch(block = RecordingStart(c, config, this, null, 0))
    }

    override fun takeSnapshot() {
        val c = client ?: return
        if (!timelapseCapable) return
        // takeSnapshot, stopRecording and pauseRecording all launch CaptureStop, with final
        // arguments 1, 2 and 0.
        scope.launch(block = CaptureStop(c, this, null, 1))
    }

    override fun stopRecording() {
        val c = client ?: return
        if (!recordingCapable) return
        scope.launch(block = CaptureStop(c, this, null, 2))
    }

    override fun pauseRecording() {
        val c = client ?: return
        if (!recordingCapable) return
        scope.launch(block = CaptureStop(c, this, null, 0))
    }

    override fun resumeRecording() {
        val c = client ?: return
        if (!intervalCapable) return
        scope.launch(block = PhotoCapture(c, null, 1))
    }

    override fun onPreviewResumed(paused: Boolean) = Unit
    override fun onDetach() = Unit

    // region status polling

    suspend fun pollIntervalStatus() {
        val c = client ?: return
        // Captured before the suspending call so that a write made in the meantime can be detected
        // afterward.
        val requestId = intervalStatusRequestId.get()
        val dto: IntervalCaptureStatus? = try {
            c.getIntervalCaptureStatus()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (dto == null) return

        intervalStatusMutex.withLock {
            // A newer request may have superseded this poll.
            if (intervalStatusRequestId.get() == requestId) {
                // For example, isRunning true with 12 completed captures becomes
                // IntervalStatusActive(IntervalProgress(true, 12)), and isRunning false becomes
                // IntervalStatusIdle.
                _intervalStatus.value =
                    if (dto.isRunning) IntervalStatusActive(IntervalProgress(true, dto.completedCaptures)) else IntervalStatusIdle
            }
        }
    }

    /**
     * Same mapping as pollIntervalStatus, but it takes no mutex and does no request id check, so
     * it always writes.
     */
    suspend fun updateIntervalStatus() {
        val c = client ?: return
        val dto: IntervalCaptureStatus? = try {
            c.getIntervalCaptureStatus()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (dto == null) return
        _intervalStatus.value =
            if (dto.isRunning) IntervalStatusActive(IntervalProgress(true, dto.completedCaptures)) else IntervalStatusIdle
    }

    suspend fun pollRecordingStatus() {
        val c = client ?: return
        val requestId = recordingStatusRequestId.get()
        val dto: RecordingStatus? = try {
            c.getRecordingStatus()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (dto == null) return
        recordingStatusMutex.withLock {
            // A newer request may have superseded this poll.
            if (recordingStatusRequestId.get() == requestId) {
                // The state is computed from the DTO and the current wall clock time.
                _recordingStatus.value = RecordingStatusActive(TimeCalc.recordingState(dto, System.currentTimeMillis()))
                // The value is widened to Long before multiplying, so large second counts cannot
                // overflow an Int. For example, 90 seconds gives 90000 ms.
                val previewIntervalMs = dto.elapsedSeconds.toLong() * 1000L
                _recordingDurationMs.value = previewIntervalMs
            }
        }
    }

    /**
     * Writes unconditionally, unlike pollRecordingStatus, which takes the mutex and the request id
     * check.
     */
    suspend fun applyRecordingStatus() {
        val c = client ?: return
        val dto: RecordingStatus? = try {
            c.getRecordingStatus()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        if (dto == null) return
        _recordingStatus.value = RecordingStatusActive(TimeCalc.recordingState(dto, System.currentTimeMillis()))
        val previewIntervalMs = dto.elapsedSeconds.toLong() * 1000L
        _recordingDurationMs.value = previewIntervalMs
    }

    // endregion
}

package unnamed

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import com.zenrevan.lenscast.capture.IntervalCaptureWorker
import com.zenrevan.lenscast.capture.model.IntervalCaptureConfig
import com.zenrevan.lenscast.capture.model.RecordingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The capture screen's view model, the version CaptureScreenKt reads (fields i to o, built by bb0
 * from the app's objects): photos through the app's photo capture (MediaSaveOwner), recordings
 * through its RecordingController, interval capture through the app's IntervalCaptureWorker chain.
 * (com.zenrevan.lenscast.capture.CaptureViewModel is another version, on a CaptureRepository that
 * no file holds; it stays out of the build.)
 */
class CaptureViewModel(
    private val context: Context,
    private val recordings: RecordingController,
    private val photos: MediaSaveOwner,
    captures: CameraRepository2,
    streaming: StreamingManager,
) : ViewModel() {
    /** Whether a recording runs. */
    @JvmField val i: StateFlow<Boolean> = recordings.recordingActive.state

    /** The capture history: the app's photos and recordings, newest first. */
    @JvmField val j: StateFlow<*> = captures.history

    /** The scheduled recording start (iq3). */
    @JvmField val k = MutableStateFlow<iq3>(fq3.a)

    /** Whether the app streams (web, RTMP, WHEP or an active stream). */
    @JvmField val l: StateFlow<*> = streaming.streamStateFlow

    /** The recording settings (defaults: no time limit, HIGH, with audio, no start time). */
    @JvmField val n = MutableStateFlow(RecordingConfig(0L, 0L, null, false, null, null, 63, null))

    /** The interval capture settings (defaults: every 5 s, 100 photos). */
    @JvmField val o = MutableStateFlow(IntervalCaptureConfig())

    /** Whether the interval capture's work chain runs. */
    @JvmField val intervalRunning = MutableStateFlow(false)

    private var scheduled: Job? = null

    init {
        viewModelScope.launch {
            WorkManager.getInstance(context).getWorkInfosForUniqueWorkFlow(IntervalCaptureWorker.WORK_NAME)
                .collect { infos -> intervalRunning.value = infos.any { !it.state.isFinished } }
        }
    }

    fun takePhoto() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                runCatching { photos.takePhoto() }.exceptionOrNull()?.let { Log.w(TAG, "Photo failed: ${it.message}") }
            }
        }
    }

    /** Starts or stops the interval capture with the current interval settings. */
    fun toggleInterval() {
        if (intervalRunning.value) {
            WorkManager.getInstance(context).cancelUniqueWork(IntervalCaptureWorker.WORK_NAME)
        } else {
            val config = o.value
            IntervalCaptureWorker.enqueue(context, config.intervalSeconds, config.totalCaptures, 0)
        }
    }

    fun updateRecordingConfig(config: RecordingConfig) {
        n.value = config
    }

    fun updateIntervalConfig(config: IntervalCaptureConfig) {
        o.value = config
    }

    /**
     * Starts a recording with the current settings, or, when they carry a start time still to come,
     * waits for it (k holds the time meanwhile).
     */
    fun startRecording() {
        val config = n.value
        val start = config.startTimeMs
        scheduled?.cancel()
        if (start == null || start <= System.currentTimeMillis()) {
            k.value = fq3.a
            recordings.startRecording(config)
            return
        }
        k.value = hq3(start)
        scheduled = viewModelScope.launch {
            delay(start - System.currentTimeMillis())
            k.value = gq3()
            n.value = RecordingConfig.copy(config, 0L, 0L, null, false, null, null, 0x2f)
            recordings.startRecording(config)
        }
    }

    fun stopRecording() {
        scheduled?.cancel()
        k.value = fq3.a
        recordings.stopRecording()
    }

    private companion object {
        const val TAG = "CaptureViewModel"
    }
}

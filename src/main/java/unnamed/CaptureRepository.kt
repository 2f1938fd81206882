/*
 * Wraps the recording, photo, interval and settings services behind flows and calls for the
 * capture screen, all running in one supervisor scope on the main dispatcher. Recording state
 * combines the controller's active flag with start, a pending start time. startRecording sets it
 * when a config's start lies ahead, and it is cleared when the delayed launch fires or
 * stopRecording runs. Interval state comes from WorkManager's unique work, and toggleInterval uses
 * it to choose between cancel and enqueue. Every stateIn here is eager and tied to scope, so
 * close() ends them all.
 */
package unnamed

import android.content.Context
import android.util.Log
import androidx.work.WorkManager
import com.zenrevan.lenscast.capture.IntervalCaptureWorker
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.capture.model.IntervalCaptureConfig
import com.zenrevan.lenscast.capture.model.RecordingConfig
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The capture screen's services, which its view model (com.zenrevan.lenscast.capture.CaptureViewModel)
 * and its actions call: photos through the app's photo capture (MediaSaveOwner), recordings through
 * its RecordingController (a start time still to come is waited for here), the interval capture's
 * IntervalCaptureWorker chain, and the recording options as the settings store keeps them. Its jobs
 * end when the view model that owns it is cleared (close).
 */
class CaptureRepository(
    private val context: Context,
    private val recordings: RecordingController,
    private val photos: MediaSaveOwner,
    private val captures: CameraRepository2,
    private val streaming: StreamingManager,
    private val settings: SettingsStore,
) : AutoCloseable {
    /**
     * SupervisorJob keeps one failed child, such as a scheduled start, from cancelling the rest of
     * the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /** The start time a scheduled recording waits for, or null. */
    private val start = MutableStateFlow<Long?>(null)
    /**
     * At most one scheduled start is kept; startRecording and stopRecording cancel it before
     * acting.
     */
    private var scheduled: Job? = null

    /** Whether a recording runs, and the start time a recording waits for (or null). */
    private val recording = combine(recordings.recordingActive.state, start) { active, at -> Pair(active, at) }
        .stateIn(scope, SharingStarted.Eagerly, Pair(recordings.recordingActive.state.value, null))

    /** Whether the interval capture's work chain runs. */
    @JvmField val intervalRunning = WorkManager.getInstance(context)
        .getWorkInfosForUniqueWorkFlow(IntervalCaptureWorker.WORK_NAME)
        .map { infos -> infos.any { !it.state.isFinished } }
        .stateIn(scope, SharingStarted.Eagerly, false)

    /** The stored "recording audio" setting, which a recording takes unless the screen's switch changed it. */
    fun audioOverride(): y45 = y45.of(settings.recordingSettings.audioEnabled)

    /** The stored recording options (duration, repeat interval, quality, audio), on each change. */
    fun updates(): Flow<RecordingConfig> = settings.flow.map { stored ->
        val preferences = stored as Preferences
        // The two Int durations are widened to Long, the audio flag comes from the store's own
        // key, the start time is null and the trigger MANUAL.
        RecordingConfig(
            DURATION_SECONDS.read(preferences).toLong(), REPEAT_INTERVAL_SECONDS.read(preferences).toLong(),
            QUALITY.read(preferences), SettingsStore.RECORDING_AUDIO_ENABLED.read(preferences), null, RecordingTrigger.MANUAL,
        )
    }.distinctUntilChanged()

    /** Stores the options a recording config carries (the audio switch stays the screen's own). */
    fun storeRecordingOptions(config: RecordingConfig) {
        // The Long durations are narrowed with toInt to match the Int keys; the audio switch is
        // not written here.
        settings.update(DURATION_SECONDS, config.durationSeconds.toInt())
        settings.update(REPEAT_INTERVAL_SECONDS, config.repeatIntervalSeconds.toInt())
        settings.update(QUALITY, config.quality)
    }

    /** The capture history. */
    fun sessionFlow(): y45 = y45.of(captures.history)

    /** The recording's state: whether one runs, and the start time one waits for. */
    fun frames(): y45 = y45.of(recording)

    /** The bytes the captures of the history take. */
    fun storageFlow(): y45 = y45.of(
        captures.history.map { list -> (list as List<*>).sumOf { (it as CaptureHistory).fileSizeBytes } }
            .stateIn(scope, SharingStarted.Eagerly, 0L)
    )

    /** The free bytes of the app's storage, read again on each change of the capture store. */
    fun diskFlow(): y45 = y45.of(
        captures.changes.map { context.filesDir.usableSpace }.stateIn(scope, SharingStarted.Eagerly, context.filesDir.usableSpace)
    )

    /** Whether the app streams (web, RTMP, WHEP or an active stream). */
    fun networkFlow(): y45 = streaming.streamStateFlow

    fun takePhoto() {
        // The photo runs on the IO dispatcher; a failure is only logged, so callers never see it.
        scope.launch(Dispatchers.IO) {
            runCatching { photos.takePhoto() }.exceptionOrNull()?.let { Log.w(TAG, "Photo failed: ${it.message}") }
        }
    }

    /** Starts the interval capture with config, or stops it while it runs. */
    fun toggleInterval(config: IntervalCaptureConfig) {
        // The last emitted value of intervalRunning decides between cancel and enqueue.
        if (intervalRunning.value) {
            WorkManager.getInstance(context).cancelUniqueWork(IntervalCaptureWorker.WORK_NAME)
        } else {
            IntervalCaptureWorker.enqueue(context, config.intervalSeconds, config.totalCaptures, 0)
        }
    }

    /** Starts a recording with config, or, when it carries a start time still to come, waits for it. */
    fun startRecording(config: RecordingConfig) {
        val at = config.startTimeMs
        // Any earlier scheduled start is cancelled first, so a new call replaces it.
        scheduled?.cancel()
        // A null or past start records at once. A start 5000 ms ahead instead holds that time in
        // start for about 5 s and then begins recording.
        if (at == null || at <= System.currentTimeMillis()) {
            start.value = null
            recordings.startRecording(config)
            return
        }
        start.value = at
        scheduled = scope.launch {
            // The wait is computed again inside the launch, so time spent before the coroutine
            // starts is subtracted.
            delay(at - System.currentTimeMillis())
            // start is cleared before the controller is called, so observers see no pending start
            // once recording begins.
            start.value = null
            recordings.startRecording(config)
        }
    }

    fun stopRecording() {
        // Cancelling first means a pending start cannot fire after this stop.
        scheduled?.cancel()
        start.value = null
        recordings.stopRecording()
    }

    /**
     * Cancels the scope, ending the eager flows and any scheduled start.
     */
    override fun close() = scope.cancel()

    companion object {
        private const val TAG = "CaptureRepository"
        /** The capture screen's recording options (its sliders run 0 to 3600 s; 0: until stopped, no repeat). */
        @JvmField val DURATION_SECONDS = SettingsStore.intSetting("recording_duration_seconds", 0, 0, 3600)
        @JvmField val REPEAT_INTERVAL_SECONDS = SettingsStore.intSetting("recording_repeat_interval_seconds", 0, 0, 3600)
        @JvmField val QUALITY = SettingsStore.enumSetting("recording_quality", RecordingQuality.HIGH)
    }
}

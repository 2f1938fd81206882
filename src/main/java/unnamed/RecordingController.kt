/*
 * startRecording and stopRecording share lock and recordingActive. start checks for an open camera
 * and an idle state, opens a temp file in the cache directory and starts the recorder. For a
 * positive duration it also launches a timer on scope that calls stopRecording. stopRecording
 * cancels that timer, stops the recorder, and hands the file to service if one is attached,
 * otherwise to save. The flag turns true only once a recorder runs, and false only after the file
 * has been handed on.
 */
package unnamed

import android.content.ContentValues
import android.provider.MediaStore
import android.util.Log
import android.content.Intent
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.RecordingService
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.capture.model.RecordingConfig
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import standin.StandInRecorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Recordings: one at a time, on the open camera, ending by itself after the configured duration
 * (0 = until [stopRecording]). The video goes to a cache file while it records; when it ends, the
 * file is encrypted into MediaStore under Movies/LensCast and added to the capture history.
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
    /**
     * Guards recorder, config and scheduledJob together; start and stop hold it for all of their
     * bookkeeping.
     */
    @JvmField val lock: Any = Any()
    @JvmField var scheduledJob: Job? = null
    @JvmField var recorder: StandInRecorder? = null
    @JvmField var config: RecordingConfig? = null
    /** The foreground service of the running recording, once it started; it stores the clip. */
    @JvmField @Volatile var service: RecordingService? = null

    /** Throws when no camera is open or a recording already runs. */
    fun startRecording(config: RecordingConfig) {
        synchronized(lock) {
            check(cameraProvider.camera != null) { "No camera is open" }
            check(!recordingActive.state.value) { "A recording is already running" }
            // createTempFile picks a unique name with the lenscast_rec_ prefix and the .mp4 suffix
            // in the app cache directory.
            val file = File.createTempFile("lenscast_rec_", ".mp4", cameraProvider.context.cacheDir)
            recorder = StandInRecorder(file).also { it.start() }
            this.config = config
            recordingActive.state.value = true
            val seconds = config.durationSeconds
            // A duration of 30 gives a 30,000 ms delay and then stopRecording; 0 or less launches
            // no timer.
            scheduledJob = if (seconds > 0L) {
                scope.launch {
                    delay(seconds * 1000L)
                    stopRecording()
                }
            } else {
                null
            }
        }
        // The foreground service keeps the recording alive in the background.
        val context = cameraProvider.context
        // The service is started after the lock is released, so it never runs while lock is held
        // here.
        context.startService(Intent(context, RecordingService::class.java).setAction(RecordingService.ACTION_START))
    }

    fun stopRecording() {
        synchronized(lock) {
            // Cancelling first keeps a pending duration timer from calling stop again after a
            // manual stop.
            scheduledJob?.cancel()
            scheduledJob = null
            // With no recorder there is nothing to save, so stop returns at once and leaves the
            // flag as it is.
            val running = recorder ?: return
            recorder = null
            val durationMs = running.stop()
            // Read once into a local because service is volatile and may change during the call.
            val service = service
            if (service != null) {
                service.saveRecording(running.file, fileName(), durationMs)
            } else {
                // Without the service, the trigger of the last config is stored, or MANUAL if no
                // config was kept.
                save(running.file, durationMs, config?.trigger ?: RecordingTrigger.MANUAL)
            }
            // Cleared last, so readers never see idle while the file is still being handed over.
            recordingActive.state.value = false
        }
    }

    /**
     * Local time to the second under a VID_ prefix; two saves within the same second get the same
     * name.
     */
    private fun fileName(): String = "VID_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date()) + ".mp4"

    /** Encrypts the finished file into the gallery; the cache file goes either way. */
    private fun save(file: File, durationMs: Long, trigger: RecordingTrigger) {
        // Requires the provider's context to be the application object; otherwise this cast
        // throws.
        val app = cameraProvider.context as MainApplication
        val name = fileName()
        val values = ContentValues()
        // These keys are MediaStore column names; relative_path places the entry under
        // Movies/LensCast.
        values.put("_display_name", name)
        values.put("mime_type", "video/mp4")
        values.put("relative_path", "Movies/LensCast")
        values.put("duration", durationMs)
        val stored = EncryptedMediaIo(app.contentResolver, app.mediaKeyProvider(), 1.toByte())
            .encryptCaptureToUri(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values, file)
        // The plain cache file is deleted whether or not the encrypted copy was stored.
        file.delete()
        if (stored == null) {
            Log.e("RecordingService", "Encrypted recording promotion failed; clip discarded")
            return
        }
        // The history entry uses the stored URI in both URI slots, the current time as the capture
        // time and the trigger's enum name.
        app.cameraRepository().add(CaptureHistory(stored.uri, MediaKind.VIDEO, name, stored.uri, System.currentTimeMillis(), stored.size, durationMs, trigger.name, false))
        Log.d("RecordingService", "Recording saved: $name at ${stored.uri} (${stored.size} bytes)")
    }
}

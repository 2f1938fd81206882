/*
 * Keeps a recording in a foreground service and coordinates it with the app's recorder through
 * session state guarded by a shared lock. START puts the service in the foreground, registers it
 * with the recorder and raises the session id; when a duration is set it also launches the
 * auto-stop in the service scope. STOP stops the recorder, or the service when nothing records.
 * saveRecording and repeatRecording run later in the same scope. finishRecordingSession decides
 * whether the service stays for a pending repeat or stops.
 */
package com.zenrevan.lenscast.capture

import android.app.Application
import android.app.Service
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.MediaStore
import android.util.Log
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.model.RecordingConfig
import com.zenrevan.lenscast.streaming.ongoingNotification
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.AutoStopRecordingCoroutine
import unnamed.SaveRecordingJob

private const val TAG = "RecordingService"
private const val CHANNEL_ID = "recording"
private const val NOTIFICATION_ID = 1002

/**
 * The foreground service that keeps a recording alive in the background. The app's recorder
 * ([unnamed.RecordingController]) starts it with START_RECORDING when a recording begins; the
 * service then owns the recording session: its auto-stop ([AutoStopRecordingCoroutine] sends
 * STOP_RECORDING after the configured duration, and starts the next recording when a repeat
 * interval is set), and the save of the finished clip ([SaveRecordingJob]), after which the
 * session ends ([unnamed.RecordingStopper]) and the service leaves the foreground.
 */
class RecordingService : Service() {
    /**
     * Guards sessionId, stopRequested, ownerJob, recordingJob and recordingConfig, which both the
     * start command and coroutines on the default dispatcher touch.
     */
    @JvmField val lock: Any = Any()
    /** The auto-stop coroutine of the current session, or null once it stopped or was superseded. */
    @JvmField var ownerJob: Job? = null
    /** Counts sessions, so a stale auto-stop or repeat leaves a newer session alone. */
    @JvmField var sessionId: Int = 0
    @JvmField var stopRequested: Boolean = false
    /** The pending start of the next recording when the configuration repeats. */
    @JvmField var recordingJob: Job? = null
    @JvmField var recordingConfig: RecordingConfig? = null
    /** The finished clip while it is being stored. */
    @JvmField var pendingTempFile: File? = null
    /**
     * SupervisorJob keeps one failed child, such as a save, from cancelling the others; onDestroy
     * cancels the whole scope.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    val app: Application get() = application
    val context: Context get() = this

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val recorder = (application as MainApplication).getClockHolder()
        when (intent?.action) {
            ACTION_START -> {
                val config = recorder.config
                // Goes into the foreground before any other work, because a service started with
                // startForegroundService must call startForeground soon.
                startInForeground(config?.includeAudio ?: false)
                recorder.service = this
                synchronized(lock) {
                    // Example: a repeat waiting with id 4 finds 5 after a new START and returns
                    // without starting anything.
                    sessionId++
                    stopRequested = false
                    recordingConfig = config
                    // The previous session's auto-stop is cancelled whether or not the new session
                    // gets one.
                    ownerJob?.cancel()
                    ownerJob = null
                    // A null configuration or a duration of 0 or less starts no auto-stop, so the
                    // recording runs until it is stopped.
                    if (config != null && config.durationSeconds > 0L) {
                        // The service's auto-stop replaces the recorder's own timer.
                        recorder.scheduledJob?.cancel()
                        recorder.scheduledJob = null
                        ownerJob = scope.launch(block = AutoStopRecordingCoroutine(config, System.currentTimeMillis(), this, sessionId))
                    }
                }
            }
            ACTION_STOP -> {
                // Nothing records (a late stop): the session is already over.
                if (recorder.recordingActive.state.value) recorder.stopRecording() else stopSelf()
            }
        }
        // START_NOT_STICKY means that if the system kills the service, it is not recreated with a
        // null intent.
        return START_NOT_STICKY
    }

    /** Stores a finished clip: encrypted into MediaStore and added to the capture history. */
    fun saveRecording(file: File, name: String, durationMs: Long) {
        pendingTempFile = file
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name)
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Movies/LensCast")
        values.put(MediaStore.Video.VideoColumns.DURATION, durationMs)
        scope.launch(block = SaveRecordingJob(file, this, values, null, name, durationMs))
    }

    /** Waits out the repeat interval, then starts the next recording if the session is unchanged. */
    suspend fun repeatRecording(config: RecordingConfig, id: Int) {
        // Example: a repeat interval of 30 seconds waits 30,000 ms. The delay ends early if the
        // scope is cancelled when the service is destroyed.
        delay(config.repeatIntervalSeconds * 1000L)
        val recorder = (application as MainApplication).getClockHolder()
        synchronized(lock) {
            // The check and the clearing of recordingJob happen under the lock, so a START that
            // raises the id cannot interleave with them.
            if (sessionId != id) return
            recordingJob = null
        }
        try {
            recorder.startRecording(config)
        } catch (e: IllegalStateException) {
            Log.w(TAG, "Repeat recording not started: ${e.message}")
        }
    }

    /** Sends an intent to this service, as a foreground start when asked. */
    fun sendIntent(intent: Intent, foreground: Boolean) {
        // From API 26, a background start of a service that will go into the foreground must use
        // startForegroundService.
        if (foreground && Build.VERSION.SDK_INT >= 26) startForegroundService(intent) else startService(intent)
    }

    /** The size of a stored item as MediaStore reports it, or 0 when unknown. */
    fun queryMediaSize(uri: Uri): Long {
        // A null cursor or one with no row gives 0.
        contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.SIZE), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        return 0L
    }

    /** Leaves the foreground; the service stops unless a repeated recording is still to come. */
    fun finishRecordingSession() {
        val app = application as MainApplication
        // Clears the recorder's link only while it still points here, so another service instance
        // registered since stays attached.
        if (app.getClockHolder().service === this) app.getClockHolder().service = null
        stopForeground(STOP_FOREGROUND_REMOVE)
        val repeating = synchronized(lock) {
            // A recording stopped by hand leaves no auto-stop behind.
            ownerJob?.cancel()
            ownerJob = null
            // Reads whether a repeat is pending under the same lock that repeatRecording uses to
            // clear it.
            recordingJob?.isActive == true
        }
        if (!repeating) stopSelf()
    }

    override fun onDestroy() {
        val app = application as MainApplication
        if (app.getClockHolder().service === this) app.getClockHolder().service = null
        scope.cancel()
        super.onDestroy()
    }

    private fun startInForeground(audio: Boolean) {
        val notification = ongoingNotification(CHANNEL_ID, "Recording", "Recording")
        if (Build.VERSION.SDK_INT >= 29) {
            var type = ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
            if (audio) type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
            startForeground(NOTIFICATION_ID, notification, type)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        /** Same prefix as the stop action that the auto-stop sends. */
        const val ACTION_START = "com.example.lenscast.START_RECORDING"
        const val ACTION_STOP = "com.example.lenscast.STOP_RECORDING"
    }
}

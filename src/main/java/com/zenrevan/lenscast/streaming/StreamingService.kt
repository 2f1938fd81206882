/*
 * Runs the app's foreground service. Every start command first posts the ongoing notification and
 * enters the foreground, declaring camera and optionally microphone types only for a streaming
 * start. It then does the work named by the intent's action, launched on the application's
 * appScope so that work outlives the call. ongoingNotification builds the notification and, on
 * Android 8 and later, its channel.
 */
package com.zenrevan.lenscast.streaming

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import com.zenrevan.lenscast.MainApplication
import kotlinx.coroutines.launch
import unnamed.HeartbeatController
import unnamed.MainApplicationTask

private const val TAG = "StreamingService"
private const val CHANNEL_ID = "streaming"
/**
 * The same id is used on every start, so each call replaces the one notification rather than
 * adding another.
 */
private const val NOTIFICATION_ID = 1001

/**
 * The foreground service that keeps streaming alive in the background. It is started by
 * StreamingSession (START_STREAMING / START_SERVER), by the heartbeat alarm (HEARTBEAT_ALARM: runs
 * one heartbeat) and by the relaunch alarm after a crash or restart (RELAUNCH_FROM_RESTART_ALARM:
 * re-arms the stream resume). It is sticky, so the system restarts it after the process dies.
 */
class StreamingService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // After a sticky restart the system may deliver a null intent; the action is then null,
        // the notification reads "Server running" and no action runs.
        val action = intent?.action
        val streaming = action == "com.zenrevan.lenscast.START_STREAMING"
        val audio = intent?.getBooleanExtra("stream_audio_active", false) ?: false
        // The foreground start comes before any action, so alarm and restart starts also call
        // startForeground promptly, as a start through startForegroundService requires.
        startInForeground(streaming, audio, intent?.getStringExtra("stream_url"))
        // With as?, an application that is not a MainApplication makes both actions below do
        // nothing.
        val app = application as? MainApplication
        when (action) {
            "com.zenrevan.lenscast.HEARTBEAT_ALARM" -> app?.let {
                val controller = it.heartbeatControllerLazy.value as HeartbeatController
                it.appScope.launch { controller.runHeartbeat() }
            }
            "com.zenrevan.lenscast.RELAUNCH_FROM_RESTART_ALARM" -> app?.let {
                Log.d(TAG, "Relaunched by the restart alarm; re-arming the stream resume")
                it.appScope.launch { MainApplicationTask(it, null, 4.toByte()).invoke(null) }
            }
        }
        return START_STICKY
    }

    /** Posts the ongoing notification; a streaming start declares camera (and microphone) use. */
    private fun startInForeground(streaming: Boolean, audio: Boolean, url: String?) {
        val notification = ongoingNotification(
            CHANNEL_ID, "Streaming", if (streaming) (url?.takeIf { it.isNotEmpty() } ?: "Streaming") else "Server running",
        )
        try {
            // Foreground service types exist from API 29; a start with no type uses the
            // two-argument call.
            if (Build.VERSION.SDK_INT >= 29) {
                var type = 0
                if (streaming) {
                    type = ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA
                    // The microphone type is added only together with camera, so audio without
                    // streaming declares nothing.
                    if (audio) type = type or ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE
                }
                if (type != 0) startForeground(NOTIFICATION_ID, notification, type)
                else startForeground(NOTIFICATION_ID, notification)
            } else {
                startForeground(NOTIFICATION_ID, notification)
            }
        } catch (e: Exception) {
            // A refused start is logged by exception class only, and onStartCommand still goes on
            // to handle the action.
            Log.w(TAG, "Foreground start refused: ${e.javaClass.simpleName}")
        }
    }
}

/**
 * The ongoing notification of a foreground service (this one and RecordingService), on its own
 * low-importance channel: the app's name over text.
 */
internal fun Service.ongoingNotification(channelId: String, channelName: String, text: String): Notification {
    val manager = getSystemService(NotificationManager::class.java)
    // Channels exist from API 26; creating one whose id already exists keeps its importance as it
    // was.
    if (Build.VERSION.SDK_INT >= 26) {
        manager?.createNotificationChannel(
            NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_LOW),
        )
    }
    val builder =
        if (Build.VERSION.SDK_INT >= 26) Notification.Builder(this, channelId)
        else @Suppress("DEPRECATION") Notification.Builder(this)
    return builder
        .setSmallIcon(android.R.drawable.ic_menu_camera)
        .setContentTitle(applicationInfo.loadLabel(packageManager))
        .setContentText(text)
        .setOngoing(true)
        .build()
}

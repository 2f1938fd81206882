package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log

private const val TAG = "PowerHolder"
private const val CHANNEL_ID = "keyguard_bypass_channel"

/** Notification id; LockBypassActivity cancels it when it closes, [PowerHolder.release] when the stream ends. */
private const val NOTIFICATION_ID = 1005

/**
 * Holds the camera through the lock screen: when the camera is denied while the keyguard is
 * locked, [acquire] posts a full-screen-intent notification that opens LockBypassActivity over
 * the keyguard, where the camera may be used again.
 */
class PowerHolder(@JvmField val context: Context) {

    fun acquire() {
        // On API 33 and up, nothing is posted without the notification permission.
        if (Build.VERSION.SDK_INT >= 33 &&
            context.checkSelfPermission("android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED
        ) {
            Log.w(TAG, "Keyguard bypass unavailable: POST_NOTIFICATIONS not granted")
            return
        }
        try {
            val manager = context.getSystemService(NotificationManager::class.java) ?: return
            if (Build.VERSION.SDK_INT >= 26) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID, "Camera behind the lock screen", NotificationManager.IMPORTANCE_HIGH),
                )
            }
            // Named rather than referenced, so this holder does not need the activity's class to build.
            val intent =
                Intent()
                    .setClassName(context, "com.zenrevan.lenscast.streaming.LockBypassActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val pending =
                PendingIntent.getActivity(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
                )
            val builder =
                if (Build.VERSION.SDK_INT >= 26) Notification.Builder(context, CHANNEL_ID)
                else @Suppress("DEPRECATION") Notification.Builder(context)
            val notification =
                builder
                    .setSmallIcon(android.R.drawable.ic_menu_camera)
                    .setContentTitle("Camera blocked by the lock screen")
                    .setContentText("Tap to keep streaming")
                    .setCategory(Notification.CATEGORY_CALL)
                    .setAutoCancel(true)
                    .setContentIntent(pending)
                    .setFullScreenIntent(pending, true)
                    .build()
            // The fixed id makes a repost replace the earlier notification.
            manager.notify(NOTIFICATION_ID, notification)
            Log.d(TAG, "Keyguard bypass notification posted")
        } catch (e: Exception) {
            Log.w(TAG, "Keyguard bypass notification failed: ${e.javaClass.simpleName}")
        }
    }

    /** Withdraws the prompt [acquire] posted, once the stream it would keep has ended. */
    fun release() {
        runCatching { context.getSystemService(NotificationManager::class.java)?.cancel(NOTIFICATION_ID) }
    }
}

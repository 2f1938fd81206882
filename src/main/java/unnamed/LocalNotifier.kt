/*
 * Posts a high-importance notification for one detection. The title comes from the detection kind,
 * the text lists the zones, and an optional snapshot is decoded into a large picture. Each call
 * first makes sure the channel exists. It then posts under a fresh id, so earlier alerts stay
 * visible instead of being replaced.
 */
package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.BitmapFactory
import android.util.Base64
import androidx.core.app.NotificationCompat
import com.zenrevan.lenscast.R
import java.util.concurrent.atomic.AtomicInteger

/** Shows a detection as a notification on the phone itself. */
class LocalNotifier(private val context: Context) {
    /**
     * Ids start at 2000 and rise by one per posted alert; getAndIncrement keeps them distinct even
     * across threads.
     */
    private val nextId = AtomicInteger(2000)

    /** False when notifications are blocked; the snapshot (Base64 JPEG) becomes the large picture. */
    fun show(kind: DetectionKind, zones: List<String>, snapshot: String?): Boolean {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return false
        if (!manager.areNotificationsEnabled()) {
            return false
        }
        // Repeating this call for an existing channel id does not create a second channel, so it
        // is run on every show.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.detection_local_alerts), NotificationManager.IMPORTANCE_HIGH)
        )
        // Capitalizes only the first character, e.g. a wire name "person" gives the title
        // "Person".
        val title = kind.wireName().replaceFirstChar { it.uppercase() }
        // With zones [front, yard] the text reads "Person: front, yard"; with no zones it shows
        // just the title.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_menu_camera)
            .setContentTitle(title)
            .setContentText(if (zones.isEmpty()) title else title + ": " + zones.joinToString(", "))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)
        if (snapshot != null) {
            // Malformed Base64 makes decode throw IllegalArgumentException. Bytes that are not an
            // image give a null bitmap, and the alert is then posted without a picture.
            val bytes = Base64.decode(snapshot, Base64.DEFAULT)
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            if (bitmap != null) {
                builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
            }
        }
        manager.notify(nextId.getAndIncrement(), builder.build())
        return true
    }

    companion object {
        const val CHANNEL_ID = "detection_alerts"
    }
}

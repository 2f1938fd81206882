/*
 * scale decodes the frame and narrows it to maxWidth, keeping its aspect ratio. It then re-encodes
 * the image and lets the caller's accept check, such as SnapshotPolicy.acceptsSnapshot, reject the
 * result. Empty, undecodable, unencodable or rejected input yields null.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/** Gives the latest camera frame as a JPEG (null when there is none). */
fun interface SnapshotSource {
    fun latestFrame(): ByteArray?
}

/** Shrinks an alert snapshot: at most [maxWidth] pixels wide, re-encoded at [quality]. */
object SnapshotScaler {
    @JvmStatic
    fun scale(jpeg: ByteArray?, maxWidth: Int, quality: Int, accept: (ByteArray) -> Boolean): ByteArray? {
        if (jpeg == null || jpeg.isEmpty()) return null
        val decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size) ?: return null
        val bitmap = if (decoded.width > maxWidth) {
            // The height scales in integer arithmetic and is at least 1: a 1920x1080 frame at
            // maxWidth 640 becomes 640x360, and a 4000x3 frame computes 0, raised to 1.
            Bitmap.createScaledBitmap(decoded, maxWidth, maxOf(1, decoded.height * maxWidth / decoded.width), true)
        } else {
            decoded
        }
        val out = ByteArrayOutputStream()
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) return null
        val bytes = out.toByteArray()
        return if (accept(bytes)) bytes else null
    }
}

/** Which snapshots go out with an alert: non-empty and small enough for MQTT and webhook bodies. */
object SnapshotPolicy {
    /**
     * 262144 bytes; a snapshot of exactly this size is still accepted.
     */
    const val MAX_BYTES = 256 * 1024

    fun acceptsSnapshot(bytes: ByteArray): Boolean = bytes.isNotEmpty() && bytes.size <= MAX_BYTES
}

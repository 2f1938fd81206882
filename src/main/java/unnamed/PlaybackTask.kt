/*
 * Parses the saved capture's URI string and notifies every content observer registered for that
 * URI.
 */
package unnamed

import android.content.Context
import android.net.Uri

/** Tells the media's observers (the gallery) that a saved capture is there. */
object PlaybackTask {
    @JvmStatic
    fun notifySaved(context: Context, uri: String) {
        context.contentResolver.notifyChange(Uri.parse(uri), null)
    }
}

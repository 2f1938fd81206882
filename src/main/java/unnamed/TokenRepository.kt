/*
 * The repository fetches a URL through OkHttp on the IO dispatcher, decodes it with BitmapFactory
 * and caches the bitmap by URL. MediaImage.show is the static entry that settles the content scale
 * and composes Picture. Picture keeps one state holder per url and reloadKey, fills it from a
 * LaunchedEffect, and draws whatever that holder holds.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ui.ModifierView
import unnamed.viewer.compose

/**
 * A companion device's media as pictures, for CapturePreviewViewModel's renderers: GETs a media URL
 * through the device's HTTP client (its login and TLS pin) with the headers that headers gives, and
 * decodes it. The pictures stay by URL until a forced refresh; a failed read gives null.
 */
class TokenRepository(private val client: OkHttpClient, private val headers: () -> Any?) {
    /**
     * Holds at most 32 bitmaps, counted by entry rather than by byte size; the least recently used
     * entry is evicted first.
     */
    private val pictures = LruCache<String, Bitmap>(32)

    suspend fun fetchToken(url: String, forceRefresh: Boolean): Bitmap? {
        // On a cache hit no request is sent. A forced refresh skips this lookup, but its result
        // still replaces the cached entry.
        if (!forceRefresh) pictures.get(url)?.let { return it }
        val request = Request.Builder().url(url)
        (headers() as Map<*, *>).forEach { (name, value) -> request.header(name as String, value as String) }
        // The blocking execute and the decode run off the caller's thread, and the coroutine
        // suspends until both finish.
        val picture = withContext(Dispatchers.IO) {
            try {
                // use closes the response on every path. A non-success status gives null, and so
                // does a body that BitmapFactory cannot decode.
                client.newCall(request.build()).execute().use { response ->
                    if (response.isSuccessful) BitmapFactory.decodeStream(response.body.byteStream()) else null
                }
            } catch (e: IOException) {
                // Only IOException is caught here; any other exception reaches the caller.
                null
            }
        } ?: return null
        // Only successful decodes are cached, so a failed URL is fetched again on the next call.
        pictures.put(url, picture)
        return picture
    }
}

/** CoroutineBuilders.mediaImage: a media URL's picture, read through the repository. */
object MediaImage {
    /**
     * The picture of url (fitted by contentScale, Crop when bit 64 of defaults leaves it out),
     * described as fileName; a video's picture carries a video mark. Until the picture is read, a
     * thumbnail shows the mark of its kind (photo or video). A new reloadKey reads it again past the
     * repository's pictures.
     */
    @JvmStatic
    fun show(url: String?, repository: TokenRepository?, video: Boolean, fileName: String?, modifier: ModifierTarget, thumbnail: Boolean,
            contentScale: ContentScale?, reloadKey: Any?, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            // A null contentScale also falls back to Crop. For example, defaults of 64 with Fit
            // passed still gives Crop.
            Picture(url, repository, video, fileName, ModifierView.unwrap(modifier), thumbnail,
                if (defaults and 64 != 0 || contentScale == null) ContentScale.Crop else contentScale, reloadKey)
        }
}

@Composable
private fun Picture(url: String?, repository: TokenRepository?, video: Boolean, fileName: String?, modifier: Modifier, thumbnail: Boolean,
        contentScale: ContentScale, reloadKey: Any?) {
    // first keeps the reloadKey seen when this url was first composed, and it is recomputed only
    // when url changes.
    val first = remember(url) { reloadKey }
    // A new holder for each url and reloadKey pair resets the picture to null. It also rekeys the
    // LaunchedEffect, which cancels the running fetch and starts a new one.
    val holder = remember(url, reloadKey) { MutableStateHolder(null) }
    // The flag is true only when reloadKey differs from the one first seen for this url. For
    // example, reloadKey 0 and then 1 for the same url forces a fresh read, while a url change
    // does not.
    LaunchedEffect(holder) { FetchIntoState(url, repository, reloadKey != first, holder).invoke(this) }
    val picture by holder.collectAsState()
    Box(modifier, contentAlignment = Alignment.Center) {
        val shown = picture as Bitmap?
        if (shown != null) {
            Image(shown.asImageBitmap(), fileName, Modifier.fillMaxSize(), contentScale = contentScale)
            if (video) Icon(Icons.Filled.Videocam, null, Modifier.align(Alignment.BottomStart).padding(4.dp), tint = Color.White)
        } else if (thumbnail) {
            Icon(if (video) Icons.Filled.Videocam else Icons.Filled.Photo, null)
        }
    }
}

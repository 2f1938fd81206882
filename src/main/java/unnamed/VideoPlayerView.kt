/*
 * Plays a progressive stream inside a Compose tree with a Media3 ExoPlayer, reading its bytes
 * through an OkHttp call that carries the given headers, and shows it on a SurfaceView.
 */
package unnamed

import android.view.SurfaceView
import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.ui.ModifierView
import unnamed.viewer.StreamDataSource
import unnamed.viewer.compose

/** A companion device's video (CapturePreviewViewModel.renderVideoPlayer): played from its URL through the device's client. */
object VideoPlayerView {
    /** Plays url, read through engine with headers (the device's login), on a surface in modifier; the player goes with the view. */
    @JvmStatic
    fun render(url: String, engine: OkHttpClient, headers: Map<*, *>, modifier: ModifierTarget, composer: Composer, changed: Int) =
        compose(composer) { Player(url, engine, headers, ModifierView.unwrap(modifier)) }
}

@OptIn(UnstableApi::class)
@Composable
private fun Player(url: String, engine: OkHttpClient, headers: Map<*, *>, modifier: Modifier) {
    val context = LocalContext.current
    // Keyed on url only: a new engine or headers map reaches the player only when the url changes
    // too.
    val player = remember(url) {
        val request = Request.Builder().url(url)
        // Keys and values are cast to String, so any other type throws ClassCastException while
        // the player is built.
        headers.forEach { (name, value) -> request.header(name as String, value as String) }
        ExoPlayer.Builder(context).build().apply {
            setMediaSource(ProgressiveMediaSource.Factory {
                // A fresh call is made each time the data source opens. An unsuccessful response
                // is closed, and null is passed to StreamDataSource instead of a stream.
                StreamDataSource { engine.newCall(request.build()).execute().let { if (it.isSuccessful) it.body.byteStream() else null.also { _ -> it.close() } } }
            }.createMediaSource(MediaItem.fromUri(url)))
            prepare()
            playWhenReady = true
        }
    }
    // Releases the player when the composable leaves, or when a new url builds a new player.
    DisposableEffect(player) { onDispose { player.release() } }
    AndroidView({ SurfaceView(it).also(player::setVideoSurfaceView) }, modifier)
}

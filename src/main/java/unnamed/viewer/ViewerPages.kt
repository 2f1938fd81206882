/*
 * Builds the function objects that the viewer's composables use for page content, the overlay bar,
 * dialog buttons, zoom gestures, player effects and restarts. The zoom state is three FloatState
 * values shared by PinchHandler, TapHandler and ZoomLayerLambda: the two handlers write scale and
 * offsets, and the layer lambda reads them into the graphics layer. The dialog's open flag is one
 * MutableValue: the overlay's delete button sets it true, and the confirm, cancel and dismiss
 * blocks set it false. For a video, PlaybackEffect gives the player a ProgressiveMediaSource that
 * loads through StreamDataSource, and PlayerLambda attaches a SurfaceView and releases the player
 * on dispose.
 */
package unnamed.viewer

import android.content.Context
import android.net.Uri
import android.view.SurfaceView
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.BaseDataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.model.CaptureHistory
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.ui.buttonLabel
import unnamed.CaptureShareUtils
import unnamed.ComposeSupport
import unnamed.MediaKind

/*
 * The blocks the media viewer's parts of unnamed/ComposeSupport.kt hand to the pager, gestures,
 * effects and components: a page's content, the overlay bar, the dialog's buttons, the zoom
 * gestures, the player's effects, and the restart blocks that call each part again.
 */

private fun readable(composer: Any?): unnamed.Composer = unnamed.Composer.of(composer)

/** One page of the pager: a video's player, or a photo's zoomable image (contentMap holds the decrypted photo by id). */
class PageContent(private val captures: List<*>, private val device: String?, private val contentMap: Map<*, *>?, private val playing: Set<*>?,
        private val kind: Byte) : Function4<Any?, Any?, Any?, Any?, Unit> {
    // page arrives as an Any and is cast to Int to index captures, so it must be in range for the
    // list.
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?) {
        val capture = captures[page as Int] as CaptureHistory
        val c = readable(composer)
        // Each branch opens its own replace group with a distinct key, and the single endGroup
        // closes whichever one was opened, so switching between video and photo does not reuse the
        // other branch's slots.
        if (capture.type == MediaKind.VIDEO) {
            c.startReplaceGroup(-1412330207)
            // A null playing set counts every video as active, so all of them play; with a set,
            // only ids it contains play.
            ComposeSupport.VideoPlayer(capture.filePath, playing?.contains(capture.id) ?: true, c, 0)
        } else {
            c.startReplaceGroup(-1412330208)
            // With no contentMap the image gets a null model.
            ComposeSupport.ZoomableImage(capture.filePath, capture.id, true, contentMap?.get(capture.id), c, 0)
        }
        c.endGroup(false)
    }
}

/** The bar under the pager: back, the position (a tap shows or hides the capture's details), share and delete. */
class PagerOverlayContent(private val context: Context, private val current: CaptureHistory?, private val share: Callback1?, private val back: Callback0,
        private val page: Int, private val captures: List<*>, private val overlayVisible: MutableValue, private val dialogState: MutableValue) :
        Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = compose(readable(composer)) {
        Row(Modifier.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton({ back() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back)) }
            // The toggle treats an unset value as false: null != true is true, so the first tap
            // sets it to true and the next tap sets it back to false. The shown position is
            // one-based, so page 0 of 12 reads "1 / 12".
            Text("${page + 1} / ${captures.size}", Modifier.weight(1f).clickable { overlayVisible.setValue(overlayVisible.getValue() != true) })
            // Sharing needs both a handler and a current capture; deleting needs only the capture,
            // and it only opens the dialog, leaving the delete to the confirm button.
            if (share != null && current != null) {
                IconButton({ share.invoke(current) }) { Icon(Icons.Filled.Share, stringResource(R.string.gallery_share)) }
            }
            if (current != null) {
                IconButton({ dialogState.setValue(true) }) { Icon(Icons.Filled.Delete, stringResource(R.string.gallery_delete)) }
            }
        }
    }
}

/** The details shown over the top of the pager: the current capture's name. */
class PagerInfoContent(private val current: CaptureHistory?, private val kind: Byte) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        if (current != null) ComposeSupport.LabelChip(current.fileName, readable(composer), 0)
    }
}

/** Steps the pager one page back (kind 0) or on (kind 1) from page. */
class PageStepLambda(private val scope: CoroutineScope, private val state: PageTable, private val page: Int, private val kind: Byte) : Callback0 {
    /**
     * The page is computed from the page held at construction, not read from state, so with page
     * 3, kind 0 scrolls to 2 and kind 1 scrolls to 4. The scroll runs in a coroutine, and the Job
     * is returned.
     */
    override fun invoke(): Any = scope.launch { state.animateScrollToPage(if (kind.toInt() == 0) page - 1 else page + 1) }
}

/** Closes the dialog. */
class DismissLambda(private val dialogState: MutableValue, private val kind: Byte) : Callback0 {
    override fun invoke() = dialogState.setValue(false)
}

/** The dialog's confirm button: closes it and runs the action (the delete); kind 23, the restart block of HistoryBadge. */
class SharedRestartLambda private constructor(private val first: Any?, private val second: Any?, private val changed: Int, private val kind: Byte) :
        Function2<Composer, Int, Unit> {
    /**
     * The dialog's confirm form; changed is fixed at 0 because that branch never reads it.
     */
    constructor(action: Callback0, dialogState: MutableValue, kind: Byte) : this(action, dialogState, 0, kind)
    /**
     * The HistoryBadge restart form; the instance runs as a restart block only when kind is 23.
     */
    constructor(history: CaptureHistory, modifier: Modifier, changed: Int, kind: Byte) : this(history as Any?, modifier, changed, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Restart path: calls HistoryBadge again with its saved arguments and the low changed bit
        // set, as every restart block here does.
        if (kind.toInt() == 23) {
            ComposeSupport.HistoryBadge(first as CaptureHistory, second as Modifier, readable(composer), this.changed or 1)
            return
        }
        // The confirm closes the dialog before it runs the action, so the dialog is already closed
        // while the action runs.
        compose(readable(composer)) {
            TextButton({
                (second as MutableValue).setValue(false)
                (first as Callback0)()
            }) { buttonLabel(23) }
        }
    }
}

/** The dialog's cancel button. */
class DialogButtonLambda(private val dialogState: MutableValue, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) = compose(readable(composer)) {
        TextButton({ dialogState.setValue(false) }) { buttonLabel(24) }
    }
}

/** The dialog's title: the capture's name; kind 0, a capture card's badge (its media type). */
class HistoryLambda(private val current: CaptureHistory?, private val kind: Byte) : Function2<Composer, Int, Unit> {
    /**
     * Kind 0 hands rendering to historyBadge; any other kind shows the file name, which is empty
     * when there is no capture.
     */
    override fun invoke(composer: Composer, changed: Int) =
        if (kind.toInt() == 0) historyBadge(current, composer) else compose(readable(composer)) { Text(current?.fileName.orEmpty()) }
}

/** A chip's text (kind 2), or the restart block of LabelChip (changed flags). */
class LabelChipLambda private constructor(private val label: String, private val changed: Int, private val restart: Boolean) :
        Function2<Any?, Any?, Unit> {
    /**
     * The two constructors differ only in the type of their second argument: an Int gives a
     * restart block, a Byte gives the chip's text. An Int literal therefore selects the restart
     * form.
     */
    constructor(label: String, changed: Int) : this(label, changed, true)
    constructor(label: String, kind: Byte) : this(label, kind.toInt(), false)

    override fun invoke(composer: Any?, ignored: Any?) {
        if (restart) {
            ComposeSupport.LabelChip(label, readable(composer), changed or 1)
        } else {
            compose(readable(composer)) {
                // White label text with 10dp horizontal and 4dp vertical padding.
                Text(label, Modifier.padding(horizontal = 10.dp, vertical = 4.dp), Color.White, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}

/** A navigation button's icon (a kind byte), or the restart block of UnavailablePlaceholder (changed flags). */
class IconLabelLambda private constructor(private val icon: ImageVector, private val label: String, private val changed: Int, private val restart: Boolean) :
        Function2<Any?, Any?, Unit> {
    /**
     * As with LabelChipLambda, an Int argument selects the restart form and a Byte selects the
     * icon form.
     */
    constructor(icon: ImageVector, label: String, changed: Int) : this(icon, label, changed, true)
    constructor(icon: ImageVector, label: String, kind: Byte) : this(icon, label, kind.toInt(), false)

    override fun invoke(composer: Any?, ignored: Any?) {
        if (restart) {
            ComposeSupport.UnavailablePlaceholder(icon, label, readable(composer), changed or 1)
        } else {
            compose(readable(composer)) { Icon(icon, label, Modifier.padding(10.dp), Color.White) }
        }
    }
}

/**
 * The restart block of NavigationButton: calls it again with the saved arguments and the low
 * changed bit set.
 */
class NavigationButtonRestart(private val visible: Boolean, private val icon: ImageVector, private val label: String, private val modifier: Modifier,
        private val onClick: Callback0, private val changed: Int, private val kind: Byte) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) =
        ComposeSupport.NavigationButton(visible, icon, label, modifier, onClick, readable(composer), changed or 1)
}

/**
 * The restart block of GalleryPager: passes all saved arguments back unchanged, apart from the
 * changed flags.
 */
class PagerRestart(private val captures: List<*>, private val device: String?, private val state: PageTable, private val onDelete: Callback0,
        private val onShare: Callback1?, private val onBack: Callback0, private val contentMap: Map<*, *>?, private val playing: Set<*>?,
        private val changed: Int, private val kind: Byte) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) =
        ComposeSupport.GalleryPager(captures, device, state, onDelete, onShare, onBack, contentMap, playing, readable(composer), changed or 1)
}

/**
 * The restart block of ZoomableImage, with the same argument order as the call in PageContent.
 */
class ZoomableImageRestart(private val uri: String, private val mediaId: String, private val useSharedElement: Boolean, private val model: Any?,
        private val changed: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) =
        ComposeSupport.ZoomableImage(uri, mediaId, useSharedElement, model, readable(composer), changed or 1)
}

/**
 * The restart block of VideoPlayer; isActive is stored last but passed second.
 */
class VideoPlayerRestart(private val uri: String, private val changed: Int, private val isActive: Boolean) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) = ComposeSupport.VideoPlayer(uri, isActive, readable(composer), changed or 1)
}

/** Pinch zoom (1x to 5x) with two fingers; once zoomed in, one finger pans. One finger at 1x is left to the pager. */
class PinchHandler(private val scale: FloatState, private val offsetX: FloatState, private val offsetY: FloatState) : PointerHandler {
    override suspend fun PointerInputScope.invoke() = awaitEachGesture {
        // requireUnconsumed = false lets a gesture start even when another handler has already
        // consumed the down.
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            // Only a multi-finger event, or any event once zoomed in, is handled; a single finger
            // at 1x is left unconsumed for the pager to swipe.
            if (event.changes.size > 1 || scale.value > 1f) {
                // The scale is clamped to 1 to 5. At 4x with a zoom factor of 1.5, the product 6
                // becomes 5; at 1x with a factor of 0.8, the product 0.8 becomes 1.
                scale.value = (scale.value * event.calculateZoom()).coerceIn(1f, 5f)
                if (scale.value > 1f) {
                    val pan = event.calculatePan()
                    offsetX.value += pan.x
                    offsetY.value += pan.y
                } else {
                    // Back at 1x the offsets are reset, so the image is not left shifted after a
                    // zoom-out.
                    offsetX.value = 0f
                    offsetY.value = 0f
                }
                // The changes are consumed so the pager does not also act on the pinch or pan.
                event.changes.forEach { it.consume() }
            }
        } while (event.changes.any { it.pressed })
    }
}

/** A double tap zooms to 2.5x at the middle, or back to 1x. */
class TapHandler(private val scale: FloatState, private val offsetX: FloatState, private val offsetY: FloatState, private val size: MutableValue,
        private val kind: Byte) : PointerHandler {
    /**
     * A double tap at any zoom above 1x returns to 1x, and one at 1x zooms to 2.5x. Both clear the
     * offsets, so the zoom stays centred no matter where the tap lands.
     */
    override suspend fun PointerInputScope.invoke() = detectTapGestures(onDoubleTap = {
        scale.value = if (scale.value > 1f) 1f else 2.5f
        offsetX.value = 0f
        offsetY.value = 0f
    })
}

/** Scales and moves the image by the zoom state. */
class ZoomLayerLambda(private val scale: FloatState, private val offsetX: FloatState, private val offsetY: FloatState, private val kind: Byte) : Callback1 {
    override fun invoke(layer: Any?) {
        // The argument must be a GraphicsLayerScope; any other type makes the cast throw.
        layer as GraphicsLayerScope
        layer.scaleX = scale.value
        layer.scaleY = scale.value
        // The offsets are the summed pan deltas in pixels, so they are applied to the layer as
        // they stand.
        layer.translationX = offsetX.value
        layer.translationY = offsetY.value
    }
}

/** Keeps the image's laid-out size. */
class SizeChangedLambda(private val size: MutableValue, private val kind: Byte) : Callback1 {
    /**
     * The packed size is stored as it arrives, without unpacking.
     */
    override fun invoke(packed: Any?) = size.setValue(packed)
}

/**
 * Plays the video while its page is active: the player reads the capture's file decrypted
 * (through the gallery's EncryptedMediaIo), prepares and plays; inactive, it pauses.
 */
@UnstableApi
class PlaybackEffect(private val isActive: Boolean, private val context: Context, private val application: MainApplication, private val uri: String,
        private val player: ExoPlayer, private val videoUri: Uri?) : Callback1 {
    override fun invoke(scope: Any?) {
        // Without a video uri the effect does nothing, not even pause.
        if (videoUri == null) return
        if (isActive) {
            val media = application.galleryRepository().mediaUrlBuilder
            // Each activation builds a new media source, so returning to a page prepares the video
            // again. The factory makes a new StreamDataSource per load, each opening its own
            // stream on the capture's location.
            player.setMediaSource(ProgressiveMediaSource.Factory { StreamDataSource { media.openStream(uri) } }.createMediaSource(MediaItem.fromUri(videoUri)))
            player.prepare()
            // playWhenReady starts playback once preparation finishes, not at once.
            player.playWhenReady = true
        } else {
            // An inactive page only pauses; the player is released by PlayerLambda's dispose.
            player.pause()
        }
    }
}

/** The player's release when it leaves (kind 0), or its view: a SurfaceView the player draws on (kind 1). */
class PlayerLambda(private val player: ExoPlayer, private val kind: Byte) : Callback1 {
    override fun invoke(arg: Any?): Any = if (kind.toInt() == 0) {
        (arg as DisposableEffectScope).onDispose { player.release() }
    } else {
        // The player draws into the new SurfaceView, which is returned as the view to show.
        SurfaceView(arg as Context).also(player::setVideoSurfaceView)
    }
}

/** Reads a media file from the stream open gives. */
@UnstableApi
class StreamDataSource(private val open: () -> InputStream?) : BaseDataSource(false) {
    private var stream: InputStream? = null
    private var uri: Uri? = null

    override fun open(dataSpec: DataSpec): Long {
        // transferInitializing, transferStarted and transferEnded must come in that order around
        // one open and close so that transfer listeners see a whole transfer.
        transferInitializing(dataSpec)
        // A null stream becomes a FileNotFoundException that names the requested uri.
        val input = open() ?: throw java.io.FileNotFoundException(dataSpec.uri.toString())
        var remaining = dataSpec.position
        // Seeks to dataSpec.position by skipping. skip may return 0 without being at the end, so
        // one byte is read to tell the two apart. For position 1000, a skip of 600, then 0, then a
        // byte read leaves 399 to go. A read of -1 means the stream ends before the position: it
        // is closed and EOFException is thrown.
        while (remaining > 0) {
            val skipped = input.skip(remaining)
            if (skipped > 0) {
                remaining -= skipped
            } else if (input.read() >= 0) {
                remaining--
            } else {
                input.close()
                throw java.io.EOFException(dataSpec.uri.toString())
            }
        }
        stream = input
        uri = dataSpec.uri
        transferStarted(dataSpec)
        // Both branches return dataSpec.length, so an unknown length is reported as LENGTH_UNSET
        // and the player reads until end of input.
        return if (dataSpec.length == C.LENGTH_UNSET.toLong()) C.LENGTH_UNSET.toLong() else dataSpec.length
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        // A zero-length request returns 0 without touching the stream.
        if (length == 0) return 0
        // The stream is set only by a successful open, so read must follow open.
        val read = stream!!.read(buffer, offset, length)
        if (read < 0) return C.RESULT_END_OF_INPUT
        bytesTransferred(read)
        return read
    }

    override fun getUri(): Uri? = uri

    /**
     * The field is cleared before closing, so a second close does nothing, and transferEnded only
     * follows a transfer that actually started.
     */
    override fun close() {
        val open = stream
        stream = null
        if (open != null) {
            open.close()
            transferEnded()
        }
    }
}

/**
 * Gallery helpers for text and uris that delegate to CaptureShareUtils or Uri.
 */
object GalleryFormat {
    /** The formats the gallery's texts share (a day header reads it before its own). */
    @JvmField val sharedState: Any = CaptureShareUtils::class

    /** A byte count as the gallery shows it ("Unknown size" for none). */
    fun formatSize(bytes: Long): String = CaptureShareUtils.formatFileSize(bytes)

    /** The capture's location as a uri, null when it has none. */
    fun parseUri(location: String): Uri? = if (location.isBlank()) null else Uri.parse(location)
}

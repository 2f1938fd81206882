package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroid
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.offset
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.model.CaptureHistory
import kotlin.math.roundToInt
import unnamed.ui.ModifierView
import unnamed.ui.StateView
import unnamed.viewer.PageTable
import unnamed.viewer.compose

/*
 * The blocks the remote media viewer (CaptureUtils3, moved out of CaptureUtils) hands to the pager,
 * the dialog, the bar, the gestures and the layers, and the restart blocks that call its parts again,
 * written from their calls there.
 */

/** The restart block of showCaptureGallery (kind 0, and kind 1 on its empty-list path). */
class GalleryLambda6(private val list: List<*>, private val mediaId: String, private val pager: PageTable, private val source: CaptureMediaSource,
        private val onDelete: Function1<Any?, Any?>, private val onShare: Function1<Any?, Any?>?, private val onBack: Function0<Any?>,
        private val changed: Int, private val kind: Byte) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) =
        CaptureUtils3.showCaptureGallery(list, mediaId, pager, source, onDelete, onShare, onBack, Composer.of(composer), changed or 1)
}

/** The delete dialog's confirm button: closes the dialog and deletes the target. */
class GalleryLambda(private val onDelete: Function1<Any?, Any?>, private val target: DeleteTarget, private val targetState: StateView) :
        Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = compose(Composer.of(composer)) {
        TextButton({
            targetState.value = null
            onDelete(target)
        }) { Text(stringResource(R.string.gallery_delete)) }
    }
}

/** The delete dialog's cancel button (kind 9) and its dismissal (kind 19): both close it. */
class GalleryLambda2(private val targetState: StateView, private val kind: Byte) : Function0<Any?>, Function2<Any?, Any?, Any?> {
    override fun invoke(): Any? {
        targetState.value = null
        return Unit
    }

    override fun invoke(composer: Any?, changed: Any?) = compose(Composer.of(composer)) {
        TextButton({ targetState.value = null }) { Text(stringResource(R.string.gallery_cancel)) }
    }
}

/** The delete dialog's text, the target's name (kind 20), or the restart block of captureHistoryActions (kind 19). */
class GalleryLambda3 private constructor(private val first: Any?, private val second: Any?, private val changed: Int, private val kind: Byte) :
        Function2<Any?, Any?, Unit> {
    constructor(source: CaptureMediaSource, target: DeleteTarget, kind: Byte) : this(source, target, 0, kind)
    constructor(kind: Byte, changed: Int, history: CaptureHistory, source: CaptureMediaSource) : this(history, source, changed, kind)

    override fun invoke(composer: Any?, ignored: Any?) {
        if (kind.toInt() == 19) {
            CaptureUtils3.captureHistoryActions(first as CaptureHistory, second as CaptureMediaSource, Composer.of(composer), changed or 1)
        } else {
            compose(Composer.of(composer)) { Text((second as DeleteTarget).fileName) }
        }
    }
}

/** One page of the pager: a video's player, or a photo zoomable (the page of the media the viewer opened at takes the shared element). */
class NavLambda(private val list: List<*>, private val mediaId: String, private val source: CaptureMediaSource, private val kind: Byte) :
        Function4<Any?, Any?, Any?, Any?, Unit> {
    override fun invoke(scope: Any?, page: Any?, composer: Any?, changed: Any?) {
        val capture = list[page as Int] as CaptureHistory
        val c = Composer.of(composer)
        if (capture.type == MediaKind.VIDEO) {
            c.startReplaceGroup(1458251801)
            CaptureUtils3.captureHistoryActions(capture, source, c, 0)
        } else {
            c.startReplaceGroup(1458251802)
            CaptureUtils3.renderCaptureItem(capture, capture.id == mediaId, source, c, 0)
        }
        c.end(false)
    }
}

/** The bar under the pager: back, the position (a tap shows or hides the capture's name), share (when given) and delete (which asks first). */
class HandlePointerUp(private val source: CaptureMediaSource, private val context: android.content.Context, private val current: CaptureHistory,
        private val onShare: Function1<Any?, Any?>?, private val onBack: Function0<Any?>, private val page: Int, private val list: List<*>,
        private val controlsVisible: StateView, private val targetState: StateView) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = compose(Composer.of(composer)) {
        Row(Modifier.padding(horizontal = 4.dp), verticalAlignment = Alignment.CenterVertically) {
            IconButton({ onBack() }) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back)) }
            Text("${page + 1} / ${list.size}", Modifier.weight(1f).clickable { controlsVisible.value = controlsVisible.value != true })
            if (onShare != null) {
                IconButton({ onShare.invoke(current) }) { Icon(Icons.Filled.Share, stringResource(R.string.gallery_share)) }
            }
            IconButton({ targetState.value = DeleteTarget(current.id, current.fileName) }) {
                Icon(Icons.Filled.Delete, stringResource(R.string.gallery_delete))
            }
        }
    }
}

/** The restart block of renderCaptureItem. */
class HistoryEntryLambda10(private val history: CaptureHistory, private val isCurrentPage: Boolean, private val source: CaptureMediaSource,
        private val changed: Int, private val kind: Byte) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, ignored: Any?) =
        CaptureUtils3.renderCaptureItem(history, isCurrentPage, source, Composer.of(composer), changed or 1)
}

/** A photo page's zoom: its scale and the point (a fraction of the page's size) it scales about. */
class ZoomState(@JvmField val scale: Float, @JvmField val pivotX: Float, @JvmField val pivotY: Float)

/** A photo page's pan, in pixels (x in the high 32 bits, y in the low, as floats). */
class OffsetValue(@JvmField val packedValue: Long) {
    val x: Float get() = Float.fromBits((packedValue ushr 32).toInt())
    val y: Float get() = Float.fromBits(packedValue.toInt())

    companion object {
        fun of(x: Float, y: Float) = OffsetValue((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL))
    }
}

/** A double tap zooms the photo to 2.5x about the tapped point, or back to 1x with the pan cleared (kind 3). */
class ZoomGestureHandler(private val zoom: StateView, private val pan: StateView, private val kind: Byte) : PointerInputEventHandler {
    override suspend fun invoke(scope: PointerInputScope) = scope.detectTapGestures(onDoubleTap = { at ->
        val current = zoom.value as ZoomState
        if (current.scale > 1f) pan.value = OffsetValue(0L)
        zoom.value = if (current.scale > 1f) ZoomState(1f, 0f, 0f)
            else ZoomState(2.5f, at.x / scope.size.width, at.y / scope.size.height)
    })
}

/**
 * Two fingers scale the photo (1x to 5x) about their centre; once zoomed in, one finger pans it
 * (kind 1). One finger at 1x is left to the pager; back at 1x the pan is cleared.
 */
class TransformGestureHandler(private val zoom: StateView, private val pan: StateView, private val kind: Byte) : PointerInputEventHandler {
    override suspend fun invoke(scope: PointerInputScope) = scope.awaitEachGesture {
        awaitFirstDown(requireUnconsumed = false)
        do {
            val event = awaitPointerEvent()
            val current = zoom.value as ZoomState
            if (event.changes.size > 1 || current.scale > 1f) {
                val scale = (current.scale * event.calculateZoom()).coerceIn(1f, 5f)
                val centre = event.calculateCentroid()
                zoom.value = if (event.changes.size > 1 && centre != Offset.Unspecified)
                    ZoomState(scale, centre.x / size.width, centre.y / size.height) else ZoomState(scale, current.pivotX, current.pivotY)
                val moved = event.calculatePan()
                val last = pan.value as OffsetValue
                pan.value = if (scale > 1f) OffsetValue.of(last.x + moved.x, last.y + moved.y) else OffsetValue(0L)
                event.changes.forEach { it.consume() }
            }
        } while (event.changes.any { it.pressed })
    }
}

/** A photo page's layers: the zoom's scale about its point (kind 10), or the pan as an offset (kind 11). */
class GraphicsLambda(private val state: StateView, private val kind: Byte) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        if (kind.toInt() == 11) {
            val pan = state.value as OffsetValue
            return IntOffset(pan.x.roundToInt(), pan.y.roundToInt())
        }
        val zoom = state.value as ZoomState
        val layer = arg as GraphicsLayerScope
        layer.scaleX = zoom.scale
        layer.scaleY = zoom.scale
        if (zoom.scale > 1f) layer.transformOrigin = TransformOrigin(zoom.pivotX, zoom.pivotY)
        return Unit
    }
}

/** Modifier.offset { } as the remote media viewer calls it: block gives the IntOffset. */
object ModifierExtensions {
    @JvmStatic
    fun offsetBy(modifier: Modifier, block: Function1<Any?, Any?>): ModifierTarget =
        ModifierView.of(modifier.offset { block(this as Density) as IntOffset })
}

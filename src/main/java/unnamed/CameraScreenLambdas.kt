/*
 * Supplies the callable objects the camera screen hands out as callbacks. These are button actions
 * that call into CameraViewModel, effect bodies that ask for permissions or play the shutter
 * flash, pinch and tap handlers, and draw blocks for the focus ring, histogram and grid. Several
 * classes switch on a kind byte, so one class serves several callbacks, and a kind it does not
 * know throws IllegalStateException. Suspend bodies go through runSuspend, which starts the block
 * on the continuation it is given and returns either the suspension marker or the block's result.
 * The last classes build zoom stops lazily: a list becomes a sequence, is filtered and mapped to
 * capped ratios, and o54.v turns it back into a list.
 */
package unnamed

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.zenrevan.lenscast.camera.CameraViewModel
import com.zenrevan.lenscast.streaming.model.LensDto
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import unnamed.ui.CameraUi
import unnamed.ui.Held
import unnamed.ui.ModifierView

// The camera screen's callbacks, effects, gesture and draw blocks, under the names CameraScreenKt
// gives them (each with the kinds the screen builds). Content blocks are in CameraScreenParts.kt.

/** Runs a suspend block as a LaunchedEffect or pointerInput block is called: (receiver, continuation). */
@Suppress("UNCHECKED_CAST")
internal fun <R> runSuspend(receiver: R, continuation: Any?, block: suspend R.() -> Unit): Any? =
    block.startCoroutineUninterceptedOrReturn(receiver, continuation as Continuation<Unit>)

/** The camera view model's actions, as the screen's buttons call them. */
class q40(val model: CameraViewModel, val kind: Byte) : in1 {
    // Every branch calls one action and returns Unit. Any kind outside 0 to 11 throws instead of
    // doing nothing.
    override fun a(): Any? {
        when (kind.toInt()) {
            0 -> model.toggleRecording()
            1 -> model.switchCamera()
            2 -> model.togglePreview()
            3 -> model.toggleServer()
            4 -> model.shareAddress()
            // Kind 5 is the only one that does not call the model; it opens the system Wi-Fi
            // settings.
            5 -> openNetworkSettings()
            6 -> model.retry()
            7 -> model.capture()
            8 -> model.toggleWebStream()
            9 -> model.toggleRtspStream()
            10 -> model.cycleFlash()
            11 -> model.cancelCountdown()
            else -> throw IllegalStateException("kind $kind")
        }
        return kotlin.Unit
    }

    /** The server's settings: the network the clients reach it on. */
    private fun openNetworkSettings() {
        val context = model.context()
        // The new-task flag lets startActivity run from a Context that is not an Activity, which
        // Android otherwise refuses.
        context.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}

/** The camera view model's one-argument actions: permission answers, lens and zoom choice. */
class p40(val model: CameraViewModel, val kind: Byte) : kn1 {
    override fun b(value: Any?): Any? {
        when (kind.toInt()) {
            // Only a Boolean true counts as granted; null or any other value is passed on as
            // false.
            0 -> model.onPermissionResult(value == true)
            // The lens choice must arrive as a Number, the lens strip's index; anything else
            // throws ClassCastException.
            1 -> model.selectLens((value as Number).toInt())
            2 -> model.onPermissionsResult(value as Map<*, *>)
            // A ZoomStop passes its ratio, so ZoomStop(2.0, "2x") sets 2.0. Any other value must
            // be a Number, as the pinch handler and the slider send.
            3 -> model.setZoom(if (value is ZoomStop) value.ratio else (value as Number).toFloat())
            else -> throw IllegalStateException("kind $kind")
        }
        return kotlin.Unit
    }
}

/** The startup permission request's answer: nothing waits for it (kind 16). */
class g(val kind: Byte) : kn1 {
    /**
     * The answer is ignored, and Unit is returned for any value, null included.
     */
    override fun b(value: Any?): Any? = kotlin.Unit
}

/** Asks once at start for the notification permission the streaming service's notification needs. */
class l60(val context: Context, val launcher: nj2, val continuation: Any?, val kind: Byte) : yn1 {
    override fun m(first: Any?, second: Any?): Any? = runSuspend(first as CoroutineScope, second) {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request. The request is also skipped once the permission is granted.
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            launcher.V(arrayOf(Manifest.permission.POST_NOTIFICATIONS))
        }
    }
}

/** The shutter flash: each photo the model takes flashes the preview white and fades out (kind 9). */
class q(val model: CameraViewModel, val flash: wd, val continuation: Any?, val kind: Byte) : yn1 {
    override fun m(first: Any?, second: Any?): Any? = runSuspend(first as CoroutineScope, second) {
        // drop(1) skips the first value collected, so only later captures flash.
        model.captures.drop(1).collect {
            // Each capture jumps to 0.8 and fades to 0 over 300 ms. collect handles one value at a
            // time, so a fade runs to its end before the next capture's flash starts.
            flash.value.snapTo(0.8F)
            flash.value.animateTo(0.0F, tween(300))
        }
    }
}

/** Asks for the camera and microphone permissions once while the screen needs them. */
class n60(
    val launcher: nj2,
    val uiState: State<*>,
    val needsRequest: State<*>,
    val requested: MutableState<Any?>,
    val continuation: Any?,
    val kind: Byte,
) : yn1 {
    override fun m(first: Any?, second: Any?): Any? = runSuspend(first as CoroutineScope, second) {
        // All three must hold: the screen waits for permission, needsRequest is exactly true (null
        // counts as false), and no request was made yet.
        if (uiState.value is PermissionRequired && needsRequest.value == true && requested.value != true) {
            // The flag is set before launching, so a later run of this effect does not ask a
            // second time.
            requested.value = true
            launcher.V(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO))
        }
    }
}

/** The permission screen's button: asks for the camera permission (kind 4). */
class tb(val launcher: nj2, val kind: Byte) : in1 {
    override fun a(): Any? {
        // Only the camera permission is asked for here, while n60 asks for the camera and the
        // microphone together.
        launcher.V(Manifest.permission.CAMERA)
        return kotlin.Unit
    }
}

/** Binds the preview to the camera while it is shown (kind 3). */
class td(val model: CameraViewModel, val view: Any?, val owner: fe2?, val kind: Byte) : kn1 {
    override fun b(value: Any?): Any? {
        // A null owner passes null to bindPreview.
        model.bindPreview(view, owner?.value)
        return (value as DisposableEffectScope).onDispose { }
    }
}

/** Draw and view blocks: kind 7 the preview view's factory, 8 the focus ring, 9 the histogram, 10 the analysis. */
class a0(val a: Any?, val kind: Byte) : kn1 {
    override fun b(value: Any?): Any? {
        when (kind.toInt()) {
            // Kind 7 ignores its argument and returns the held value itself as the view.
            7 -> return a
            8 -> {
                val scope = value as DrawScope
                val point = a as FocusPoint
                // The ring has a 36 dp radius and a 2 dp stroke, and is centred at the point's
                // fractions times the canvas size. For example, (0.5, 0.25) on a 1000 by 800
                // canvas puts it at (500, 200).
                scope.drawCircle(Color.White, 36.dp.toPx(scope), Offset(point.x * scope.size.width, point.y * scope.size.height), style = Stroke(2.dp.toPx(scope)))
            }
            9 -> {
                val scope = value as DrawScope
                val bins = a as IntArray
                // Taking at least 1 keeps the division below from dividing by zero when every bin
                // is 0 or there are no bins.
                val max = (bins.maxOrNull() ?: 0).coerceAtLeast(1)
                // Each bin gets an equal slice of the width, so 256 bins on 512 px are 2 px wide
                // each.
                val w = scope.size.width / bins.size.coerceAtLeast(1)
                bins.forEachIndexed { i, n ->
                    val h = scope.size.height * n / max
                    scope.drawRect(Color.White.copy(alpha = 0.7F), Offset(i * w, scope.size.height - h), androidx.compose.ui.geometry.Size(w, h))
                }
            }
            10 -> Unit
            else -> throw IllegalStateException("kind $kind")
        }
        return kotlin.Unit
    }

    /**
     * Dp to px needs the density, which the draw scope supplies.
     */
    private fun androidx.compose.ui.unit.Dp.toPx(scope: DrawScope): Float = with(scope) { this@toPx.toPx() }
}

/** The grid lines: each fraction a vertical and a horizontal line. */
class m50(val lines: List<*>, val kind: Byte) : kn1 {
    override fun b(value: Any?): Any? {
        val scope = value as DrawScope
        val color = Color.White.copy(alpha = 0.4F)
        for (f in lines) {
            // Each entry must be a Number. One fraction draws both lines, so 1/3 on a 900 by 600
            // canvas gives x 300 and y 200.
            val fraction = (f as Number).toFloat()
            val x = scope.size.width * fraction
            val y = scope.size.height * fraction
            scope.drawLine(color, Offset(x, 0F), Offset(x, scope.size.height), 1F)
            scope.drawLine(color, Offset(0F, y), Offset(scope.size.width, y), 1F)
        }
        return kotlin.Unit
    }
}

/** Pinch to zoom (shows the zoom pill) and tap to focus on the preview. */
class j60(val model: CameraViewModel, val settings: State<*>, val zoomRange: State<*>, val onZoomGesture: yn1, val kind: Byte) :
    PointerInputEventHandler {
    /**
     * Tap and transform detection run as two children of one coroutineScope, so both listen at
     * once. invoke returns only when both have ended.
     */
    override suspend fun invoke(scope: PointerInputScope) {
        with(scope) {
            kotlinx.coroutines.coroutineScope {
                launch {
                    // Dividing by the pointer area's size gives 0 to 1 fractions, the same form
                    // FocusPoint uses.
                    detectTapGestures { offset -> model.focusAt(offset.x / size.width, offset.y / size.height) }
                }
                launch {
                    detectTransformGestures { _, _, zoom, _ ->
                        if (zoom != 1.0F) {
                            val range = zoomRange.value as ue0
                            val current = (settings.value as CameraSettings).zoomRatio
                            // The new ratio multiplies the current one and is clamped to the
                            // range. At 2.0 with a pinch of 1.5 and a range of 1 to 2.5, the
                            // result is 2.5, not 3.0.
                            val next = (current * zoom).coerceIn(range.start, range.endInclusive)
                            model.setZoom(next)
                            // (true, ratio) tells the screen to show the zoom pill; k60 later
                            // sends (false, null).
                            onZoomGesture.m(true, next)
                        }
                    }
                }
            }
        }
    }
}

/** Hides the zoom pill a moment after the last pinch. */
class k60(val show: Boolean, val onZoomGesture: yn1, val settings: State<*>, val continuation: Any?) : yn1 {
    override fun m(first: Any?, second: Any?): Any? = runSuspend(first as CoroutineScope, second) {
        // When show is false the body does nothing.
        if (show) {
            // If this coroutine is cancelled during the delay, the hide call below never runs.
            delay(1500L)
            onZoomGesture.m(false, null)
        }
    }
}

/** A pressed button: it shrinks and springs back, then its action runs (kinds 0 shutter, 1 toggle). */
class g60(val scope: CoroutineScope, val onClick: in1, val pressScale: wd, val kind: Byte) : in1 {
    override fun a(): Any? {
        // The press animation is launched and not awaited, so onClick.a() below runs at once while
        // the shrink to 0.85 over 80 ms and the return to 1 over 120 ms play.
        scope.launch {
            pressScale.value.animateTo(0.85F, tween(80))
            pressScale.value.animateTo(1.0F, tween(120))
        }
        onClick.a()
        return kotlin.Unit
    }
}

/** The button's scale as a graphics layer (kind 1). */
class o40(val pressScale: wd, val kind: Byte) : kn1 {
    override fun b(value: Any?): Any? {
        val layer = value as GraphicsLayerScope
        val scale = pressScale.value.value
        layer.scaleX = scale
        // Both axes use the same value, so the button scales evenly about its centre.
        layer.scaleY = scale
        return kotlin.Unit
    }
}

/** Hides the settings sheet, then tells the screen it is gone. */
class t40(val scope: CoroutineScope, val sheetState: pb4, val onDismiss: in1) : in1 {
    override fun a(): Any? {
        // invokeOnCompletion runs when the hide finishes and also when the launched job is
        // cancelled, so onDismiss is called either way.
        scope.launch { sheetState.value.hide() }.invokeOnCompletion { onDismiss.a() }
        return kotlin.Unit
    }
}

/** An option chip's click: hands its option on (kind 0). */
class v50(val onSelect: kn1, val option: Any?, val kind: Byte) : in1 {
    override fun a(): Any? {
        onSelect.b(option)
        return kotlin.Unit
    }
}

/** A settings sheet's change: (sheet, value) to the model (kind 0). */
class s40(val model: CameraViewModel, val kind: Byte) : yn1 {
    override fun m(first: Any?, second: Any?): Any? {
        // The sheet and the value go through unchanged; u40's slider sends (sheet, value) here.
        model.changeSetting(first, second)
        return kotlin.Unit
    }
}

/** The shutter ring: a border of the given width, brush and shape. */
class ru(width: Float, brush: pg4, shape: Any?) :
    ModifierView(Modifier.border(width.dp, Held.unwrap(brush) as Brush, Held.unwrap(shape) as Shape))

// The zoom stops' lens sequence: the lenses as a sequence, filtered, mapped to their zoom ratios.

/** A list as a sequence (kind 0). */
class of0(val list: List<*>, val kind: Byte) : Sequence<Any?> {
    /**
     * A new iterator is taken from the list on each call, so the sequence can be walked more than
     * once.
     */
    override fun iterator(): Iterator<Any?> = list.iterator()
}

/** The elements of a sequence whose predicate answers sendWhen. */
class rg1(val source: Sequence<Any?>, val sendWhen: Boolean, val predicate: kn1) : Sequence<Any?> {
    /**
     * Kept elements are those whose predicate result equals sendWhen, so with sendWhen false it
     * keeps the ones the predicate rejects. The filtering happens lazily, when the sequence is
     * iterated.
     */
    override fun iterator(): Iterator<Any?> = source.filter { predicate.b(it) == sendWhen }.iterator()
}

/** A sequence mapped through transform (kind 1). */
class tt4(val source: Sequence<Any?>, val transform: kn1, val kind: Byte) : Sequence<Any?> {
    /**
     * transform runs once per element each time the sequence is iterated, not when the sequence is
     * built.
     */
    override fun iterator(): Iterator<Any?> = source.map { transform.b(it) }.iterator()
}

/** A lens's zoom ratio, at most the largest lens ratio (kind 1). */
class d94(val max: Float, val kind: Byte) : kn1 {
    /**
     * A null zoomRatio throws NullPointerException. With max 5, a lens ratio of 10 becomes 5.
     */
    override fun b(value: Any?): Any? = ((value as LensDto).zoomRatio!!.toFloat()).coerceAtMost(max)
}

/** Sequence to list. */
object o54 {
    /**
     * toList walks the whole chain, so the filter and map above run here.
     */
    @JvmStatic
    fun v(sequence: Sequence<Any?>): List<Any?> = sequence.toList()
}

/*
 * Adapts the media viewer's hand-driven code to Compose. Each wrapper takes unnamed.Composer, and
 * compose casts a composable lambda to the (Composer, Int) function type it has at runtime, then
 * calls it at the composer's current position, so library composables such as Text, Surface,
 * AlertDialog, HorizontalPager and AndroidView join the caller's groups. Colours cross as Long bit
 * patterns that color turns back into Color, and sizes cross as plain floats read as dp. Helpers
 * that return a value (InsetsKit, ComposeKit.containerColors, SharedScope.rememberState) capture
 * the result in a local from inside compose and return it afterwards, which works because compose
 * runs its block at once. The state holders, coroutine scope, image request and player builder are
 * small objects the viewer keeps across compositions.
 */
package unnamed.viewer

import android.content.Context
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrokenImage
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.VideocamOff
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.util.Assertions
import androidx.media3.exoplayer.ExoPlayer
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.request.allowHardware
import coil3.toBitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.PackedSize
import unnamed.pu3
import unnamed.ru3

/*
 * The names the media viewer's parts of unnamed/ComposeSupport.kt (GalleryPager, ZoomableImage,
 * VideoPlayer and their buttons) give the Compose runtime, UI, foundation, material3 and media3
 * pieces they call, joined to the served libraries. Those parts call the runtime's composer by
 * hand (unnamed.Composer), so each layout or component they name takes that composer here.
 */

typealias GroupComposer = unnamed.Composer
typealias Callback0 = Function0<Any?>
/**
 * Callback1 takes and returns Any?, so each implementation casts its argument, as
 * HistoryGridContent does with its grid scope.
 */
typealias Callback1 = Function1<Any?, Any?>
typealias PointerInputEventHandler = PointerHandler

/** A pointer-input block (the handlers ZoomableImage installs) run in the pointer scope. */
fun interface PointerHandler {
    /**
     * Declared as a suspend extension on PointerInputScope so PointerKit can run it with that
     * scope as receiver inside pointerInput.
     */
    suspend fun PointerInputScope.invoke()
}

fun unnamed.Composer.changedBoolean(value: Boolean): Boolean = changed(value)

/** The restart block of a scope: called back with the readable composer and the changed flags. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.updateBlock: Any?
    get() = null
    set(block) = updateScope(block as (Composer, Int) -> Unit)

/** Runs content in the hand-driven composition at the composer's current position. */
@Suppress("UNCHECKED_CAST")
internal fun compose(composer: unnamed.Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer.composer, 0)
}

/** A composable block (one of the restartable lambdas) held in the composer's slot under key. */
fun rememberLambda(key: Int, block: Any, composer: unnamed.Composer): ComposableLambda =
    composableLambda(composer.composer, key, true, block)

/**
 * Turns a stored block back into a composable lambda that calls it with currentComposer and
 * changed 0. The block must have the (Composer, Int) function type, or the call throws
 * ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
internal fun Any.content0(): @Composable () -> Unit = { (this as (Composer, Int) -> Any?).invoke(currentComposer, 0) }

/** A state the parts read and write through getValue/setValue (held by the snapshot system). */
class MutableValue(initial: Any?) {
    /**
     * Backed by snapshot state, so a write through setValue invalidates every composition that
     * read getValue.
     */
    private val state = mutableStateOf(initial)
    fun getValue(): Any? = state.value
    fun setValue(value: Any?) {
        state.value = value
    }
}

/** A float state (zoom scale and pan offsets). */
class FloatState(initial: Float) {
    /**
     * mutableFloatStateOf keeps the float unboxed, so frequent zoom and pan writes do not
     * allocate.
     */
    private val state = mutableFloatStateOf(initial)
    var value: Float
        get() = state.floatValue
        set(value) {
            state.floatValue = value
        }
}

/** The empty-slot marker the readable composer's rememberedValue gives. */
object ComposerSentinels {
    /**
     * When rememberedValue returns this object, nothing has been stored in that slot yet, which is
     * different from a stored null.
     */
    @JvmField val EMPTY: Any = unnamed.ui.EmptySlot.INSTANCE
}

/** The pager's state: the current page, and how many pages the list holds. */
class PageTable(initialPage: Int, private val count: () -> Int) : PagerState(initialPage, 0f) {
    /**
     * count is called on every read, so the pager follows the list as it grows or shrinks without
     * a new state. The initial page starts at offset fraction 0.
     */
    override val pageCount: Int get() = count()
    fun currentPage(): Int = currentPage
}

/** A coroutine scope held in the composition on the UI dispatcher; cancelled when it leaves. */
class CoroutineScopeHandle : CoroutineScope, RememberObserver {
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings or the scope, and every
     * launch runs on the main UI dispatcher.
     */
    override val coroutineContext = AndroidUiDispatcher.Main + SupervisorJob()
    /**
     * Nothing needs starting on remember, because the scope is live from construction.
     */
    override fun onRemembered() {}
    /**
     * Both forgetting and abandoning cancel the scope, so its coroutines stop whether the value
     * left the composition or was never kept.
     */
    override fun onForgotten() = cancel()
    override fun onAbandoned() = cancel()
}

object Effects {
    /**
     * Ratio 1 makes the height match the width: a 120 dp wide box is 120 dp tall.
     */
    fun aspectSquare(modifier: Modifier): Modifier = modifier.aspectRatio(1f)

    /**
     * color is a packed Color Long and width is read as dp: (Colors.white, 2f) gives a 2 dp white
     * stroke.
     */
    fun borderStroke(color: Long, width: Float) = BorderStroke(width.dp, color(color))

    /**
     * The handle is cancelled only through its RememberObserver callbacks, which run only while it
     * is stored in a composition slot.
     */
    fun coroutineScope(composer: unnamed.Composer): CoroutineScopeHandle = CoroutineScopeHandle()

    /**
     * The effect is cancelled and started again whenever key1 or key2 changes. block receives the
     * effect's CoroutineScope as Any?.
     */
    fun launchedEffect(key1: Any?, key2: Any?, block: Callback1, composer: unnamed.Composer) =
        compose(composer) { LaunchedEffect(key1, key2) { block(this) } }

    /**
     * block gets the DisposableEffectScope and must return its onDispose result, or the cast
     * throws. A new key disposes the old result before block runs again.
     */
    fun disposableEffect(key: Any?, block: Callback1, composer: unnamed.Composer) =
        compose(composer) { DisposableEffect(key) { block(this) as DisposableEffectResult } }
}

object ModifierMaterializer {
    @JvmField val rectangleShape: Shape = RectangleShape
    /**
     * Resolves composed modifier elements against this composer, so the chain can be set on a node
     * created by hand.
     */
    fun materialize(composer: unnamed.Composer, modifier: Modifier): Modifier = composer.composer.materialize(modifier)
}

object EmptyUiModifier {
    /**
     * The empty Modifier companion, the start of any chain.
     */
    @JvmField val INSTANCE: Modifier = Modifier
}

/** Places a child in its Box at this alignment. */
private class AlignData(val alignment: Alignment) : ParentDataModifier {
    /**
     * The incoming parentData is ignored and replaced by the alignment; BoxPolicies reads it back
     * as the child's own alignment.
     */
    override fun Density.modifyParentData(parentData: Any?): Any = alignment
}

object Alignments {
    @JvmField val center = Alignment.Center
    @JvmField val topStart = Alignment.TopStart
    @JvmField val topCenter = Alignment.TopCenter
    @JvmField val bottomCenter = Alignment.BottomCenter
    @JvmField val centerStart = Alignment.CenterStart
    @JvmField val centerEnd = Alignment.CenterEnd
    @JvmField val centerHorizontally = Alignment.CenterHorizontally
    @JvmField val centerVertically = Alignment.CenterVertically
    @JvmField val start = Alignment.Start
    fun align(modifier: Modifier, alignment: Alignment): Modifier = modifier.then(AlignData(alignment))
}

object BoxPolicies {
    /** A Box: each child at its own alignment (or the box's), the box as large as its largest child. */
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) = MeasurePolicy { measurables, constraints ->
        val childConstraints = if (propagateMinConstraints) constraints else constraints.copy(minWidth = 0, minHeight = 0)
        // Unless propagateMinConstraints is set, children are measured with the minimums dropped:
        // a box with a 200 by 200 minimum still lets a 40 by 40 child stay 40 by 40.
        val placeables = measurables.map { it.measure(childConstraints) }
        // The box takes the larger of its minimum and its widest child, or the minimum alone when
        // it has no children. Children 80 and 120 wide in a box with minWidth 100 give a width of
        // 120.
        val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
        val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
        layout(width, height) {
            // Children are placed in measurement order, so later children draw over earlier ones.
            placeables.forEachIndexed { i, p ->
                val childAlignment = (measurables[i] as Measurable).parentData as? Alignment ?: alignment
                // align returns the child's offset in the box: a 40 by 40 child at Center in 120
                // by 80 lands at (40, 20). layoutDirection mirrors start and end in right-to-left
                // layouts.
                p.place(childAlignment.align(IntSize(p.width, p.height), IntSize(width, height), layoutDirection))
            }
        }
    }
}

object ColumnPolicies {
    /** A Column: the library's column measure policy over the arrangement (top when none) and horizontal alignment. */
    fun measurePolicy(arrangement: Any?, alignment: Alignment.Horizontal, composer: unnamed.Composer, changed: Int) =
        unnamed.gg0.a(arrangement ?: androidx.compose.foundation.layout.Arrangement.Top, alignment, unnamed.yj0.of(composer.composer), changed).value
}

/**
 * Colours cross as Long; toULong restores Color's raw packed bits, so the round trip through
 * Colors keeps the colour exact.
 */
private fun color(value: Long) = Color(value.toULong())

object Colors {
    // toLong keeps Color's own packed encoding, not an ARGB int, so only color() should decode
    // these values.
    @JvmField val black: Long = Color.Black.value.toLong()
    @JvmField val white: Long = Color.White.value.toLong()
    @JvmField val transparent: Long = Color.Transparent.value.toLong()
    // Keeps the colour and replaces only its alpha: withAlpha(black, 0.5f) is half-transparent
    // black, packed back into a Long.
    fun withAlpha(color: Long, alpha: Float): Long = color(color).copy(alpha = alpha).value.toLong()
}

object Shapes {
    @JvmField val circle: Shape = CircleShape
    /**
     * radius is in dp and applies to all four corners alike.
     */
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)
}

object Sizing {
    /**
     * Modifier values are immutable, so one shared instance serves every caller.
     */
    @JvmField val fillMaxSize: Modifier = Modifier.fillMaxSize()
    @JvmField val fillMaxWidth: Modifier = Modifier.fillMaxWidth()
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}

object LayoutKit {
    @Suppress("UNUSED_PARAMETER")
    fun paddingHorizontal(modifier: Modifier, horizontal: Float, vertical: Float, defaults: Int): Modifier = modifier.padding(horizontal = horizontal.dp)

    /**
     * horizontal pads start and end, and vertical pads top and bottom: (16f, 8f) adds 32 dp to the
     * width and 16 dp to the height.
     */
    fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** LazyVerticalGrid(columns, contentPadding, verticalArrangement, horizontalArrangement) over content. */
    @Suppress("UNUSED_PARAMETER")
    fun lazyGrid(columns: androidx.compose.foundation.lazy.grid.GridCells, modifier: Modifier?, state: Any?, padding: androidx.compose.foundation.layout.PaddingValues,
            verticalArrangement: Any, horizontalArrangement: Any, flingBehavior: Any?, reverseLayout: Boolean, userScrollEnabled: Any?, content: Callback1,
            composer: unnamed.Composer, changed: Int) = compose(composer) {
        // The arrangements arrive wrapped for Held and must unwrap to the vertical and horizontal
        // types, or the casts throw. content is called once with the LazyGridScope, where
        // HistoryGridContent adds its items.
        LazyVerticalGrid(columns, contentPadding = padding,
            verticalArrangement = unnamed.ui.Held.unwrap(verticalArrangement) as androidx.compose.foundation.layout.Arrangement.Vertical,
            horizontalArrangement = unnamed.ui.Held.unwrap(horizontalArrangement) as androidx.compose.foundation.layout.Arrangement.Horizontal) {
            content(this)
        }
    }

    /**
     * The shape bounds only the painted colour; the content itself is not clipped.
     */
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(color(color), shape)

    /**
     * Each edge is in dp, and start and end follow the layout direction.
     */
    fun paddingEdges(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, defaults: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** The alert dialog's icon: a delete sign. */
    @JvmField val dialogIcon: Any = composableBlock { Icon(Icons.Filled.Delete, null) }

    fun alertDialog(onDismiss: Callback0, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?, title: Any?, text: Any?,
            containerColor: Long, iconColor: Long, titleColor: Long, textColor: Long, properties: Any?, composer: unnamed.Composer, changed: Int, defaults: Int) =
        compose(composer) {
            // Every slot block goes through content0, and a null optional slot stays null, so the
            // dialog leaves that area out. onDismiss runs when the user taps outside the dialog or
            // presses back.
            AlertDialog({ onDismiss() }, confirmButton.content0(), modifier ?: Modifier, dismissButton?.content0(), icon?.content0(),
                title?.content0(), text?.content0())
        }
}

@Suppress("UNCHECKED_CAST")
private fun composableBlock(content: @Composable () -> Unit): Any = content

object Arrays2 {
    fun videoIcon(): ImageVector = Icons.Filled.Videocam

    /**
     * Insets padding comes first, then the extra dp inside it: 24 dp of safe-drawing insets plus
     * padding 8 puts the content 32 dp in.
     */
    fun thenInsets(modifier: Modifier, padding: InsetsPaddingElement): Modifier =
        modifier.windowInsetsPadding(padding.insets).padding(padding.padding.dp)
}

/** Padding by the window insets and then by padding dp. */
class InsetsPaddingElement(val insets: WindowInsets, val padding: Int)

object InsetsHolder {
    @JvmField val holders: Any = WindowInsets
}

class InsetsValues(val safeDrawing: WindowInsets)

object InsetsKit {
    fun current(composer: unnamed.Composer): InsetsValues {
        var insets: WindowInsets? = null
        // WindowInsets.safeDrawing can be read only inside a composable, hence compose. Because
        // compose runs its block at once, insets is set before the return reads it.
        compose(composer) { insets = WindowInsets.safeDrawing }
        return InsetsValues(insets!!)
    }
}

object ResourceText {
    /**
     * The Context is read from LocalContext on each call, and id must name a string resource, or
     * getString throws Resources.NotFoundException.
     */
    fun string(id: Int, composer: unnamed.Composer): String = (composer.consume(LocalContext) as Context).getString(id)

    /**
     * count selects the quantity form and args fill its format. The args are spread as varargs, so
     * the count must be among them if the text shows it.
     */
    fun plural(id: Int, count: Int, args: Array<Any?>, composer: unnamed.Composer): String =
        (composer.consume(LocalContext) as Context).resources.getQuantityString(id, count, *args)
}

object TypeLocals {
    @JvmField val typeScale: Any = ru3.b.local
}

val pu3.bodyLarge get() = b.material.bodyLarge
val pu3.bodyMedium get() = b.material.bodyMedium

object Texts {
    fun text(text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long, decoration: Any?,
            lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, style: androidx.compose.ui.text.TextStyle,
            composer: unnamed.Composer, changed: Int, changed1: Int, defaults: Int) =
        compose(composer) {
            // overflow 2 selects ellipsis and any other value clips. A maxLines of 0 or less means
            // unlimited: maxLines 2 keeps two lines and 0 keeps them all.
            Text(text, (modifier as Modifier?) ?: Modifier, color(color), fontWeight = unnamed.ui.Held.unwrap(fontStyle) as? FontWeight,
                textAlign = decoration as? TextAlign, overflow = if (overflow == 2) TextOverflow.Ellipsis else TextOverflow.Clip,
                maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE, style = style)
        }
}

object Surfaces {
    fun surface(modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float, border: Any?,
            content: Any, composer: unnamed.Composer, changed: Int, defaults: Int) =
        compose(composer) {
            // A contentColor of 0 counts as unset and gives white content, and a null shape gives
            // a rectangle. border must be a BorderStroke or null, or the cast throws.
            Surface(modifier ?: Modifier, shape ?: RectangleShape, color(color),
                if (contentColor == 0L) Color.White else color(contentColor), tonalElevation.dp, shadowElevation.dp, border as BorderStroke?, content.content0())
        }

    fun clickableSurface(onClick: Callback0, modifier: Modifier, enabled: Boolean, shape: Shape, color: Long, contentColor: Long, tonalElevation: Float,
            border: Any?, interactionSource: Any?, content: Any, composer: unnamed.Composer, changed: Int, defaults: Int) =
        compose(composer) {
            // Clicks call onClick, and the content colour follows the same rule as surface, where
            // 0 means white.
            Surface({ onClick() }, modifier, true, shape, color(color), if (contentColor == 0L) Color.White else color(contentColor),
                tonalElevation.dp, content = content.content0())
        }
}

object IconKit {
    fun icon(icon: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long, composer: unnamed.Composer, changed: Int, defaults: Int) =
        compose(composer) { Icon(icon, contentDescription, modifier, color(tint)) }
}

object SpacerKit {
    fun spacer(composer: unnamed.Composer, modifier: Modifier) = compose(composer) { Spacer(modifier) }
}

object Transitions {
    fun fadeIn(spec: Any?, defaults: Int): EnterTransition = fadeIn()
    fun fadeOut(spec: Any?, defaults: Int): ExitTransition = fadeOut()
}

object ComposeKit {
    fun containerColors(color: Long, composer: unnamed.Composer): CardColors {
        var colors: CardColors? = null
        // cardColors is composable, so it is called inside compose and its result captured. Only
        // the container colour is set; CardDefaults derives the content colour from it through the
        // theme.
        compose(composer) { colors = CardDefaults.cardColors(containerColor = color(color)) }
        return colors!!
    }

    @Suppress("UNCHECKED_CAST")
    fun animatedVisibility(visible: Boolean, modifier: Modifier, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any,
            composer: unnamed.Composer, changed: Int, defaults: Int) =
        compose(composer) {
            // content must be a ComposableLambda that takes the AnimatedVisibilityScope. It stays
            // composed while visible and during the exit transition.
            AnimatedVisibility(visible, modifier, enter, exit) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
        }
}

object PagerKit {
    /** The foundation pager over the state's pages; content composes a page from its index. */
    @Suppress("UNCHECKED_CAST")
    fun horizontalPager(state: PagerState, modifier: Modifier, contentPadding: Any?, pageSize: Any?, beyondViewport: Any?, spacing: Any?,
            reverseLayout: Boolean, verticalAlignment: Any?, fling: Any?, key: Any?, content: Any, composer: unnamed.Composer, changed: Int) =
        compose(composer) {
            // content receives the PagerScope and the page index. The number of pages comes from
            // state.pageCount, which for PageTable follows the list's current size.
            HorizontalPager(state, modifier) { page -> (content as ComposableLambda).invoke(this, page, currentComposer, 0) }
        }
}

object PointerKit {
    /**
     * A new key cancels the running handler and starts it again; an unchanged key keeps it running
     * across recompositions.
     */
    fun pointerInput(modifier: Modifier, key: Any?, handler: PointerHandler): Modifier =
        modifier.pointerInput(key) { with(handler) { invoke() } }
}

object LayerKit {
    /** graphicsLayer clipped to shape (none: the layer alone). */
    @Suppress("UNUSED_PARAMETER")
    fun layerWithShape(modifier: Modifier, alpha: Float, shape: Shape?, defaults: Int): Modifier =
        if (shape == null) modifier.graphicsLayer() else modifier.graphicsLayer(shape = shape, clip = true)

    /**
     * The block runs in the layer scope when the layer is drawn, so scale and offset read from
     * state there update with a redraw and no relayout.
     */
    fun graphicsLayer(modifier: Modifier, block: Callback1): Modifier = modifier.graphicsLayer { block(this) }
}

object SizeKit {
    /**
     * Width goes into the high 32 bits and height into the low 32: 1080 by 1920 packs as (1080 shl
     * 32) or 1920. Height is never negative, so the or leaves the width bits untouched.
     */
    fun onSizeChanged(modifier: Modifier, block: Callback1): Modifier = modifier.onSizeChanged { block(PackedSize(it.width.toLong() shl 32 or it.height.toLong())) }
}

object ScaleModes {
    @JvmField val fit: ContentScale = ContentScale.Fit
}

/** coil's image request for the data the viewer shows (the decrypted photo, or its uri). */
class ImageRequestBuilder(val context: Context) {
    /**
     * data must be set before build(), which reads it once.
     */
    var data: Any? = null
    val builder = ImageRequest.Builder(context)
    fun build(): ImageRequest = builder.data(data).build()
}

object RequestDefaults {
    /** Software bitmaps, so that the zoom layer can scale and move them. */
    fun apply(builder: ImageRequestBuilder) {
        builder.builder.allowHardware(false)
    }
}

object ImageKit {
    fun imageIcon(): ImageVector = Icons.Filled.Image

    /** Loads the request through the app's coil image loader and shows the image once loaded. */
    fun asyncImage(request: ImageRequest, contentDescription: String?, modifier: Modifier, contentScale: ContentScale, composer: unnamed.Composer, changed: Int) =
        compose(composer) {
            val context = LocalContext.current
            val image by produceState<android.graphics.Bitmap?>(null, request) {
                // A failed or non-success result leaves the value null; toBitmap turns coil's
                // image into an Android bitmap.
                value = (SingletonImageLoader.get(context).execute(request) as? SuccessResult)?.image?.toBitmap()
            }
            // produceState starts at null and loads again when request changes. Until a successful
            // load, and after a failed one, a Spacer with the same modifier holds the image's
            // place.
            image?.let { Image(it.asImageBitmap(), contentDescription, modifier, contentScale = contentScale) } ?: Spacer(modifier)
        }
}

/** The shared-element transition scopes, provided where a transition holds the viewer. */
object SharedLocals {
    /**
     * A null default means no transition: without a provider, rememberState returns null.
     */
    @JvmField val sharedTransitionScope = compositionLocalOf<SharedScope?> { null }
    @JvmField val animatedScope = compositionLocalOf<AnimatedScope?> { null }
}

@OptIn(ExperimentalSharedTransitionApi::class)
class SharedScope(val scope: SharedTransitionScope) {
    companion object {
        /** The content state both ends of the transition share under key; null outside a transition. */
        @JvmStatic
        fun rememberState(key: String, composer: unnamed.Composer): Any? {
            // With no provider, this returns null before composing anything, so callers must
            // accept a null state.
            val shared = composer.consume(SharedLocals.sharedTransitionScope) as SharedScope? ?: return null
            var state: Any? = null
            // rememberSharedContentState needs the transition scope as receiver, hence
            // with(shared.scope). The state is remembered under key, so both ends of a transition
            // must use the same key string.
            compose(composer) { state = with(shared.scope) { rememberSharedContentState(key) } }
            return state
        }
    }
}

class AnimatedScope(val scope: AnimatedVisibilityScope)

@OptIn(ExperimentalSharedTransitionApi::class)
object SharedElementKit {
    @JvmStatic
    fun sharedElement(shared: SharedScope, state: Any?, animated: AnimatedScope): Modifier =
        with(shared.scope) { Modifier.sharedElement(state as SharedTransitionScope.SharedContentState, animated.scope) }
}

/** Builds an icon's vector from path nodes. */
class ImageVectorBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long, blendMode: Int,
        autoMirror: Boolean, defaults: Int) {
    /**
     * width and height are in dp, while viewport sizes are in path units: a 24 dp icon with a
     * 24-unit viewport maps one unit to one dp.
     */
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight, autoMirror = autoMirror)
    fun build(): ImageVector = builder.build()

    companion object {
        @Suppress("UNCHECKED_CAST")
        fun addPath(builder: ImageVectorBuilder, nodes: List<Any>, fill: SolidColor) {
            // The unchecked cast does not check the elements, so a non-PathNode entry fails only
            // later, when the path is built or drawn.
            builder.builder.addPath(nodes as List<PathNode>, fill = fill)
        }
    }
}

fun SolidBrush(color: Long) = SolidColor(color(color))

object PathFillDefaults {
    @JvmField val defaultFillType = 0
}

object CloseNode {
    @JvmField val INSTANCE: PathNode = PathNode.Close
}

object UiHelpers {
    /**
     * Stays null until something assigns it, so readers must allow for null.
     */
    @JvmField var chevronLeftIcon: ImageVector? = null

    /** combinedClickable: onLongClick, then onClick, as the library declares them. */
    @OptIn(ExperimentalFoundationApi::class)
    fun combinedClickable(modifier: Modifier, onLongClick: Callback0?, onClick: Callback0?): Modifier =
        modifier.combinedClickable(onLongClick = onLongClick?.let { { it() } }) { onClick?.invoke() }
}

object IconHelpers {
    @JvmField var chevronRightIcon: ImageVector? = null
}

object MiscKit {
    fun brokenImageIcon(): ImageVector = Icons.Filled.BrokenImage
}

object VideoIcons {
    fun videoOffIcon(): ImageVector = Icons.Filled.VideocamOff
}

object ListKit {
    /** The list's last element (the page a shrunk list ends on), null when empty. */
    fun fallbackElement(list: List<*>): Any? = list.lastOrNull()
}

object Checks2 {
    fun photoIcon(): ImageVector = Icons.Filled.Photo

    /**
     * Throws IllegalStateException when state is false.
     */
    fun checkState(state: Boolean) = Assertions.checkState(state)

    /**
     * factory receives the Context and must return a View. It runs once, when the view is created,
     * and later recompositions keep the same View.
     */
    fun androidView(factory: Callback1, modifier: Modifier, update: Any?, composer: unnamed.Composer, changed: Int) =
        compose(composer) { AndroidView({ factory(it) as View }, modifier) }
}

/** The ExoPlayer builder, built once. */
class PlayerBuilder(val context: Context) {
    var built = false
    val builder = ExoPlayer.Builder(context)
}

/**
 * An ExoPlayer.Builder can build only once, and a second build throws IllegalStateException, so
 * each PlayerBuilder should reach this function once.
 */
fun PlayerImpl(builder: PlayerBuilder): ExoPlayer = builder.builder.build()

/** The repeat mode (0: play once). */
fun ExoPlayer.setMode(mode: Int) = setRepeatMode(mode)

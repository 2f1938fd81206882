/*
 * Supplies the names the gallery grid calls through the hand-driven composer: getters that read
 * colour roles and text styles off the theme holders, small modifier, padding and grid-cell
 * builders, and restart blocks. Each restart block stores one call's arguments. When the runtime
 * invokes it, it calls the same ComposeSupport function again with those arguments and its changed
 * flags with bit 0 set. HistoryGridContent is the grid's content: LayoutKit.lazyGrid hands it the
 * LazyGridScope, and for each day group, in list order, it adds a full-width header and then that
 * day's capture cards. Before every such call, readable turns the runtime's plain Composer into
 * unnamed.Composer.
 */
package unnamed.viewer

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.gallery.GalleryFilter
import unnamed.CaptureHistoryItem
import unnamed.CaptureShareUtils
import unnamed.ComposeSupport
import unnamed.GalleryDayGroup
import unnamed.MediaKind
import unnamed.Thunk
import unnamed.cw3
import unnamed.pu3
import unnamed.wf0
import unnamed.yj0
import unnamed.zf0
import unnamed.ui.ComposerAdapter

// The gallery grid's parts of ComposeSupport.kt (its day headers, capture cards, badges, selection
// marks and empty state) name these layouts, values and restart blocks, as the viewer's parts name
// those in ViewerKit.kt.

private fun readable(composer: Any?): unnamed.Composer = unnamed.Composer.of(composer)

/**
 * Only selects the Long overload of changed; it adds no logic of its own.
 */
fun unnamed.Composer.changedLong(value: Long): Boolean = changed(value)

/** The theme's colour scheme, read as the gallery's parts type it (ColorPalette). */
object PaletteLocals {
    // Read once, when PaletteLocals is first touched, and kept for the life of the process. It is
    // typed Any, so readers cast it before use.
    @JvmField val palette: Any = zf0.a.value
}

/**
 * Each getter maps one of wf0's fields to the role name the gallery code uses. Pointing a role at
 * another field recolours every place that reads that role.
 */
val wf0.primary: Long get() = a
val wf0.onBackground: Long get() = o
val wf0.onSurface: Long get() = q
val wf0.surfaceVariant: Long get() = r
val wf0.onSurfaceVariant: Long get() = s

val pu3.titleMedium get() = b.material.titleMedium
val pu3.titleSmall get() = b.material.titleSmall
val pu3.bodySmall get() = b.material.bodySmall
val pu3.labelSmall get() = b.material.labelSmall

/** A text's alignment by its value (3: centred). */
fun TextAlignValue(value: Int): TextAlign = if (value == 3) TextAlign.Center else TextAlign.Start

/** A day's captures under its header (GalleryDayGroup): subtitle is its date. */
typealias GallerySection = GalleryDayGroup

/**
 * Returns dateText unchanged, so any date formatting must already be done when the group is built.
 */
val GalleryDayGroup.subtitle: String get() = dateText

/** An empty gallery's icon, title and text. */
class EmptyStateContent(@JvmField val title: Any?, @JvmField val body: Any?, @JvmField val icon: ImageVector)

/** Node key hash and reuse, as the gallery's nested layouts set them. */
object NodeUpdates {
    /**
     * Sets the key hash first, then runs action; both go through NodeUpdater and the first
     * composer. The hash is written only when it differs from the remembered value, and action
     * runs only when the composer is not inserting.
     */
    @Suppress("UNUSED_PARAMETER")
    fun applyKeyHash(hash: Int, composer: unnamed.Composer, setter: Function2<*, *, *>, sameComposer: unnamed.Composer, action: Function1<*, *>) {
        NodeUpdater.setKey(composer, hash, setter)
        NodeUpdater.runAction(composer, action)
    }
}

object RowPolicies {
    /** A Row: the library's row measure policy over the arrangement and vertical alignment. */
    fun measurePolicy(arrangement: Any, alignment: Alignment.Vertical, composer: unnamed.Composer, changed: Int) =
        cw3.a(arrangement, alignment, yj0.of(composer.composer), changed).value
}

/** A string resource read in its own replace group. */
object Outlined {
    /**
     * The string read is bracketed in a replace group under key, so a change of key replaces just
     * this group. ResourceText takes the Context from LocalContext, and id must name a string
     * resource.
     */
    @Suppress("UNUSED_PARAMETER")
    fun groupedStringResource(composer: unnamed.Composer, key: Int, id: Int, sameComposer: unnamed.Composer, unused: Boolean): String {
        composer.startReplaceGroup(key)
        val text = ResourceText.string(id, composer)
        composer.endGroup(false)
        return text
    }
}

/** Card(modifier, shape, colors) around content (called with the card's column scope). */
object CardKit {
    /**
     * content must be a ComposableLambda that takes the card's column scope; it is invoked with
     * the current composer and changed 0. border is not passed to Card, so a card's border comes
     * through modifier, as BorderElement builds it.
     */
    @Suppress("UNUSED_PARAMETER")
    fun card(modifier: Modifier, shape: Shape, colors: CardColors, border: Any?, content: Any, composer: unnamed.Composer, changed: Int, defaults: Int) =
        compose(composer) { Card(modifier, shape, colors) { (content as ComposableLambda).invoke(this, currentComposer, 0) } }
}

/** The border of a card: width dp in brush along shape. */
fun BorderElement(width: Float, brush: Brush, shape: Shape): Modifier = Modifier.border(width.dp, brush, shape)

/** The grid's columns: as many as fit at 124 dp or more each. */
fun AdaptiveCells(): GridCells = GridCells.Adaptive(124.dp)

object DpMath {
    // Compares the two floats as Dp values: compare(4f, 8f) is negative and compare(8f, 8f) is
    // zero.
    fun compare(first: Float, second: Float): Int = Dp(first).compareTo(Dp(second))
}

object RequireFailures {
    /**
     * Declared as Nothing so a failing check can stand where an expression is expected. It always
     * throws IllegalArgumentException with message.
     */
    fun raise(message: String): Nothing = throw IllegalArgumentException(message)
}

/**
 * Every float is read as dp: PaddingSpec(16f, 8f, 16f, 8f) gives 16 dp at start and end and 8 dp
 * at top and bottom.
 */
fun PaddingSpec(start: Float, top: Float, end: Float, bottom: Float) = PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The duration badge's text: the clip's length. */
class DurationBadgeContent(private val duration: Long) : Function2<Composer, Int, Unit> {
    // The runtime hands over a plain Composer; readable wraps it as unnamed.Composer because
    // compose takes only that wrapper. The incoming changed is not read.
    override fun invoke(composer: Composer, changed: Int) = compose(readable(composer)) {
        Text(CaptureShareUtils.formatDuration(duration), Modifier.padding(horizontal = 8.dp, vertical = 3.dp), Color.White,
            style = androidx.compose.material3.MaterialTheme.typography.labelSmall)
    }
}

/** The restart block of DurationBadge. */
class LongRestartLambda(private val duration: Long, private val modifier: Modifier, private val changed: Int, private val kind: Byte) :
        Function2<Any?, Any?, Unit> {
    /**
     * Bit 0 is ORed into the stored changed before the call, the same step every restart block
     * here takes. The runtime's second argument is ignored.
     */
    override fun invoke(composer: Any?, ignored: Any?) = ComposeSupport.DurationBadge(duration, modifier, readable(composer), changed or 1)
}

/** The restart block of EmptyGalleryState. */
class FilterRestartLambda(private val filter: GalleryFilter, private val isPreviewMode: Boolean, private val changed: Int, private val kind: Byte) :
        Function2<Any?, Any?, Unit> {
    /**
     * Replays EmptyGalleryState with the stored filter and preview flag. The stored changed is
     * used, with bit 0 set, in place of anything the runtime passes.
     */
    override fun invoke(composer: Any?, ignored: Any?) = ComposeSupport.EmptyGalleryState(filter, isPreviewMode, readable(composer), changed or 1)
}

/** The empty state's icon in its circle (kind 11), or the restart block of GallerySectionHeader (kind 12). */
class ContentLambda private constructor(private val value: Any?, private val changed: Int, private val kind: Byte) : Function2<Any?, Any?, Unit> {
    /**
     * The empty-state icon block never replays a composable, so its changed is stored as 0.
     */
    constructor(content: EmptyStateContent, kind: Byte) : this(content, 0, kind)
    /**
     * The cast to Any? selects the private constructor; without it this call would resolve to this
     * same constructor and recurse.
     */
    constructor(section: GalleryDayGroup, changed: Int, kind: Byte) : this(section as Any?, changed, kind)

    override fun invoke(composer: Any?, ignored: Any?) {
        // Only kind 12 replays the header. Any other kind, not only 11, falls through to the icon
        // branch, which casts value to EmptyStateContent.
        if (kind.toInt() == 12) {
            ComposeSupport.GallerySectionHeader(value as GalleryDayGroup, readable(composer), changed or 1)
            return
        }
        compose(readable(composer)) {
            // A 40 dp icon centred in an 88 dp box leaves (88 - 40) / 2 = 24 dp on each side.
            androidx.compose.foundation.layout.Box(Modifier.size(88.dp), contentAlignment = Alignment.Center) {
                // A null contentDescription marks the icon as decorative, so accessibility
                // services pass over it.
                Icon((value as EmptyStateContent).icon, null, Modifier.size(40.dp))
            }
        }
    }
}

/**
 * A capture card's content: CaptureHistoryItem (image, shading, badges, name and
 * details), called with the readable composer it takes.
 */
fun HistoryItemContent(imageModel: Any?, history: CaptureHistory, loadFailed: Boolean, shared: SharedScope?, animated: AnimatedScope?,
        selected: Boolean, selectionMode: Boolean, onToggleFavorite: Callback0?) = ComposerAdapter(
    CaptureHistoryItem(imageModel, history, loadFailed, shared, animated, selected, selectionMode, onToggleFavorite?.let { Thunk { it() } }),
    ComposerAdapter.READABLE)

/** The restart block of CaptureHistoryItem. */
class HistoryItemRestart(private val history: CaptureHistory, private val selectionMode: Boolean, private val selected: Boolean,
        private val onClick: Callback0?, private val onLongClick: Callback0?, private val onToggleFavorite: Callback0?, private val imageModel: Any?,
        private val loadFailed: Boolean, private val changed: Int) : Function2<Any?, Any?, Unit> {
    // The arguments go back in the order ComposeSupport.CaptureHistoryItem declares them; this
    // call must change in step with that signature. Bit 0 is set in changed.
    override fun invoke(composer: Any?, ignored: Any?) = ComposeSupport.CaptureHistoryItem(history, selectionMode, selected, onClick, onLongClick,
        onToggleFavorite, imageModel, loadFailed, readable(composer), changed or 1)
}

/**
 * The grid's items: each day's header across the grid, then its captures' cards. A card opens (or
 * in selection mode selects) on click and starts selecting on a long click; its favourite mark runs
 * onToggleFavorite. imageModels holds each capture's picture by id; a capture in noImage shows its
 * media type's placeholder.
 */
class HistoryGridContent(private val groups: List<*>, private val selectedIds: Set<*>, private val imageModels: Map<*, *>?,
        private val noImage: Set<*>?, private val selectionMode: Boolean, private val onClick: Callback1, private val onLongClick: Callback1,
        private val onToggleFavorite: Callback1?) : Callback1 {
    /**
     * Items are emitted in the order of groups: each group's header, then its captures. The list
     * order is therefore the on-screen order. Unit is returned because Callback1 must yield a
     * value.
     */
    override fun invoke(scope: Any?): Any? {
        // scope must be a LazyGridScope, as LayoutKit.lazyGrid passes; anything else throws
        // ClassCastException.
        val grid = scope as LazyGridScope
        for (group in groups) {
            // Every element must be a GalleryDayGroup; the as-cast also smart-casts group for the
            // rest of the loop.
            group as GalleryDayGroup
            // The header is keyed by isoDate and spans maxLineSpan, so it fills a whole row
            // whatever the column count. Two groups with the same isoDate would give duplicate
            // keys, which a lazy grid rejects with an exception.
            grid.item(key = group.isoDate, span = { GridItemSpan(maxLineSpan) }) {
                ComposeSupport.GallerySectionHeader(group, readable(currentComposer), 0)
            }
            @Suppress("UNCHECKED_CAST")
            grid.items(group.items as List<CaptureHistory>, key = { it.id }) { capture ->
                ComposeSupport.CaptureHistoryItem(capture, selectionMode, capture.id in selectedIds, { onClick(capture) }, { onLongClick(capture) },
                    onToggleFavorite?.let { toggle -> { toggle(capture) } }, imageModels?.get(capture.id), noImage?.contains(capture.id) == true,
                    readable(currentComposer), 0)
            }
        }
        return Unit
    }
}

/** The restart block of HistoryGrid. */
class HistoryGridRestart(private val history: List<*>, private val isSelectionMode: Boolean, private val selectedIds: Set<*>, private val onClick: Callback1,
        private val onLongClick: Callback1, private val onToggleFavorite: Callback1?, private val imageModels: Map<*, *>?, private val noImage: Set<*>?,
        private val changed: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Replays HistoryGrid with all eight stored arguments in declaration order, and with bit 0 set
     * in changed.
     */
    override fun invoke(composer: Any?, ignored: Any?) = ComposeSupport.HistoryGrid(history, isSelectionMode, selectedIds, onClick, onLongClick,
        onToggleFavorite, imageModels, noImage, readable(composer), changed or 1)
}

/** The selection mark's inside: a check while selected. */
class SelectionMarkLambda(private val isSelected: Boolean, private val kind: Byte) : Function2<Composer, Int, Unit> {
    /**
     * An unselected mark emits nothing. A selected one centres an 18 dp white check in a 28 dp
     * box, leaving 5 dp on each side.
     */
    override fun invoke(composer: Composer, changed: Int) = compose(readable(composer)) {
        if (isSelected) {
            androidx.compose.foundation.layout.Box(Modifier.size(28.dp), contentAlignment = Alignment.Center) {
                Icon(Icons.Filled.Check, null, Modifier.size(18.dp), Color.White)
            }
        }
    }
}

/** The restart block of SelectionIndicator. */
class SelectionIndicatorRestart(private val isSelected: Boolean, private val modifier: Modifier, private val changed: Int) : Function2<Any?, Any?, Unit> {
    /**
     * Replays SelectionIndicator with the stored state and modifier, and with bit 0 set in
     * changed.
     */
    override fun invoke(composer: Any?, ignored: Any?) = ComposeSupport.SelectionIndicator(isSelected, modifier, readable(composer), changed or 1)
}

/** A capture's media type as its card's badge shows it (HistoryLambda kind 0). */
internal fun historyBadge(history: CaptureHistory?, composer: Composer) = compose(readable(composer)) {
    // A null history or any type other than MediaKind.VIDEO shows the photo icon, so only video
    // gets the camera badge.
    val video = history?.type == MediaKind.VIDEO
    // Padding comes before size, so the 14 dp icon sits inside 8 dp side and 4 dp vertical
    // padding, which gives a badge area of 30 by 22 dp.
    Icon(if (video) Icons.Filled.Videocam else Icons.Filled.Photo, null, Modifier.padding(horizontal = 8.dp, vertical = 4.dp).size(14.dp), Color.White)
}

/** A layer's clip shape (clipWithShape). */
typealias ClipShape = Shape

/*
 * Draws the gallery screens through direct composer calls: a full-screen horizontal pager over
 * grouped capture history, a zoomable image, a video surface, and placeholder, empty-state, grid,
 * card, section-header and badge pieces. Each function opens a restart group under a fixed integer
 * key and folds every argument's change status into a dirty bit set. It then either emits its
 * nodes or skips to the group end, and finally stores a restart block that carries the same
 * arguments and the caller's original changed flags. Remembered values are read back in strict
 * call order, and ComposerSentinels.EMPTY marks a slot that has not been filled yet. For that
 * reason the sequence of rememberedValue and changed calls inside any branch must stay the same
 * from one composition to the next.
 */
package unnamed

import android.content.Context
import unnamed.viewer.PointerInputEventHandler
import unnamed.viewer.GroupComposer
import unnamed.viewer.Callback0
import unnamed.viewer.Callback1
import unnamed.viewer.changedBoolean
import unnamed.viewer.updateBlock
import unnamed.viewer.rememberLambda
import unnamed.viewer.MutableValue
import unnamed.viewer.FloatState
import unnamed.viewer.ComposerSentinels
import unnamed.viewer.PageTable
import unnamed.viewer.CoroutineScopeHandle
import unnamed.viewer.Effects
import unnamed.viewer.ModifierMaterializer
import unnamed.viewer.EmptyUiModifier
import unnamed.viewer.UiNodeOps
import unnamed.viewer.NodeUpdater
import unnamed.viewer.Alignments
import unnamed.viewer.BoxPolicies
import unnamed.viewer.ColumnPolicies
import unnamed.viewer.Colors
import unnamed.viewer.Shapes
import unnamed.viewer.Sizing
import unnamed.viewer.LayoutKit
import unnamed.viewer.Arrays2
import unnamed.viewer.InsetsPaddingElement
import unnamed.viewer.InsetsHolder
import unnamed.viewer.InsetsKit
import unnamed.viewer.ResourceText
import unnamed.viewer.TypeLocals
import unnamed.viewer.bodyLarge
import unnamed.viewer.bodyMedium
import unnamed.viewer.Texts
import unnamed.viewer.Surfaces
import unnamed.viewer.IconKit
import unnamed.viewer.SpacerKit
import unnamed.viewer.Transitions
import unnamed.viewer.ComposeKit
import unnamed.viewer.PagerKit
import unnamed.viewer.PointerKit
import unnamed.viewer.LayerKit
import unnamed.viewer.SizeKit
import unnamed.viewer.ScaleModes
import unnamed.viewer.ImageRequestBuilder
import unnamed.viewer.RequestDefaults
import unnamed.viewer.ImageKit
import unnamed.viewer.SharedLocals
import unnamed.viewer.SharedScope
import unnamed.viewer.AnimatedScope
import unnamed.viewer.SharedElementKit
import unnamed.viewer.ImageVectorBuilder
import unnamed.viewer.SolidBrush
import unnamed.viewer.PathFillDefaults
import unnamed.viewer.CloseNode
import unnamed.viewer.UiHelpers
import unnamed.viewer.IconHelpers
import unnamed.viewer.MiscKit
import unnamed.viewer.VideoIcons
import unnamed.viewer.ListKit
import unnamed.viewer.Checks2
import unnamed.viewer.PlayerBuilder
import unnamed.viewer.PlayerImpl
import unnamed.viewer.setMode
import unnamed.viewer.PageContent
import unnamed.viewer.PagerOverlayContent
import unnamed.viewer.PagerInfoContent
import unnamed.viewer.PageStepLambda
import unnamed.viewer.DismissLambda
import unnamed.viewer.SharedRestartLambda
import unnamed.viewer.DialogButtonLambda
import unnamed.viewer.HistoryLambda
import unnamed.viewer.LabelChipLambda
import unnamed.viewer.IconLabelLambda
import unnamed.viewer.NavigationButtonRestart
import unnamed.viewer.PagerRestart
import unnamed.viewer.ZoomableImageRestart
import unnamed.viewer.VideoPlayerRestart
import unnamed.viewer.PinchHandler
import unnamed.viewer.TapHandler
import unnamed.viewer.ZoomLayerLambda
import unnamed.viewer.SizeChangedLambda
import unnamed.viewer.PlaybackEffect
import unnamed.viewer.PlayerLambda
import unnamed.viewer.GalleryFormat
import unnamed.viewer.changedLong
import unnamed.viewer.DurationBadgeContent
import unnamed.viewer.LongRestartLambda
import unnamed.viewer.EmptyStateContent
import unnamed.viewer.NodeUpdates
import unnamed.viewer.PaletteLocals
import unnamed.viewer.primary
import unnamed.viewer.onBackground
import unnamed.viewer.onSurface
import unnamed.viewer.surfaceVariant
import unnamed.viewer.onSurfaceVariant
import unnamed.viewer.titleMedium
import unnamed.viewer.titleSmall
import unnamed.viewer.bodySmall
import unnamed.viewer.labelSmall
import unnamed.viewer.TextAlignValue
import unnamed.viewer.FilterRestartLambda
import unnamed.viewer.ContentLambda
import unnamed.viewer.BorderElement
import unnamed.viewer.CardKit
import unnamed.viewer.HistoryItemContent
import unnamed.viewer.HistoryItemRestart
import unnamed.viewer.AdaptiveCells
import unnamed.viewer.DpMath
import unnamed.viewer.RequireFailures
import unnamed.viewer.PaddingSpec
import unnamed.viewer.HistoryGridContent
import unnamed.viewer.HistoryGridRestart
import unnamed.viewer.GallerySection
import unnamed.viewer.subtitle
import unnamed.viewer.RowPolicies
import unnamed.viewer.Outlined
import unnamed.viewer.SelectionMarkLambda
import unnamed.viewer.SelectionIndicatorRestart
import unnamed.viewer.ClipShape
import unnamed.wf0 as ColorPalette
import com.zenrevan.lenscast.gallery.GalleryFilter
import androidx.compose.ui.Modifier as UiModifier
import androidx.compose.ui.graphics.vector.ImageVector as VectorIcon
import androidx.compose.ui.graphics.vector.PathNode.MoveTo as MoveToNode
import androidx.compose.ui.graphics.vector.PathNode.LineTo as LineToNode
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo as RelativeLineToNode
import unnamed.pu3 as TypeScale
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.ExoPlayer
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.model.CaptureHistory

/**
 * Holds no instance state: every entry point lives in the companion object and takes the composer
 * and the changed flags as explicit arguments.
 */
abstract class ComposeSupport {
    companion object {
        /** rememberComposableLambda(key, block) as the gallery's header calls it with the camera and gallery screens' composer. */
        @JvmStatic
        fun rememberLambda(key: Int, block: Any, composer: unnamed.yj0): unnamed.fi0 = unnamed.z62.N(key, block, composer)

        /**
         * Shows a centred not-found message when groupedHistory is empty. Otherwise it draws a
         * black full-screen box that stacks the pager, a translucent bottom bar, previous and next
         * buttons and a fading info strip. fallbackColor supplies currentPage() and is also handed
         * to horizontalPager, so the page it reports decides which item the buttons, overlay,
         * dialog and info strip refer to. modifier, contentMap and onExportVideo only reach the
         * page content lambda, progressByCaptureId reaches one of the alertDialog lambdas, and
         * both caveats parameters go to the bottom overlay.
         */
        fun GalleryPager(groupedHistory: List<*>, modifier: String?, fallbackColor: PageTable, progressByCaptureId: Callback0, caveatsByCaptureId: Callback1?,
                currentCaveatsByCaptureId: Callback0, contentMap: Map<*, *>?, onExportVideo: Set<*>?, composer: GroupComposer, changed: Int) {
            val rectangle = ModifierMaterializer.rectangleShape
            // Every exit path must close this restart group with endRestartGroup, including the
            // early return for an empty list, or the composer's group stack would be left
            // unbalanced.
            composer.startRestartGroup(-1870353043)
            // Each argument owns a three-bit slot, the first starting at bit 1 and each next one
            // three bits higher. The slot gets its higher value (4, 32, 256, ...) when the
            // composer reports a change and its lower value (2, 16, 128, ...) when it does not.
            // For example, if only progressByCaptureId differs, its slot gets 2048 and every other
            // slot gets its lower value.
            val dirty = changed or (if (composer.changedInstance(groupedHistory)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16) or
                    (if (composer.changed(fallbackColor)) 256 else 128) or (if (composer.changedInstance(progressByCaptureId)) 2048 else 1024) or
                    (if (composer.changedInstance(caveatsByCaptureId)) 16384 else 8192) or (if (composer.changedInstance(currentCaveatsByCaptureId)) 131072 else 65536) or
                    (if (composer.changedInstance(contentMap)) 1048576 else 524288) or (if (composer.changedInstance(onExportVideo)) 8388608 else 4194304)
            // 0x492493 selects bit 0 plus the lower bit of all eight slots, and 4793490 is the
            // same pattern without bit 0. The test is false only when bit 0 is clear and every
            // slot carries its lower value. A single changed argument, for instance 2048 in place
            // of 1024, clears its masked bit and makes the test true.
            val active = (0x492493 and dirty) != 4793490
            // shouldExecute gets the caller's bit 0 together with that result. When it declines,
            // the else branch skips the whole group and the content emitted last time stays as it
            // is.
            if (composer.shouldExecute(dirty and 1, active)) {
                // An empty list takes its own replace group and returns before the remembered
                // dialog, overlay and scope slots below. Those slots therefore only exist once the
                // list has at least one item.
                if (groupedHistory.isEmpty()) {
                    composer.startReplaceGroup(-1076233789)
                    val background = LayoutKit.background(Sizing.fillMaxSize, Colors.black, rectangle)
                    val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                    val keyHash = composer.compoundKeyHash
                    // Folds the Long key hash into an Int by XORing its upper 32 bits into the
                    // lower 32 before truncating, so both halves affect the key written to the
                    // node.
                    val hash = (keyHash xor (keyHash ushr 32)).toInt()
                    val locals = composer.currentLocals()
                    val materialized = ModifierMaterializer.materialize(composer, background)
                    val factory = UiNodeOps.constructor
                    // The node must be set up in this order: startNode, then createNode on first
                    // insertion or useNode when an existing node is reused, then the measure
                    // policy, locals, key hash, reuse action and modifier updates. A later
                    // endGroup(true) closes the node.
                    composer.startNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, boxPolicy)
                    NodeUpdater.set(composer, UiNodeOps.setLocals, locals)
                    NodeUpdater.setKey(composer, hash, UiNodeOps.setCompositeKeyHash)
                    NodeUpdater.runAction(composer, UiNodeOps.reuseAction)
                    NodeUpdater.set(composer, UiNodeOps.setModifier, materialized)
                    // The message is white on the black box whatever the palette, styled with
                    // bodyLarge from the value read through TypeLocals.typeScale.
                    val message = ResourceText.string(R.string.gallery_media_not_found, composer)
                    val messageStyle = (composer.consume(TypeLocals.typeScale) as TypeScale).bodyLarge
                    Texts.text(message, null, Colors.white, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 384, 0, 131066)
                    // This endGroup(true) closes the box node, and the endGroup(false) after it
                    // closes the replace group opened for the empty case.
                    composer.endGroup(true)
                    composer.endGroup(false)
                    val emptyScope = composer.endRestartGroup()
                    if (emptyScope != null) {
                        // The empty path still stores a restart block, built with 1.toByte() where
                        // the end of the function uses 0.toByte(), so a later recomposition
                        // re-enters with the same arguments.
                        emptyScope.updateBlock = PagerRestart(groupedHistory, modifier, fallbackColor, progressByCaptureId, caveatsByCaptureId, currentCaveatsByCaptureId,
                            contentMap, onExportVideo, changed, 1.toByte())
                        return
                    }
                    return
                }
                composer.startReplaceGroup(-1080726123)
                composer.endGroup(false)
                // The Context read from LocalContext is only passed on to the bottom overlay
                // content.
                val context = composer.consume(LocalContext) as Context
                // First remembered slot: dialog visibility, starting false. It is handed to the
                // dismiss lambda, the dialog's lambdas and the overlay content.
                var dialogValue = composer.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                if (dialogValue === empty) {
                    dialogValue = MutableValue(false)
                    composer.updateRememberedValue(dialogValue)
                }
                val dialogState = dialogValue as MutableValue
                // Second remembered slot: whether the top info strip is shown, starting true. The
                // overlay content receives it, and animatedVisibility below reads it.
                var overlayValue = composer.rememberedValue()
                if (overlayValue === empty) {
                    overlayValue = MutableValue(true)
                    composer.updateRememberedValue(overlayValue)
                }
                val overlayVisible = overlayValue as MutableValue
                // Third remembered slot: a coroutine scope kept at this call position and used by
                // both page-step lambdas.
                var scopeValue = composer.rememberedValue()
                if (scopeValue === empty) {
                    scopeValue = Effects.coroutineScope(composer)
                    composer.updateRememberedValue(scopeValue)
                }
                val pagerScope = scopeValue as CoroutineScopeHandle
                val currentPage = fallbackColor.currentPage()
                // Picks the item used by the dialog, overlay and info strip: the element at
                // currentPage when that is a valid index, otherwise whatever
                // ListKit.fallbackElement returns for the list. With three items, a currentPage of
                // 5 or of -1 takes the fallback.
                val current = (if (currentPage >= 0 && currentPage < groupedHistory.size) groupedHistory[currentPage]
                        else ListKit.fallbackElement(groupedHistory) as CaptureHistory?) as CaptureHistory?
                if (dialogState.getValue() as Boolean) {
                    composer.startReplaceGroup(-1075588896)
                    var dismiss = composer.rememberedValue()
                    // The dismiss callback is built once and never rebuilt, because it captures
                    // nothing but dialogState, which is itself remembered.
                    if (dismiss === empty) {
                        dismiss = DismissLambda(dialogState, 22.toByte())
                        composer.updateRememberedValue(dismiss)
                    }
                    // Each content lambda is wrapped by rememberLambda under its own fixed key.
                    // The HistoryLambda one captures current, so it gets the item chosen above.
                    LayoutKit.alertDialog(dismiss as Callback0, rememberLambda(714529399, SharedRestartLambda(progressByCaptureId, dialogState, 29.toByte()), composer), null,
                        rememberLambda(-1251457355, DialogButtonLambda(dialogState, 2.toByte()), composer), LayoutKit.dialogIcon, rememberLambda(94529810, HistoryLambda(current, 2.toByte()), composer),
                        null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276)
                } else {
                    composer.startReplaceGroup(-1080726123)
                }
                // Closes whichever replace group the if or the else opened.
                composer.endGroup(false)
                val fillMaxSize = Sizing.fillMaxSize
                val black = Colors.black
                val background = LayoutKit.background(fillMaxSize, black, rectangle)
                // The main container is a full-size black box whose default child alignment is
                // top-start. Later children set their own alignment through align.
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.topStart, false)
                val keyHash = composer.compoundKeyHash
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, background)
                val factory = UiNodeOps.constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, boxPolicy)
                NodeUpdater.set(composer, UiNodeOps.setLocals, locals)
                NodeUpdater.setKey(composer, hash, UiNodeOps.setCompositeKeyHash)
                NodeUpdater.runAction(composer, UiNodeOps.reuseAction)
                NodeUpdater.set(composer, UiNodeOps.setModifier, materialized)
                val dirtyCopy = dirty
                // The last argument forwards fallbackColor's change slot to the pager's first
                // slot. dirty shr 6 moves bits 7 to 9 down to bits 1 to 3 and 0xe keeps them, so
                // 256 (changed) becomes 4 and 128 (same) becomes 2.
                PagerKit.horizontalPager(fallbackColor, fillMaxSize, null, null, null, null, false, null, null, null,
                    rememberLambda(-147508108, PageContent(groupedHistory, modifier, contentMap, onExportVideo, 0.toByte()), composer), composer, ((dirtyCopy shr 6) and 0xe) or 0x30)
                val bottomCenter = Alignments.bottomCenter
                val emptyModifier = EmptyUiModifier.INSTANCE
                // The bottom bar is aligned bottom-centre and fills the width, then is padded by
                // the safeDrawing insets taken from InsetsKit.
                val bottomBar = Alignments.align(emptyModifier, bottomCenter).then(Sizing.fillMaxWidth)
                val insetsHolders = InsetsHolder.holders
                val bottomInsets = InsetsKit.current(composer).safeDrawing
                val paddedBar = Arrays2.thenInsets(bottomBar, InsetsPaddingElement(bottomInsets, 16))
                val barColor = Colors.withAlpha(black, 0.42F)
                // The overlay gets the context, the current item, both caveats parameters,
                // currentPage, the whole list and the two remembered visibility states. It sits on
                // a bar coloured black at 0.42 alpha.
                val overlay = PagerOverlayContent(context, current, caveatsByCaptureId, currentCaveatsByCaptureId, currentPage, groupedHistory, overlayVisible, dialogState)
                Surfaces.surface(paddedBar, null, barColor, 0L, 0.0F, 0.0F, null, rememberLambda(2030088462, overlay, composer), composer, 12583296, 122)
                // Previous is shown only past the first page. At currentPage 0, NavigationButton
                // emits nothing for it.
                val hasPrevious = currentPage > 0
                var previousIcon = UiHelpers.chevronLeftIcon
                // The chevron vector is built on first use and cached in a static field, so later
                // compositions reuse the same instance. Its path is laid out in a 24 by 24
                // viewport with a black fill.
                if (previousIcon == null) {
                    val builder = ImageVectorBuilder("Filled.ChevronLeft", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType = PathFillDefaults.defaultFillType
                    val fill = SolidBrush(black)
                    val nodes = ArrayList<Any>(32)
                    nodes.add(MoveToNode(15.41F, 7.41F))
                    nodes.add(LineToNode(14.0F, 6.0F))
                    nodes.add(RelativeLineToNode(-6.0F, 6.0F))
                    nodes.add(RelativeLineToNode(6.0F, 6.0F))
                    nodes.add(RelativeLineToNode(1.41F, -1.41F))
                    nodes.add(LineToNode(10.83F, 12.0F))
                    nodes.add(CloseNode.INSTANCE)
                    ImageVectorBuilder.addPath(builder, nodes, fill)
                    previousIcon = builder.build()
                    UiHelpers.chevronLeftIcon = previousIcon
                }
                val previousLabel = ResourceText.string(R.string.gallery_previous_item_cd, composer)
                val previousModifier = LayoutKit.paddingEdges(Alignments.align(emptyModifier, Alignments.centerStart), 12.0F, 0.0F, 0.0F, 0.0F, 14)
                val scopeChanged = composer.changedInstance(pagerScope)
                val pagerBits = dirtyCopy and 0x380
                // The step lambda is rebuilt when the scope instance differs, when fallbackColor's
                // slot reports a change (bits 7 to 9 equal to 256), or when currentPage differs.
                // Otherwise the remembered lambda is reused, so NavigationButton sees the same
                // onClick instance. The non-short-circuit or runs changedInt(currentPage) every
                // time, which keeps the composer's slot sequence fixed whichever operand is true.
                val previousInvalid = scopeChanged or (pagerBits == 256) or composer.changedInt(currentPage)
                var previousAction = composer.rememberedValue()
                if (previousInvalid || previousAction === empty) {
                    // Previous and next build the same PageStepLambda class with the same captured
                    // scope, fallbackColor and currentPage, differing only in the byte argument, 0
                    // here and 1 below.
                    previousAction = PageStepLambda(pagerScope, fallbackColor, currentPage, 0.toByte())
                    composer.updateRememberedValue(previousAction)
                }
                NavigationButton(hasPrevious, previousIcon, previousLabel, previousModifier, previousAction as Callback0, composer, 0)
                // Next is shown only before the last page. With 4 items it appears on pages 0 to 2
                // and is hidden on page 3.
                val hasNext = currentPage < groupedHistory.size - 1
                var nextIcon = IconHelpers.chevronRightIcon
                if (nextIcon == null) {
                    val builder = ImageVectorBuilder("Filled.ChevronRight", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96)
                    val fillType = PathFillDefaults.defaultFillType
                    val fill = SolidBrush(black)
                    val nodes = ArrayList<Any>(32)
                    nodes.add(MoveToNode(10.0F, 6.0F))
                    nodes.add(LineToNode(8.59F, 7.41F))
                    nodes.add(LineToNode(13.17F, 12.0F))
                    nodes.add(RelativeLineToNode(-4.58F, 4.59F))
                    nodes.add(LineToNode(10.0F, 18.0F))
                    nodes.add(RelativeLineToNode(6.0F, -6.0F))
                    nodes.add(CloseNode.INSTANCE)
                    ImageVectorBuilder.addPath(builder, nodes, fill)
                    nextIcon = builder.build()
                    IconHelpers.chevronRightIcon = nextIcon
                }
                val nextLabel = ResourceText.string(R.string.gallery_next_item_cd, composer)
                val nextModifier = LayoutKit.paddingEdges(Alignments.align(emptyModifier, Alignments.centerEnd), 0.0F, 0.0F, 12.0F, 0.0F, 11)
                // This makes its own changedInstance(pagerScope) call instead of reusing
                // scopeChanged, so the next button's slots follow the same pattern as the previous
                // button's.
                val nextInvalid = composer.changedInstance(pagerScope) or (pagerBits == 256) or composer.changedInt(currentPage)
                var nextAction = composer.rememberedValue()
                if (nextInvalid || nextAction === empty) {
                    nextAction = PageStepLambda(pagerScope, fallbackColor, currentPage, 1.toByte())
                    composer.updateRememberedValue(nextAction)
                }
                NavigationButton(hasNext, nextIcon, nextLabel, nextModifier, nextAction as Callback0, composer, 0)
                val infoVisible = overlayVisible.getValue() as Boolean
                val enter = Transitions.fadeIn(null, 3)
                val exit = Transitions.fadeOut(null, 3)
                val topAnchored = Alignments.align(emptyModifier, Alignments.topCenter)
                val topInsets = InsetsKit.current(composer).safeDrawing
                // The info strip fades in and out at top centre, padded by the safeDrawing insets,
                // and follows overlayVisible. It shows PagerInfoContent for the current item.
                ComposeKit.animatedVisibility(infoVisible, Arrays2.thenInsets(topAnchored, InsetsPaddingElement(topInsets, 32)), enter, exit, null,
                    rememberLambda(629808075, PagerInfoContent(current, 0.toByte()), composer), composer, 200064, 16)
                // Closes the full-screen box node.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            // A null scope means there is nothing to restart. Otherwise the block re-calls this
            // function with the original changed value rather than dirty, and the change bits are
            // worked out again on that call.
            val scope = composer.endRestartGroup() ?: return
            scope.updateBlock = PagerRestart(groupedHistory, modifier, fallbackColor, progressByCaptureId, caveatsByCaptureId, currentCaveatsByCaptureId,
                contentMap, onExportVideo, changed, 0.toByte())
        }

        /**
         * Shows one image that can be pinched and tapped to zoom, or a broken-image placeholder
         * when no image data is available. A non-null model is used as given; otherwise uri is
         * parsed by GalleryFormat.parseUri, and a null result selects the placeholder. Scale
         * starts at 1 and both offsets at 0. The same three state objects are captured by the
         * pinch handler, the tap handler and the graphics-layer lambda, so what either handler
         * writes is what the layer reads.
         */
        fun ZoomableImage(uri: String, mediaId: String, useSharedElement: Boolean, model: Any?, composer: GroupComposer, changed: Int) {
            var resolved = model
            composer.startRestartGroup(-1919872527)
            // Four slots track uri, mediaId, useSharedElement and model. 0x493 checks bit 0 plus
            // the lower bit of each slot, and 1170 is that pattern without bit 0.
            val dirty = changed or (if (composer.changed(uri)) 4 else 2) or (if (composer.changed(mediaId)) 32 else 16) or
                    (if (composer.changedBoolean(useSharedElement)) 256 else 128) or (if (composer.changedInstance(model)) 2048 else 1024)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
                // Either scope may be absent. The shared-element modifier is only applied when
                // both are present and useSharedElement is true.
                val sharedScope = composer.consume(SharedLocals.sharedTransitionScope) as SharedScope?
                val animatedScope = composer.consume(SharedLocals.animatedScope) as AnimatedScope?
                var scaleValue = composer.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                if (scaleValue === empty) {
                    scaleValue = FloatState(1.0F)
                    composer.updateRememberedValue(scaleValue)
                }
                val scale = scaleValue as FloatState
                var offsetXValue = composer.rememberedValue()
                if (offsetXValue === empty) {
                    offsetXValue = FloatState(0.0F)
                    composer.updateRememberedValue(offsetXValue)
                }
                val offsetX = offsetXValue as FloatState
                var offsetYValue = composer.rememberedValue()
                if (offsetYValue === empty) {
                    offsetYValue = FloatState(0.0F)
                    composer.updateRememberedValue(offsetYValue)
                }
                val offsetY = offsetYValue as FloatState
                var sizeValue = composer.rememberedValue()
                if (sizeValue === empty) {
                    sizeValue = MutableValue(PackedSize(0L))
                    composer.updateRememberedValue(sizeValue)
                }
                val size = sizeValue as MutableValue
                // Only a null model falls back to parsing uri. A non-null model is used unchanged,
                // and uri plays no part in that case.
                if (model == null) {
                    resolved = GalleryFormat.parseUri(uri)
                }
                val fillMaxSize: UiModifier = Sizing.fillMaxSize
                val background = LayoutKit.background(fillMaxSize, Colors.black, ModifierMaterializer.rectangleShape)
                var pinchValue = composer.rememberedValue()
                // The pinch handler is created once and installed with the constant UnitValue key,
                // so the key given to pointerInput never changes.
                if (pinchValue === empty) {
                    pinchValue = PinchHandler(scale, offsetX, offsetY)
                    composer.updateRememberedValue(pinchValue)
                }
                val pinchHandler = pinchValue as PointerInputEventHandler
                val unitKey = UnitValue.INSTANCE
                val pinchModifier = PointerKit.pointerInput(background, unitKey, pinchHandler)
                var tapValue = composer.rememberedValue()
                // The tap handler is layered on top of the pinch modifier and also captures size.
                // size holds PackedSize(0L) until SizeChangedLambda writes a measured value into
                // it.
                if (tapValue === empty) {
                    val tap = TapHandler(scale, offsetX, offsetY, size, 1.toByte())
                    composer.updateRememberedValue(tap)
                    tapValue = tap
                }
                val gestureModifier = PointerKit.pointerInput(pinchModifier, unitKey, tapValue as PointerInputEventHandler)
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, gestureModifier)
                val factory = UiNodeOps.constructor
                composer.startNode()
                // Same fold of the key hash as in GalleryPager, computed here after startNode but
                // before any node update uses it.
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, boxPolicy)
                NodeUpdater.set(composer, UiNodeOps.setLocals, locals)
                NodeUpdater.setKey(composer, hash, UiNodeOps.setCompositeKeyHash)
                NodeUpdater.runAction(composer, UiNodeOps.reuseAction)
                NodeUpdater.set(composer, UiNodeOps.setModifier, materialized)
                // Separate replace groups keep the image branch's remembered layer and size
                // lambdas apart from the placeholder branch.
                if (resolved != null) {
                    composer.startReplaceGroup(936093794)
                    // The request takes the Context from LocalContext and the resolved data, and
                    // RequestDefaults fills in its other options before build().
                    val requestBuilder = ImageRequestBuilder(composer.consume(LocalContext) as Context)
                    requestBuilder.data = resolved
                    RequestDefaults.apply(requestBuilder)
                    val request = requestBuilder.build()
                    val sharedModifier: UiModifier
                    if (useSharedElement && sharedScope != null && animatedScope != null) {
                        composer.startReplaceGroup(936459253)
                        // The shared-element key is media- followed by mediaId, so for id 42 the
                        // key media-42 is matched to any element registered under that same
                        // string.
                        sharedModifier = SharedElementKit.sharedElement(sharedScope, SharedScope.rememberState("media-" + mediaId, composer), animatedScope)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceGroup(-2047990445)
                        composer.endGroup(false)
                        sharedModifier = EmptyUiModifier.INSTANCE
                    }
                    // The modifier chain runs fill size, then the shared element, then the
                    // graphics layer driven by the remembered scale and offsets, then the size
                    // listener that writes into size.
                    val imageModifier = fillMaxSize.then(sharedModifier)
                    var layerValue = composer.rememberedValue()
                    if (layerValue === empty) {
                        layerValue = ZoomLayerLambda(scale, offsetX, offsetY, 0.toByte())
                        composer.updateRememberedValue(layerValue)
                    }
                    val layered = LayerKit.graphicsLayer(imageModifier, layerValue as Callback1)
                    var sizeChangedValue = composer.rememberedValue()
                    if (sizeChangedValue === empty) {
                        sizeChangedValue = SizeChangedLambda(size, 6.toByte())
                        composer.updateRememberedValue(sizeChangedValue)
                    }
                    // ScaleModes.fit is passed as the image's content scale.
                    ImageKit.asyncImage(request, null, SizeKit.onSizeChanged(layered, sizeChangedValue as Callback1), ScaleModes.fit, composer, 1572912)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(937200432)
                    // Without data, a broken-image icon and the localized unavailable text are
                    // shown. The gesture handlers stay on the box either way.
                    UnavailablePlaceholder(MiscKit.brokenImageIcon(), ResourceText.string(R.string.gallery_image_unavailable, composer), composer, 0)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block keeps model as it was passed, not the resolved value, so a
                // restart repeats the uri fallback.
                scope.updateBlock = ZoomableImageRestart(uri, mediaId, useSharedElement, model, changed)
            }
        }

        /**
         * Plays one video uri inside a full-size box, or shows a video-off placeholder when the
         * uri does not parse. The player is built once per call position, given setMode(0) and
         * kept across recompositions. A launched effect keyed on the parsed uri and isActive
         * receives a lambda over the player, context, application and uri, and a disposable effect
         * with a constant key receives another lambda over the same player. applicationContext is
         * cast to MainApplication, which throws ClassCastException under any other Application
         * class.
         */
        fun VideoPlayer(uri: String, isActive: Boolean, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-1588841871)
            // Two slots: uri in bits 1 to 3 and isActive in bits 4 to 6. 0x13 tests bit 0 and both
            // lower bits, and 18 is the all-unchanged pattern.
            val dirty = (if (composer.changed(uri)) 4 else 2) or changed or (if (composer.changedBoolean(isActive)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val context = composer.consume(LocalContext) as Context
                val applicationContext = context.applicationContext
                val application = applicationContext as MainApplication
                val videoUri = GalleryFormat.parseUri(uri)
                var playerValue = composer.rememberedValue()
                val empty = ComposerSentinels.EMPTY
                // checkState(!builder.built) runs before built is set, so one builder can make at
                // most one player. The new player is remembered at once, so the next composition
                // finds it in this slot.
                if (playerValue === empty) {
                    val builder = PlayerBuilder(context)
                    Checks2.checkState(!builder.built)
                    builder.built = true
                    val created = PlayerImpl(builder)
                    created.setMode(0)
                    composer.updateRememberedValue(created)
                    playerValue = created
                }
                val player = playerValue as ExoPlayer
                // The effect lambda is rebuilt when uri's slot equals 4 or isActive's slot equals
                // 32, or when the context, application, player or parsed-uri instance differs. For
                // example, isActive going from false to true puts 32 in bits 4 to 6 and forces a
                // new PlaybackEffect that captures true. The non-short-circuit or runs every
                // changedInstance call, so the slot sequence stays fixed.
                val invalid = ((dirty and 0xe) == 4) or (((dirty and 0x70) == 32) or composer.changedInstance(context) or composer.changedInstance(application)) or
                        composer.changedInstance(player) or composer.changedInstance(videoUri)
                var effect = composer.rememberedValue()
                if (invalid || effect === empty) {
                    effect = PlaybackEffect(isActive, context, application, uri, player, videoUri)
                    composer.updateRememberedValue(effect)
                }
                // The effect's keys are videoUri and isActive, and it receives whatever lambda the
                // step above remembered.
                Effects.launchedEffect(videoUri, isActive, effect as Callback1, composer)
                var release = composer.rememberedValue()
                // The lambda kept as release is rebuilt only when the player instance changes. It
                // is passed to disposableEffect with the constant UnitValue key, so that key never
                // changes while this call stays composed.
                if (composer.changedInstance(player) || release === empty) {
                    release = PlayerLambda(player, 0.toByte())
                    composer.updateRememberedValue(release)
                }
                Effects.disposableEffect(UnitValue.INSTANCE, release as Callback1, composer)
                val fillMaxSize = Sizing.fillMaxSize
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                val keyHash = composer.compoundKeyHash
                val hash = (keyHash xor (keyHash ushr 32)).toInt()
                val locals = composer.currentLocals()
                val materialized = ModifierMaterializer.materialize(composer, fillMaxSize)
                val factory = UiNodeOps.constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, boxPolicy)
                NodeUpdater.set(composer, UiNodeOps.setLocals, locals)
                NodeUpdater.setKey(composer, hash, UiNodeOps.setCompositeKeyHash)
                NodeUpdater.runAction(composer, UiNodeOps.reuseAction)
                NodeUpdater.set(composer, UiNodeOps.setModifier, materialized)
                // A null parsed uri only skips the player view. The player and both effects above
                // are still created in that case.
                if (videoUri != null) {
                    composer.startReplaceGroup(-277259933)
                    var viewFactory = composer.rememberedValue()
                    // The view factory captures the remembered player and is rebuilt only when
                    // that instance changes, so androidView keeps receiving the same factory.
                    if (composer.changedInstance(player) || viewFactory === empty) {
                        viewFactory = PlayerLambda(player, 1.toByte())
                        composer.updateRememberedValue(viewFactory)
                    }
                    Checks2.androidView(viewFactory as Callback1, fillMaxSize, null, composer, 48)
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-276934681)
                    UnavailablePlaceholder(VideoIcons.videoOffIcon(), ResourceText.string(R.string.gallery_video_unavailable, composer), composer, 0)
                    composer.endGroup(false)
                }
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // VideoPlayerRestart takes changed before isActive, which differs from this
                // function's parameter order.
                scope.updateBlock = VideoPlayerRestart(uri, changed, isActive)
            }
        }

        /**
         * Draws label inside a pill-shaped surface of white at 0.12 alpha. There is one slot, so 3
         * masks bit 0 and the label's lower bit, and 2 is the unchanged pattern.
         */
        fun LabelChip(label: String, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(1205833887)
            val dirty = (if (composer.changed(label)) 4 else 2) or changed
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                Surfaces.surface(null, Shapes.rounded(999.0F), Colors.withAlpha(Colors.white, 0.12F), 0L, 0.0F, 0.0F, null,
                    rememberLambda(-272569628, LabelChipLambda(label, 2.toByte()), composer), composer, 12583296, 121)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The same LabelChipLambda class serves as the restart block, built here with
                // changed where the content lambda uses 2.toByte().
                scope.updateBlock = LabelChipLambda(label, changed)
            }
        }

        /**
         * Emits nothing when visible is false; otherwise it draws a circular clickable surface of
         * black at 0.52 alpha around the icon and its content description. There are five slots,
         * and 0x2493 with 9362 are the mask and the unchanged pattern for bit 0 plus those five
         * lower bits.
         */
        fun NavigationButton(visible: Boolean, icon: VectorIcon, contentDescription: String, modifier: UiModifier, onClick: Callback0, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(1391656462)
            val dirty = changed or (if (composer.changedBoolean(visible)) 4 else 2) or (if (composer.changed(icon)) 32 else 16) or
                    (if (composer.changed(contentDescription)) 256 else 128) or (if (composer.changed(modifier)) 2048 else 1024) or
                    (if (composer.changedInstance(onClick)) 16384 else 8192)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x2493) != 9362)) {
                // The hidden path closes the restart group itself and returns early, so it must
                // never fall through to the endRestartGroup at the end.
                if (!visible) {
                    val hiddenScope = composer.endRestartGroup()
                    if (hiddenScope != null) {
                        hiddenScope.updateBlock = NavigationButtonRestart(visible, icon, contentDescription, modifier, onClick, changed, 0.toByte())
                        return
                    }
                    return
                }
                // The flags argument forwards two slots. onClick's bits 13 to 15, shifted right by
                // 12, become the callee's first slot, and modifier's bits 10 to 12, shifted right
                // by 6, become its second. A changed onClick (16384) therefore arrives as 4, and a
                // changed modifier (2048) as 32.
                Surfaces.clickableSurface(onClick, modifier, false, Shapes.circle, Colors.withAlpha(Colors.black, 0.52F), 0L, 0.0F, null, null,
                    rememberLambda(520572835, IconLabelLambda(icon, contentDescription, 1.toByte()), composer), composer,
                    ((dirty shr 12) and 0xe) or 0x6000 or ((dirty shr 6) and 0x70), 996)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup() ?: return
            scope.updateBlock = NavigationButtonRestart(visible, icon, contentDescription, modifier, onClick, changed, 1.toByte())
        }

        /**
         * Stacks a 64-size icon tinted white at 0.5 alpha, an 8-high spacer and the label in white
         * at 0.75 alpha with bodyMedium, in a top-arranged column centred horizontally. Both
         * ZoomableImage and VideoPlayer call it inside their own centred box.
         */
        fun UnavailablePlaceholder(icon: VectorIcon, label: String, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-1916823568)
            val dirty = changed or (if (composer.changed(icon)) 4 else 2) or (if (composer.changed(label)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val centered = Alignments.centerHorizontally
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, centered, composer, 48)
                val keyHash = composer.compoundKeyHash
                val hash = ((keyHash ushr 32) xor keyHash).toInt()
                val locals = composer.currentLocals()
                val empty = EmptyUiModifier.INSTANCE
                val materialized = ModifierMaterializer.materialize(composer, empty)
                val factory = UiNodeOps.constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, UiNodeOps.setMeasurePolicy, columnPolicy)
                NodeUpdater.set(composer, UiNodeOps.setLocals, locals)
                NodeUpdater.setKey(composer, hash, UiNodeOps.setCompositeKeyHash)
                NodeUpdater.runAction(composer, UiNodeOps.reuseAction)
                NodeUpdater.set(composer, UiNodeOps.setModifier, materialized)
                val iconModifier = Sizing.size(empty, 64.0F)
                val white = Colors.white
                // (dirty and 0xe) hands the icon's own slot straight to the first slot of
                // IconKit.icon.
                IconKit.icon(icon, null, iconModifier, Colors.withAlpha(white, 0.5F), composer, (dirty and 0xe) or 0xdb0, 0)
                SpacerKit.spacer(composer, Sizing.height(empty, 8.0F))
                // ((dirty shr 3) and 0xe) moves label's slot from bits 4 to 6 down into the text
                // call's first slot.
                Texts.text(label, null, Colors.withAlpha(white, 0.75F), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, (composer.consume(TypeLocals.typeScale) as TypeScale).bodyMedium, composer,
                    ((dirty shr 3) and 0xe) or 0x180, 0, 131066)
                // Closes the column node.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restart block reuses IconLabelLambda, the same class NavigationButton builds
                // for its icon content.
                scope.updateBlock = IconLabelLambda(icon, label, changed)
            }
        }

        /**
         * Wraps modifier in LayerKit.layerWithShape with the given shape. CaptureHistoryItem calls
         * it with the same rounded(20) shape as its border and card.
         */
        fun clipWithShape(modifier: UiModifier, shape: ClipShape?): UiModifier {
            return LayerKit.layerWithShape(modifier, 0.0F, shape, 518143)
        }

        /**
         * Draws duration through DurationBadgeContent inside a pill-shaped surface of black at
         * 0.56 alpha. ((dirty shr 3) and 0xe) moves the modifier's slot from bits 4 to 6 into the
         * surface's first slot.
         */
        @JvmStatic
        fun DurationBadge(duration: Long, modifier: UiModifier, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(1687783911)
            val dirty = changed or (if (composer.changedLong(duration)) 4 else 2) or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Surfaces.surface(modifier, Shapes.rounded(999.0F), Colors.withAlpha(Colors.black, 0.56F), 0L, 0.0F, 0.0F, null,
                    rememberLambda(1997539330, DurationBadgeContent(duration), composer), composer,
                    ((dirty shr 3) and 0xe) or 0xc00180, 120)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // LongRestartLambda re-calls with duration, modifier and the original changed
                // value.
                scope.updateBlock = LongRestartLambda(duration, modifier, changed, 1.toByte())
            }
        }

        /**
         * Chooses a title, a body and an icon, then centres them in a full-size box: an 88-size
         * circular icon surface above centred title and body texts. Outside preview mode the none
         * strings are used whatever the filter. In preview mode PHOTOS and VIDEOS get their own
         * strings and icons, and any other filter takes the other strings. For example, filter
         * VIDEOS with isPreviewMode false still shows the none texts.
         */
        @JvmStatic
        fun EmptyGalleryState(filter: GalleryFilter, isPreviewMode: Boolean, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-1131842005)
            // filter is compared by its ordinal through changedInt rather than by instance.
            val dirty = changed or (if (composer.changedInt(filter.ordinal)) 4 else 2) or (if (composer.changedBoolean(isPreviewMode)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val content: EmptyStateContent
                // Each case opens its own replace group around its two string lookups, so the
                // composer records them under a different key per case.
                if (!isPreviewMode) {
                    composer.startReplaceGroup(-1073436064)
                    content = EmptyStateContent(ResourceText.string(R.string.gallery_empty_none_title, composer), ResourceText.string(R.string.gallery_empty_none_body, composer),
                        ImageKit.imageIcon())
                    composer.endGroup(false)
                } else if (filter == GalleryFilter.PHOTOS) {
                    composer.startReplaceGroup(-1073428675)
                    content = EmptyStateContent(ResourceText.string(R.string.gallery_empty_photos_title, composer),
                        ResourceText.string(R.string.gallery_empty_photos_body, composer), Checks2.photoIcon())
                    composer.endGroup(false)
                } else if (filter == GalleryFilter.VIDEOS) {
                    composer.startReplaceGroup(-1073421379)
                    content = EmptyStateContent(ResourceText.string(R.string.gallery_empty_videos_title, composer),
                        ResourceText.string(R.string.gallery_empty_videos_body, composer), Arrays2.videoIcon())
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-1073415134)
                    content = EmptyStateContent(ResourceText.string(R.string.gallery_empty_other_title, composer), ResourceText.string(R.string.gallery_empty_other_body, composer),
                        ImageKit.imageIcon())
                    composer.endGroup(false)
                }
                val fillMaxSize = Sizing.fillMaxSize
                val boxPolicy = BoxPolicies.measurePolicy(Alignments.center, false)
                val boxKeyHash = composer.compoundKeyHash
                val boxHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                val boxLocals = composer.currentLocals()
                val boxModifier = ModifierMaterializer.materialize(composer, fillMaxSize)
                val factory = UiNodeOps.constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = UiNodeOps.setMeasurePolicy
                NodeUpdater.set(composer, setPolicy, boxPolicy)
                val setLocals = UiNodeOps.setLocals
                NodeUpdater.set(composer, setLocals, boxLocals)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                NodeUpdater.setKey(composer, boxHash, setKeyHash)
                val reuse = UiNodeOps.reuseAction
                NodeUpdater.runAction(composer, reuse)
                val setModifier = UiNodeOps.setModifier
                NodeUpdater.set(composer, setModifier, boxModifier)
                val empty = EmptyUiModifier.INSTANCE
                val columnModifier = LayoutKit.paddingHorizontal(empty, 28.0F, 0.0F, 2)
                val centered = Alignments.centerHorizontally
                // The column has 28 of horizontal padding and 12 of spacing between children, and
                // centres them horizontally.
                val columnPolicy = ColumnPolicies.measurePolicy(SpacedArrangement(12.0F, true, AlignLambda(2.toByte())), centered, composer, 54)
                val columnKeyHash = composer.compoundKeyHash
                val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                val columnLocals = composer.currentLocals()
                val columnMaterialized = ModifierMaterializer.materialize(composer, columnModifier)
                // The column node reuses the box's factory and is nested inside it, so it must be
                // closed before the box.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, setPolicy, columnPolicy)
                NodeUpdater.set(composer, setLocals, columnLocals)
                // applyKeyHash takes the place of the separate setKey and runAction calls used for
                // the box node.
                NodeUpdates.applyKeyHash(columnHash, composer, setKeyHash, composer, reuse)
                NodeUpdater.set(composer, setModifier, columnMaterialized)
                val circle = Shapes.circle
                val paletteKey = PaletteLocals.palette
                val iconBackground = (composer.consume(paletteKey) as ColorPalette).surfaceVariant
                // The circle is filled with the palette's surfaceVariant, and ContentLambda
                // receives the chosen content to draw inside it.
                Surfaces.surface(Sizing.size(empty, 88.0F), circle, iconBackground, 0L, 0.0F, 0.0F, null,
                    rememberLambda(-2008356556, ContentLambda(content, 11.toByte()), composer), composer, 12582918, 120)
                // title and body are cast to String, so EmptyStateContent must hold strings in
                // those fields or these casts throw.
                val title = content.title as String
                val typeKey = TypeLocals.typeScale
                val titleStyle = (composer.consume(typeKey) as TypeScale).titleMedium
                Texts.text(title, null, (composer.consume(paletteKey) as ColorPalette).onSurface, 0L, PositionValue.emphasized, null, 0L, TextAlignValue(3), 0L, 0, false, 0, 0,
                    titleStyle, composer, 1572864, 0, 129978)
                val body = content.body as String
                val bodyStyle = (composer.consume(typeKey) as TypeScale).bodyMedium
                Texts.text(body, null, (composer.consume(paletteKey) as ColorPalette).onSurfaceVariant, 0L, null, null, 0L, TextAlignValue(3), 0L, 0, false, 0, 0,
                    bodyStyle, composer, 0, 0, 130042)
                // The first endGroup(true) closes the column and the second closes the box.
                composer.endGroup(true)
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FilterRestartLambda(filter, isPreviewMode, changed, 3.toByte())
            }
        }

        /**
         * Draws one capture as a square card with rounded(20) corners: full width, aspect forced
         * to square, an optional 2-wide primary border, and combined click handling built from
         * onExportVideo and onExportImage. HistoryItemContent gets modifier, history,
         * isSelectionMode, both shared scopes, gradientBorderProgress, isPreviewMode and
         * caveatsByCaptureId. modifier is passed only to that content and is not applied to the
         * card itself. Eight slots are checked with the same 0x492493 mask as GalleryPager.
         */
        fun CaptureHistoryItem(history: CaptureHistory, isPreviewMode: Boolean, gradientBorderProgress: Boolean, onExportImage: Callback0?, onExportVideo: Callback0?,
                caveatsByCaptureId: Callback0?, modifier: Any?, isSelectionMode: Boolean, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-1236358541)
            val dirty = changed or (if (composer.changed(history)) 4 else 2) or (if (composer.changedBoolean(isPreviewMode)) 32 else 16) or
                    (if (composer.changedBoolean(gradientBorderProgress)) 256 else 128) or (if (composer.changedInstance(onExportImage)) 2048 else 1024) or
                    (if (composer.changedInstance(onExportVideo)) 16384 else 8192) or (if (composer.changedInstance(caveatsByCaptureId)) 131072 else 65536) or
                    (if (composer.changedInstance(modifier)) 1048576 else 524288) or (if (composer.changedBoolean(isSelectionMode)) 8388608 else 4194304)
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                val sharedScope = composer.consume(SharedLocals.sharedTransitionScope) as SharedScope?
                val animatedScope = composer.consume(SharedLocals.animatedScope) as AnimatedScope?
                val square = Effects.aspectSquare(Sizing.fillMaxWidth)
                // When gradientBorderProgress is false the border is zero wide and transparent, so
                // the modifier chain has the same structure in both states.
                val borderWidth = if (gradientBorderProgress) 2.0F else 0.0F
                val borderColor: Long
                if (gradientBorderProgress) {
                    composer.startReplaceGroup(1565412410)
                    borderColor = (composer.consume(PaletteLocals.palette) as ColorPalette).primary
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(1565413022)
                    composer.endGroup(false)
                    borderColor = Colors.transparent
                }
                val shape = Shapes.rounded(20.0F)
                val brush = SolidBrush(borderColor)
                // The modifier order is square, border, shape layer, then click handling.
                // onExportVideo is passed to combinedClickable before onExportImage.
                val clickModifier = UiHelpers.combinedClickable(clipWithShape(square.then(BorderElement(borderWidth, brush, shape)), Shapes.rounded(20.0F)), onExportVideo, onExportImage)
                // The card's container colour is the palette's surfaceVariant.
                val colors = ComposeKit.containerColors((composer.consume(PaletteLocals.palette) as ColorPalette).surfaceVariant, composer)
                CardKit.card(clickModifier, Shapes.rounded(20.0F), colors, null,
                    rememberLambda(911192257, HistoryItemContent(modifier, history, isSelectionMode, sharedScope, animatedScope, gradientBorderProgress, isPreviewMode, caveatsByCaptureId), composer),
                    composer, 196608, 24)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HistoryItemRestart(history, isPreviewMode, gradientBorderProgress, onExportImage, onExportVideo, caveatsByCaptureId, modifier, isSelectionMode, changed)
            }
        }

        /**
         * Lays out history in a lazy grid with adaptive cells, 8 of spacing both ways and a
         * PaddingSpec of 8, 6, 8 and 120. The items come from one HistoryGridContent lambda that
         * captures every argument and is remembered, so the grid keeps the same instance until an
         * input changes.
         */
        @JvmStatic
        fun HistoryGrid(history: List<*>, isSelectionMode: Boolean, selectedIds: Set<*>, contentMap: Callback1, onExportImage: Callback1, onExportVideo: Callback1?,
                progressByCaptureId: Map<*, *>?, caveatsByCaptureId: Set<*>?, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(-1562977550)
            val dirty = changed or (if (composer.changedInstance(history)) 4 else 2) or (if (composer.changedBoolean(isSelectionMode)) 32 else 16) or
                    (if (composer.changedInstance(selectedIds)) 256 else 128) or (if (composer.changedInstance(contentMap)) 2048 else 1024) or
                    (if (composer.changedInstance(onExportImage)) 16384 else 8192) or (if (composer.changedInstance(onExportVideo)) 131072 else 65536) or
                    (if (composer.changedInstance(progressByCaptureId)) 1048576 else 524288) or (if (composer.changedInstance(caveatsByCaptureId)) 8388608 else 4194304)
            if (composer.shouldExecute(dirty and 1, (0x492493 and dirty) != 4793490)) {
                val cells = AdaptiveCells()
                // Compares the constant minimum size 124 against zero and raises the given message
                // only if it is not larger; with 124 the raise is never reached.
                if (DpMath.compare(124.0F, 0.0F) <= 0) {
                    RequireFailures.raise("Provided min size should be larger than zero.")
                }
                val paddingValues = PaddingSpec(8.0F, 6.0F, 8.0F, 120.0F)
                val horizontalSpacing = SpacedArrangement(8.0F, true, AlignLambda(2.toByte()))
                val verticalSpacing = SpacedArrangement(8.0F, true, AlignLambda(2.toByte()))
                // Mixes fresh changedInstance calls for history, selectedIds, progressByCaptureId
                // and caveatsByCaptureId with dirty-slot tests for the rest: isSelectionMode (0x70
                // equal to 32), contentMap (0x1c00 equal to 2048), onExportImage (0xe000 equal to
                // 16384) and onExportVideo (0x70000 equal to 131072). The non-short-circuit or
                // evaluates every changedInstance call each time.
                val invalid = composer.changedInstance(history) or composer.changedInstance(selectedIds) or composer.changedInstance(progressByCaptureId) or
                        composer.changedInstance(caveatsByCaptureId) or ((dirty and 0x70) == 32) or ((dirty and 0x1c00) == 2048) or
                        ((0xe000 and dirty) == 16384) or ((dirty and 0x70000) == 131072)
                var content = composer.rememberedValue()
                if (invalid || content === ComposerSentinels.EMPTY) {
                    val gridContent = HistoryGridContent(history, selectedIds, progressByCaptureId, caveatsByCaptureId, isSelectionMode, contentMap, onExportImage, onExportVideo)
                    composer.updateRememberedValue(gridContent)
                    content = gridContent
                }
                LayoutKit.lazyGrid(cells, null, null, paddingValues, verticalSpacing, horizontalSpacing, null, false, null, content as Callback1, composer, 1772544)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = HistoryGridRestart(history, isSelectionMode, selectedIds, contentMap, onExportImage, onExportVideo, progressByCaptureId, caveatsByCaptureId, changed)
            }
        }

        /**
         * Draws a full-width row with the title and subtitle stacked on the left and an item-count
         * line on the right, spread by spaceBetween and centred vertically. A label exactly equal
         * to Today or Yesterday is replaced by a localized resource; any other label is shown as
         * given. The count line is a plural resource chosen by the number of items and formatted
         * with that number and the size text.
         */
        fun GallerySectionHeader(section: GallerySection, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(888046884)
            val dirty = changed or (if (composer.changedInstance(section)) 4 else 2)
            if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                val rowModifier = LayoutKit.paddingSymmetric(Sizing.fillMaxWidth, 8.0F, 6.0F)
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.measurePolicy(Arrangements.spaceBetween, centerVertically, composer, 54)
                val rowKeyHash = composer.compoundKeyHash
                val rowHash = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                val rowLocals = composer.currentLocals()
                val rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier)
                val factory = UiNodeOps.constructor
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setPolicy = UiNodeOps.setMeasurePolicy
                NodeUpdater.set(composer, setPolicy, rowPolicy)
                val setLocals = UiNodeOps.setLocals
                NodeUpdater.set(composer, setLocals, rowLocals)
                val setKeyHash = UiNodeOps.setCompositeKeyHash
                NodeUpdater.setKey(composer, rowHash, setKeyHash)
                val reuse = UiNodeOps.reuseAction
                NodeUpdater.runAction(composer, reuse)
                val setModifier = UiNodeOps.setModifier
                NodeUpdater.set(composer, setModifier, rowMaterialized)
                val columnPolicy = ColumnPolicies.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
                val columnKeyHash = composer.compoundKeyHash
                val columnHash = (columnKeyHash xor (columnKeyHash ushr 32)).toInt()
                val columnLocals = composer.currentLocals()
                val columnMaterialized = ModifierMaterializer.materialize(composer, EmptyUiModifier.INSTANCE)
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                NodeUpdater.set(composer, setPolicy, columnPolicy)
                NodeUpdater.set(composer, setLocals, columnLocals)
                NodeUpdates.applyKeyHash(columnHash, composer, setKeyHash, composer, reuse)
                NodeUpdater.set(composer, setModifier, columnMaterialized)
                var title = section.label
                val items = section.items
                val formatState = GalleryFormat.sharedState
                // Each title case has its own group. The two resource lookups use distinct keys
                // through Outlined.groupedStringResource, and the pass-through case opens and
                // closes an empty group under a third key.
                if (title == "Today") {
                    title = Outlined.groupedStringResource(composer, -1520704883, R.string.gallery_section_today, composer, false)
                } else if (title == "Yesterday") {
                    title = Outlined.groupedStringResource(composer, -1520702383, R.string.gallery_section_yesterday, composer, false)
                } else {
                    composer.startReplaceGroup(-1520700412)
                    composer.endGroup(false)
                }
                val typeKey = TypeLocals.typeScale
                val titleStyle = (composer.consume(typeKey) as TypeScale).titleSmall
                val paletteKey = PaletteLocals.palette
                Texts.text(title, null, (composer.consume(paletteKey) as ColorPalette).onBackground, 0L, PositionValue.emphasized, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, composer, 1572864, 0, 131002)
                val subtitle = section.subtitle
                val subtitleStyle = (composer.consume(typeKey) as TypeScale).bodySmall
                Texts.text(subtitle, null, (composer.consume(paletteKey) as ColorPalette).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    subtitleStyle, composer, 0, 0, 131066)
                // Closes the left column, so the count text that follows becomes the row's second
                // child.
                composer.endGroup(true)
                val size = items.size
                val countArg: Int = items.size
                // formatSize's result is compared with the literal Unknown size, and the localized
                // string replaces it only on an exact match.
                var sizeText = GalleryFormat.formatSize(section.totalBytes)
                if (sizeText == "Unknown size") {
                    sizeText = Outlined.groupedStringResource(composer, -1401554747, R.string.gallery_unknown_size, composer, false)
                } else {
                    composer.startReplaceGroup(-1401489399)
                    composer.endGroup(false)
                }
                // The plural quantity and the first format argument are both items.size. For 3
                // items the resource picks its form for 3 and fills in 3 and sizeText.
                val countText = ResourceText.plural(R.plurals.gallery_section_item_count, size, arrayOf<Any?>(countArg, sizeText), composer)
                val countStyle = (composer.consume(typeKey) as TypeScale).labelSmall
                Texts.text(countText, null, (composer.consume(paletteKey) as ColorPalette).onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    countStyle, composer, 0, 0, 131066)
                // Closes the row node.
                composer.endGroup(true)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // ContentLambda, the class EmptyGalleryState also builds, serves as the restart
                // block with section and the original changed value.
                scope.updateBlock = ContentLambda(section, changed, 12.toByte())
            }
        }

        /**
         * Draws a 28-size circle. When selected it has a primary fill and no border; otherwise it
         * is white at 0.78 alpha with a 1.5-wide border of white at 0.5 alpha. SelectionMarkLambda
         * receives isSelected to draw the mark inside.
         */
        @JvmStatic
        fun SelectionIndicator(isSelected: Boolean, modifier: UiModifier, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(213979129)
            val dirty = (if (composer.changedBoolean(isSelected)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                val sized = Sizing.size(modifier, 28.0F)
                val circle = Shapes.circle
                val background: Long
                if (isSelected) {
                    composer.startReplaceGroup(-524479424)
                    background = (composer.consume(PaletteLocals.palette) as ColorPalette).primary
                    composer.endGroup(false)
                } else {
                    composer.startReplaceGroup(-524478612)
                    composer.endGroup(false)
                    background = Colors.withAlpha(Colors.white, 0.78F)
                }
                Surfaces.surface(sized, circle, background, 0L, 0.0F, 0.0F, if (isSelected) null else Effects.borderStroke(Colors.withAlpha(Colors.white, 0.5F), 1.5F),
                    rememberLambda(845188478, SelectionMarkLambda(isSelected, 2.toByte()), composer), composer, 12582912, 56)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SelectionIndicatorRestart(isSelected, modifier, changed)
            }
        }

        /**
         * Shows HistoryLambda content for history in a pill of black at 0.54 alpha and forwards
         * the modifier's slot to the surface the same way DurationBadge does. Its restart block is
         * a SharedRestartLambda built from history, modifier and changed.
         */
        @JvmStatic
        fun HistoryBadge(history: CaptureHistory, modifier: UiModifier, composer: GroupComposer, changed: Int) {
            composer.startRestartGroup(492314175)
            val dirty = (if (composer.changed(history)) 4 else 2) or changed or (if (composer.changed(modifier)) 32 else 16)
            if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
                Surfaces.surface(modifier, Shapes.rounded(999.0F), Colors.withAlpha(Colors.black, 0.54F), 0L, 0.0F, 0.0F, null,
                    rememberLambda(-457155558, HistoryLambda(history, 0.toByte()), composer), composer, ((dirty shr 3) and 0xe) or 0xc00180, 120)
            } else {
                composer.skipToGroupEnd()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SharedRestartLambda(history, modifier, changed, 23.toByte())
            }
        }
    }
}

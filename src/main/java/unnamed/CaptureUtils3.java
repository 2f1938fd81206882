/*
 * Renders a full-screen gallery in Compose from a list of CaptureHistory entries.
 * showCaptureGallery draws either a centred not-found text for an empty list or a black box
 * holding a horizontal pager, a bottom bar, an optional delete dialog, previous and next arrows
 * and a fading top caption. Each pager page goes through NavLambda, which calls
 * captureHistoryActions for videos and renderCaptureItem for other media; both hand the drawing
 * itself to the CaptureMediaSource. All three functions follow one composer sequence: open a
 * restart group, fold per-parameter change bits into a dirty mask, run or skip the body, then
 * register a lambda that calls the same function again with the same arguments.
 */
package unnamed;

import android.content.Context;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.TextStyle;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.ui.LocalMapView;
import unnamed.ui.StateView;
import unnamed.viewer.Alignments;
import unnamed.viewer.AnimatedScope;
import unnamed.viewer.Arrays2;
import unnamed.viewer.BoxPolicies;
import unnamed.viewer.Colors;
import unnamed.viewer.ComposeKit;
import unnamed.viewer.ComposerSentinels;
import unnamed.viewer.CoroutineScopeHandle;
import unnamed.viewer.Effects;
import unnamed.viewer.IconHelpers;
import unnamed.viewer.InsetsHolder;
import unnamed.viewer.InsetsKit;
import unnamed.viewer.InsetsPaddingElement;
import unnamed.viewer.LayerKit;
import unnamed.viewer.LayoutKit;
import unnamed.viewer.ModifierMaterializer;
import unnamed.viewer.PageStepLambda;
import unnamed.viewer.PageTable;
import unnamed.viewer.PagerInfoContent;
import unnamed.viewer.PagerKit;
import unnamed.viewer.SharedElementKit;
import unnamed.viewer.SharedLocals;
import unnamed.viewer.SharedScope;
import unnamed.viewer.Surfaces;
import unnamed.viewer.Texts;
import unnamed.viewer.TypeLocals;
import unnamed.viewer.Transitions;
import unnamed.viewer.UiHelpers;
import unnamed.viewer.UiNodeOps;
import unnamed.viewer.ViewerKitKt;

/**
 * The media viewer of a companion device's gallery, moved unchanged out of CaptureUtils: the pager
 * over the device's captures (showCaptureGallery: its not-found text, the bar with back, position,
 * share and delete, the delete dialog, previous and next, the capture's name on top), a photo's page
 * with pinch zoom and pan (renderCaptureItem) and a video's page (captureHistoryActions); the media
 * source draws the picture and the video. The names of the library pieces it calls are the media
 * viewer's (ComposeSupport.kt's GalleryPager, its twin for this device's gallery).
 */
public final class CaptureUtils3 {
    private CaptureUtils3() {
    }

    /**
     * The pieces are wired as follows. list feeds the pager. galleryState is compared with each
     * capture's id to pick the page that takes the shared element. saveCurrentState is the pager's
     * state and gives the current page. gestureCooldownState renders every item. onDeleteCapture
     * receives the confirmed DeleteTarget. displayMediaContent receives the current capture from
     * the share button and may be null, which hides that button. pauseActivePlayback runs on back.
     * i carries the caller's change bits.
     */
    public static final void showCaptureGallery(List list, String galleryState, PageTable saveCurrentState,
            CaptureMediaSource gestureCooldownState, Function1 onDeleteCapture, Function1 displayMediaContent,
            Function0 pauseActivePlayback, Composer capState, int i) {
        // The four updaters are applied to each layout node in the same order on both paths:
        // measure policy, composition locals, key hash, then modifier.
        NodeUpdater setModifier = ContentKeys.SET_MODIFIER;
        NodeUpdater setCompositeKeyHash = ContentKeys.SET_COMPOSITE_KEY_HASH;
        NodeUpdater setResolvedLocals = ContentKeys.SET_LOCAL_MAP;
        NodeUpdater setMeasurePolicy = ContentKeys.SET_MEASURE_POLICY;
        // getClass() on list, onDeleteCapture and pauseActivePlayback throws NullPointerException
        // at once if one is null. displayMediaContent is not checked, because the bar tests it for
        // null itself.
        list.getClass();
        onDeleteCapture.getClass();
        pauseActivePlayback.getClass();
        // Opens the restart group that the endRestartGroup call at the end of whichever path runs
        // closes.
        capState.startRestartGroup(-659537327);
        // Each parameter has a 3-bit slot: list uses bits 0–2, galleryState bits 3–5,
        // saveCurrentState bits 6–8, and so on. In each pair the higher value (4, 32, 256, ...)
        // means changed and the lower (2, 16, 128, ...) means unchanged.
        int dirty = i | (capState.changedInstance(list) ? 4 : 2) | (capState.changed(galleryState) ? 32 : 16)
                | (capState.changed(saveCurrentState) ? 256 : 128) | (capState.changed(gestureCooldownState) ? 2048 : 1024)
                | (capState.changedInstance(onDeleteCapture) ? 16384 : 8192)
                | (capState.changedInstance(displayMediaContent) ? 131072 : 65536)
                | (capState.changedInstance(pauseActivePlayback) ? 1048576 : 524288);
        // Declared outside the branches so that both the empty-list return and the common ending
        // can register the restart lambda.
        ScopeUpdate scopeUpdateT;
        GalleryLambda6 restart;
        // The body is skipped only when bit 0 is clear and every slot holds its "unchanged" value.
        // 599186 is 0x92492, which is the mask 0x92493 without bit 0.
        if (capState.shouldExecute(dirty & 1, (dirty & 0x92493) != 599186)) {
            // An empty list gets only a centred message. The pager path below indexes into the
            // list and calls first() on it, so it must not see an empty one.
            boolean empty = list.isEmpty();
            Shape shape = ModifierMaterializer.rectangleShape;
            Function0 factory = UiNodeOps.constructor;
            if (empty) {
                // Each branch opens a replace group under its own key, so a switch between empty
                // and non-empty lists replaces this part of the slot table instead of reading the
                // old slots in the wrong shape.
                capState.startReplaceGroup(1199440511);
                Modifier centerModifier = LayoutKit.INSTANCE.background(SizeModifiers.FILL_MAX_SIZE, Colors.black,
                        shape);
                MeasurePolicy materializerModifier = BoxPolicies.INSTANCE.measurePolicy(Alignments.center, false);
                // Folds the 64-bit compound key hash into an int by XOR of its high and low
                // halves. For example, 0x0000000100000002 gives 1 ^ 2 = 3.
                long keyHash = capState.compoundKeyHash;
                int hash = (int) (keyHash ^ keyHash >>> 32);
                LocalMapView compositionLocalMap = capState.getCurrentCompositionLocalMap();
                // Resolves the modifier chain against this composer before it is stored on the
                // node below.
                Modifier modifierBlockModifier = ModifierMaterializer.INSTANCE.materialize(capState, centerModifier);
                ComposeUiNode.Companion.getClass();
                capState.startReusableNode();
                // inserting is true on first composition, when the node must be created. Later
                // compositions reuse the existing node.
                if (capState.inserting) {
                    capState.createNode(factory);
                } else {
                    capState.useNode();
                }
                // The node is configured only after createNode or useNode has made it current.
                CommonUtilsKt.rememberAndInvoke(setMeasurePolicy, capState, materializerModifier);
                CommonUtilsKt.rememberAndInvoke(setResolvedLocals, capState, compositionLocalMap);
                CommonUtilsKt.applyCompositeKeyHash(hash, capState, setCompositeKeyHash, capState);
                CommonUtilsKt.rememberAndInvoke(setModifier, capState, modifierBlockModifier);
                String emptyPlaceholderText = StringResources.stringResource(R.string.gallery_media_not_found, capState);
                TextStyle textStyle = ViewerKitKt.getBodyLarge((pu3) capState.consume(TypeLocals.typeScale));
                Texts.INSTANCE.text(emptyPlaceholderText, null, Colors.white, 0L, null, null, 0L, null, 0L, 0, false,
                        0, 0, textStyle, capState, 384, 0, 131066);
                // end(true) closes the layout node from startReusableNode, and end(false) closes
                // the replace group. They close in the reverse order of their opening.
                capState.end(true);
                capState.end(false);
                scopeUpdateT = capState.endRestartGroup();
                // The empty-list path returns here. The restart group is therefore ended exactly
                // once on each path, and the registered lambda reruns this call with the same
                // arguments.
                if (scopeUpdateT != null) {
                    // GalleryLambda6 ignores kind. It reruns showCaptureGallery with i or 1, so
                    // kind 1 here and kind 0 at the end only tell the two registrations apart.
                    restart = new GalleryLambda6(list, galleryState, saveCurrentState, gestureCooldownState,
                            onDeleteCapture, displayMediaContent, pauseActivePlayback, i, (byte) 1);
                    scopeUpdateT.updater = restart;
                    return;
                }
                return;
            }
            // An empty group under its own key marks the non-empty branch at the spot where the
            // empty branch opens its group.
            capState.startReplaceGroup(1195144593);
            capState.end(false);
            // The local Context is read during composition and handed to the bar's content.
            Context context = (Context) capState.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            // Remembered values are read in a fixed order on every composition. Adding or skipping
            // one conditionally would shift every slot after it.
            Object deleteTargetState = capState.rememberedValue();
            // A null DeleteTarget means no dialog is shown. The bar's delete button sets a target,
            // and the confirm, cancel and dismiss actions set it back to null.
            Object emptyValue = ComposerSentinels.EMPTY;
            if (deleteTargetState == emptyValue) {
                deleteTargetState = androidx.compose.runtime.e.e(null);
                capState.updateRememberedValue(deleteTargetState);
            }
            StateView deleteTargetState2 = (StateView) deleteTargetState;
            // Starts true, so the top caption is visible at first. A tap on the bar's position
            // text flips it.
            Object controlsVisibilityState = capState.rememberedValue();
            if (controlsVisibilityState == emptyValue) {
                controlsVisibilityState = androidx.compose.runtime.e.e(Boolean.TRUE);
                capState.updateRememberedValue(controlsVisibilityState);
            }
            StateView controlsVisibilityState2 = (StateView) controlsVisibilityState;
            // The coroutine scope is remembered so that it outlives recompositions. The page-step
            // callbacks below launch their page changes in it.
            Object scope = capState.rememberedValue();
            if (scope == emptyValue) {
                scope = Effects.INSTANCE.coroutineScope(capState);
                capState.updateRememberedValue(scope);
            }
            CoroutineScopeHandle scope2 = (CoroutineScopeHandle) scope;
            // This one index drives the selected capture, the position text, both arrows'
            // visibility and both page-step callbacks.
            int pagerState = saveCurrentState.getCurrentPage();
            // An out-of-range page index falls back to the first item. The list is known to be
            // non-empty on this path.
            CaptureHistory current = (CaptureHistory) (pagerState >= 0 && pagerState < list.size()
                    ? list.get(pagerState) : (CaptureHistory) CollectionsKt.first(list));
            // The state is read here during composition, so a change to it recomposes this
            // function and shows or hides the dialog.
            DeleteTarget deleteTarget = (DeleteTarget) deleteTargetState2.getValue();
            if (deleteTarget != null) {
                // The dialog sits in its own replace group, so showing or hiding it leaves the
                // slots after it aligned.
                capState.startReplaceGroup(1200151527);
                // The dismiss callback is remembered once without keys. It only writes to
                // deleteTargetState2, which is itself remembered, so it cannot go stale.
                Object fetchFrameMetrics = capState.rememberedValue();
                if (fetchFrameMetrics == emptyValue) {
                    fetchFrameMetrics = new GalleryLambda2(deleteTargetState2, (byte) 19);
                    capState.updateRememberedValue(fetchFrameMetrics);
                }
                // The confirm button (GalleryLambda) clears the target before it calls
                // onDeleteCapture. The text slot shows the target's file name through
                // GalleryLambda3 kind 20, and the cancel button does the same as dismissal.
                LayoutKit.INSTANCE.alertDialog((Function0) fetchFrameMetrics,
                        ViewerKitKt.rememberLambda(-1498742821,
                                new GalleryLambda(onDeleteCapture, deleteTarget, deleteTargetState2), capState),
                        null,
                        ViewerKitKt.rememberLambda(25019801,
                                new GalleryLambda2(deleteTargetState2, (byte) 9), capState),
                        LayoutKit.dialogIcon,
                        ViewerKitKt.rememberLambda(-1984303562,
                                new GalleryLambda3(gestureCooldownState, deleteTarget, (byte) 20), capState),
                        null, 0L, 0L, 0L, 0L, null, capState, 1772598, 16276);
            } else {
                // When no dialog is shown, an empty group takes the dialog's place. The end(false)
                // below closes whichever of the two groups was opened.
                capState.startReplaceGroup(1195144593);
            }
            capState.end(false);
            FillModifier backgroundArrangement = SizeModifiers.FILL_MAX_SIZE;
            long black = Colors.black;
            Modifier column = LayoutKit.INSTANCE.background(backgroundArrangement, black, shape);
            // Children are stacked from the top start corner. Each later child sets its own
            // alignment through its modifier.
            MeasurePolicy measurePolicy = BoxPolicies.INSTANCE.measurePolicy(Alignments.topStart, false);
            long keyHash = capState.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMapView compositionLocalMap2 = capState.getCurrentCompositionLocalMap();
            // The full-size black background is resolved once and becomes the box's modifier.
            Modifier align = ModifierMaterializer.INSTANCE.materialize(capState, column);
            ComposeUiNode.Companion.getClass();
            capState.startReusableNode();
            if (capState.inserting) {
                capState.createNode(factory);
            } else {
                capState.useNode();
            }
            CommonUtilsKt.rememberAndInvoke(setMeasurePolicy, capState, measurePolicy);
            CommonUtilsKt.rememberAndInvoke(setResolvedLocals, capState, compositionLocalMap2);
            CommonUtilsKt.applyCompositeKeyHash(hash, capState, setCompositeKeyHash, capState);
            CommonUtilsKt.rememberAndInvoke(setModifier, capState, align);
            // dirty >> 6 & 0xe moves saveCurrentState's slot into the pager's first slot. 0x30
            // puts 6, the static value, in the second slot.
            PagerKit.INSTANCE.horizontalPager(saveCurrentState, backgroundArrangement, null, null, null, null, false, null, null,
                    null,
                    ViewerKitKt.rememberLambda(1458251800,
                            new NavLambda(list, galleryState, gestureCooldownState, (byte) 2), capState),
                    capState, dirty >> 6 & 0xe | 0x30);
            // The bar is aligned to the bottom centre and spans the full width.
            Alignment bottomCenter = Alignments.bottomCenter;
            EmptyModifier maxSize = EmptyModifier.INSTANCE;
            Modifier backgroundModifier = Alignments.INSTANCE.align(maxSize, bottomCenter)
                    .then(SizeModifiers.FILL_MAX_WIDTH);
            Object map2 = InsetsHolder.holders;
            // Padding by the safe-drawing insets keeps the bar clear of system bars and cutouts.
            WindowInsets onDispose = InsetsKit.INSTANCE.current(capState).getSafeDrawing();
            Modifier backgroundModifier2 = Arrays2.INSTANCE.thenInsets(backgroundModifier,
                    new InsetsPaddingElement(onDispose, 16));
            // The bar's surface is black at 0.42 alpha, so the media stays partly visible behind
            // it.
            long controlsScrimColor = Colors.INSTANCE.withAlpha(black, 0.42F);
            // The bar is built from this composition's page, capture and list. The position text
            // shows page + 1 over list.size, for example "3 / 7" on index 2.
            HandlePointerUp handlePointerUp2 = new HandlePointerUp(gestureCooldownState, context, current,
                    displayMediaContent, pauseActivePlayback, pagerState, list, controlsVisibilityState2,
                    deleteTargetState2);
            StateView controlsVisible = controlsVisibilityState2;
            // The surface hosts the bar's row, which is remembered under its own key through
            // rememberLambda.
            Surfaces.INSTANCE.surface(backgroundModifier2, null, controlsScrimColor, 0L, 0.0F, 0.0F, null,
                    ViewerKitKt.rememberLambda(1806256434, handlePointerUp2, capState), capState,
                    12583296, 122);
            // The previous arrow shows only past the first page. The next arrow shows only before
            // the last page.
            boolean z = pagerState > 0;
            // The icon is built on first use and then reused from a static field.
            ImageVector g = UiHelpers.chevronLeftIcon;
            if (g == null) {
                // The left chevron is drawn in black on a 24 by 24 viewport.
                ImageVectorBuilder imageBuilder = new ImageVectorBuilder("Filled.ChevronLeft", 24.0F, 24.0F, 24.0F,
                        24.0F, 0L, 0, false, 96);
                int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                SolidColor solidColor = new SolidColor(black);
                ArrayList pathBuilder = new ArrayList<>(32);
                pathBuilder.add(new PathNode.MoveTo(15.41F, 7.41F));
                pathBuilder.add(new PathNode.LineTo(14.0F, 6.0F));
                pathBuilder.add(new PathNode.RelativeLineTo(-6.0F, 6.0F));
                pathBuilder.add(new PathNode.RelativeLineTo(6.0F, 6.0F));
                pathBuilder.add(new PathNode.RelativeLineTo(1.41F, -1.41F));
                pathBuilder.add(new PathNode.LineTo(10.83F, 12.0F));
                pathBuilder.add(PathNode.Close.INSTANCE);
                ImageVectorBuilder.addPath(imageBuilder, pathBuilder, solidColor);
                g = imageBuilder.build();
                UiHelpers.chevronLeftIcon = g;
            }
            String granularPreviousText = StringResources.stringResource(R.string.gallery_previous_item_cd, capState);
            // Pins the previous arrow to the vertical centre of the start edge, 12 in from that
            // edge.
            Modifier leading = LayoutKit.INSTANCE.paddingEdges(
                    Alignments.INSTANCE.align(maxSize, Alignments.centerStart), 12.0F, 0.0F, 0.0F, 0.0F, 14);
            boolean scopeChanged = capState.changedInstance(scope2);
            int pagerBits = dirty & 0x380;
            // pagerBits == 256 means saveCurrentState was reported changed. The callback is
            // rebuilt then, or when the scope or page changes, so it never holds a stale page
            // index.
            boolean wasFrom = scopeChanged | pagerBits == 256 | capState.changedInt(pagerState);
            Object next = capState.rememberedValue();
            if (wasFrom || next == emptyValue) {
                // Kind 0 builds the previous-page step. The next arrow below builds the same class
                // with kind 1.
                next = new PageStepLambda(scope2, saveCurrentState, pagerState, (byte) 0);
                capState.updateRememberedValue(next);
            }
            // z decides whether the previous arrow is shown. The callback is the remembered or
            // rebuilt step from above.
            ComposeSupport.Companion.NavigationButton(z, g, granularPreviousText, leading, (Function0) next, capState, 0);
            // With 5 items the next arrow shows on pages 0 to 3. On page 4 the test is 4 < 4,
            // which is false.
            boolean z2 = pagerState < list.size() - 1;
            // Uses the same null check and static cache as the left chevron, but stores the vector
            // in IconHelpers instead of UiHelpers.
            ImageVector v0 = IconHelpers.chevronRightIcon;
            if (v0 == null) {
                ImageVectorBuilder imageBuilder2 = new ImageVectorBuilder("Filled.ChevronRight", 24.0F, 24.0F, 24.0F,
                        24.0F, 0L, 0, false, 96);
                int fillType2 = VectorDefaults.DEFAULT_FILL_TYPE;
                SolidColor solidColor2 = new SolidColor(black);
                ArrayList pathBuilder2 = new ArrayList<>(32);
                pathBuilder2.add(new PathNode.MoveTo(10.0F, 6.0F));
                pathBuilder2.add(new PathNode.LineTo(8.59F, 7.41F));
                pathBuilder2.add(new PathNode.LineTo(13.17F, 12.0F));
                pathBuilder2.add(new PathNode.RelativeLineTo(-4.58F, 4.59F));
                pathBuilder2.add(new PathNode.LineTo(10.0F, 18.0F));
                pathBuilder2.add(new PathNode.RelativeLineTo(6.0F, -6.0F));
                pathBuilder2.add(PathNode.Close.INSTANCE);
                ImageVectorBuilder.addPath(imageBuilder2, pathBuilder2, solidColor2);
                v0 = imageBuilder2.build();
                IconHelpers.chevronRightIcon = v0;
            }
            String granularNextText = StringResources.stringResource(R.string.gallery_next_item_cd, capState);
            // Pins the next arrow to the vertical centre of the end edge, 12 in from that edge.
            Modifier model = LayoutKit.INSTANCE.paddingEdges(
                    Alignments.INSTANCE.align(maxSize, Alignments.centerEnd), 0.0F, 0.0F, 12.0F, 0.0F, 11);
            // changedInstance and changedInt are called again instead of reusing wasFrom, because
            // each call compares against and stores its own slot. Skipping these calls would shift
            // every remembered value after them.
            boolean wasFrom2 = capState.changedInstance(scope2) | pagerBits == 256 | capState.changedInt(pagerState);
            Object next2 = capState.rememberedValue();
            if (wasFrom2 || next2 == emptyValue) {
                next2 = new PageStepLambda(scope2, saveCurrentState, pagerState, (byte) 1);
                capState.updateRememberedValue(next2);
            }
            ComposeSupport.Companion.NavigationButton(z2, v0, granularNextText, model, (Function0) next2, capState, 0);
            // Reading the state here recomposes the caption when the bar's tap toggles it.
            boolean showControls = (Boolean) controlsVisible.getValue();
            EnterTransition enter = Transitions.INSTANCE.fadeIn(null, 3);
            ExitTransition exit = Transitions.INSTANCE.fadeOut(null, 3);
            Modifier topModifier = Alignments.INSTANCE.align(maxSize, Alignments.topCenter);
            WindowInsets lambdaContent = InsetsKit.INSTANCE.current(capState).getSafeDrawing();
            // The capture's name fades in and out at the top centre, padded by the safe-drawing
            // insets. It follows the same current capture as the bar.
            ComposeKit.INSTANCE.animatedVisibility(showControls,
                    Arrays2.INSTANCE.thenInsets(topModifier, new InsetsPaddingElement(lambdaContent, 32)), enter, exit,
                    null,
                    ViewerKitKt.rememberLambda(804581935, new PagerInfoContent(current, (byte) 0),
                            capState),
                    capState, 200064, 16);
            // Closes the outer box node. The restart group is closed by the shared ending below.
            capState.end(true);
        } else {
            // On a skip, the group's previous output and remembered values are kept as they are.
            capState.skipToGroupEnd();
        }
        // A null result means nothing read in this group can trigger a recomposition, so no
        // restart lambda is needed.
        scopeUpdateT = capState.endRestartGroup();
        if (scopeUpdateT == null) {
            return;
        }
        restart = new GalleryLambda6(list, galleryState, saveCurrentState, gestureCooldownState, onDeleteCapture,
                displayMediaContent, pauseActivePlayback, i, (byte) 0);
        scopeUpdateT.updater = restart;
    }

    /**
     * Shows one captured item with pinch zoom and pan. Both live in remembered state that starts
     * at scale 1 and zero offset.
     */
    public static final void renderCaptureItem(CaptureHistory history, boolean isCurrentPage, CaptureMediaSource onDelete,
            Composer deleteTarget, int i) {
        // history takes bits 0 to 2, isCurrentPage bits 3 to 5 and onDelete bits 6 to 8. Each slot
        // holds 4, 32 or 256 when its argument changed, and 2, 16 or 128 when it did not.
        deleteTarget.startRestartGroup(1749306634);
        int prevValue = i | (deleteTarget.changed(history) ? 4 : 2)
                | (deleteTarget.changed(isCurrentPage) ? 32 : 16) | (deleteTarget.changed(onDelete) ? 256 : 128);
        // 146 is 0x92. As in the gallery, the body is skipped only when all three slots read
        // unchanged and bit 0 is clear.
        if (deleteTarget.shouldExecute(prevValue & 1, (prevValue & 0x93) != 146)) {
            // Both transition scopes come from composition locals and may be null, for example
            // when no shared-transition host is around this page.
            SharedScope densityCtx = (SharedScope) deleteTarget
                    .consume(SharedLocals.sharedTransitionScope);
            AnimatedScope sharedTransitionScope = (AnimatedScope) deleteTarget.consume(SharedLocals.animatedScope);
            // Each page keeps its own zoom state in remembered slots, so zooming one page does not
            // zoom the others.
            Object zoomState = deleteTarget.rememberedValue();
            Object emptyValue = ComposerSentinels.EMPTY;
            if (zoomState == emptyValue) {
                zoomState = androidx.compose.runtime.e.e(new ZoomState(1.0F, 0.0F, 0.0F));
                deleteTarget.updateRememberedValue(zoomState);
            }
            StateView zoomState2 = (StateView) zoomState;
            Object translationState = deleteTarget.rememberedValue();
            if (translationState == emptyValue) {
                // A packed value of 0 holds the raw float bits 0 in both halves, which decode to x
                // = 0.0 and y = 0.0, so a page starts with no pan.
                translationState = androidx.compose.runtime.e.e(new OffsetValue(0L));
                deleteTarget.updateRememberedValue(translationState);
            }
            StateView translationState2 = (StateView) translationState;
            Modifier backgroundColor = SizeModifiers.FILL_MAX_SIZE;
            Modifier bgModifier = LayoutKit.INSTANCE.background(backgroundColor, Colors.black, ModifierMaterializer.rectangleShape);
            Object pagerStateOverlay = deleteTarget.rememberedValue();
            if (pagerStateOverlay == emptyValue) {
                // The double-tap handler is remembered once. It holds only the two remembered
                // states, so recomposition does not replace it.
                pagerStateOverlay = new ZoomGestureHandler(zoomState2, translationState2, (byte) 3);
                deleteTarget.updateRememberedValue(pagerStateOverlay);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) pagerStateOverlay;
            // The same Unit key is passed for both gesture handlers.
            Unit unitKey = Unit.INSTANCE;
            Modifier zoomGestureModifier = xr4.a(bgModifier, unitKey, handler);
            Object menuState = deleteTarget.rememberedValue();
            if (menuState == emptyValue) {
                // The transform handler gets the same two states. It consumes pointer changes only
                // for two-finger gestures or when the page is already zoomed, so one-finger swipes
                // at 1x still reach the pager.
                menuState = new TransformGestureHandler(zoomState2, translationState2, (byte) 1);
                deleteTarget.updateRememberedValue(menuState);
            }
            Modifier transformGestureModifier = xr4.a(zoomGestureModifier, unitKey,
                    (PointerInputEventHandler) menuState);
            MeasurePolicy stateProvider = BoxPolicies.INSTANCE.measurePolicy(Alignments.center, false);
            long keyHash = deleteTarget.compoundKeyHash;
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMapView providerShareRequest = deleteTarget.getCurrentCompositionLocalMap();
            Modifier modifier = ModifierMaterializer.INSTANCE.materialize(deleteTarget, transformGestureModifier);
            ComposeUiNode.Companion.getClass();
            deleteTarget.startReusableNode();
            if (deleteTarget.inserting) {
                deleteTarget.createNode(UiNodeOps.constructor);
            } else {
                deleteTarget.useNode();
            }
            CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_MEASURE_POLICY, deleteTarget, stateProvider);
            CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_LOCAL_MAP, deleteTarget, providerShareRequest);
            Integer hashValue = hash;
            CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_COMPOSITE_KEY_HASH, deleteTarget, hashValue);
            CommonUtilsKt.sideEffect(deleteTarget);
            CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_MODIFIER, deleteTarget, modifier);
            Modifier activeShareTarget;
            // The shared-element transition applies only to the current page, and only when both
            // transition scopes are provided. Other pages get an empty modifier.
            if (isCurrentPage && densityCtx != null && sharedTransitionScope != null) {
                deleteTarget.startReplaceGroup(-964988758);
                // The key comes from the capture's id, so each capture gets its own key. For
                // example, id 42 gives "media-42".
                activeShareTarget = SharedElementKit.sharedElement(densityCtx,
                        SharedScope.rememberState("media-" + history.id, deleteTarget),
                        sharedTransitionScope);
                deleteTarget.end(false);
            } else {
                deleteTarget.startReplaceGroup(1769997016);
                deleteTarget.end(false);
                activeShareTarget = EmptyModifier.INSTANCE;
            }
            // The chain runs fill size, then the shared element, then the zoom layer, then the pan
            // offset. The offset is applied after the scale, which is the order in which they act
            // on the drawn item.
            Modifier transitionSet = backgroundColor.then(activeShareTarget);
            Object zoomLayer = deleteTarget.rememberedValue();
            if (zoomLayer == emptyValue) {
                // Kind 10 sets both scale axes to the zoom's scale. The transform origin moves to
                // the pivot only above 1x.
                zoomLayer = new GraphicsLambda(zoomState2, (byte) 10);
                deleteTarget.updateRememberedValue(zoomLayer);
            }
            Modifier zoomSet = LayerKit.INSTANCE.graphicsLayer(transitionSet, (Function1) zoomLayer);
            Object offsetLayer = deleteTarget.rememberedValue();
            if (offsetLayer == emptyValue) {
                // Kind 11 rounds the pan to whole pixels. For example, a pan of (12.6, -3.4) gives
                // the offset (13, -3).
                offsetLayer = new GraphicsLambda(translationState2, (byte) 11);
                deleteTarget.updateRememberedValue(offsetLayer);
            }
            // prevValue & 0x38e keeps the bits of the first and third slots and clears the middle
            // one.
            onDelete.renderDescription(history, ModifierExtensions.offsetBy(zoomSet, (Function1) offsetLayer), deleteTarget,
                    prevValue & 0x38e);
            deleteTarget.end(true);
        } else {
            deleteTarget.skipToGroupEnd();
        }
        // HistoryEntryLambda10 ignores its kind byte. It reruns renderCaptureItem with i or 1 and
        // the same three arguments.
        ScopeUpdate scopeUpdateT = deleteTarget.endRestartGroup();
        if (scopeUpdateT != null) {
            scopeUpdateT.updater = new HistoryEntryLambda10(history, isCurrentPage, onDelete, i, (byte) 6);
        }
    }

    /**
     * Lays out a full-size centred box and lets onShare, which is the media source despite its
     * name, render the video player for history inside it. This page has no zoom or gesture state
     * of its own.
     */
    public static final void captureHistoryActions(CaptureHistory history, CaptureMediaSource onShare, Composer composer,
            int i) {
        composer.startRestartGroup(2074773679);
        int iValue = (composer.changed(history) ? 4 : 2) | i | (composer.changed(onShare) ? 32 : 16);
        // The mask 0x13 covers bit 0 and both slots. 18 is 2 + 16, the value when neither argument
        // changed.
        if (composer.shouldExecute(iValue & 1, (iValue & 0x13) != 18)) {
            FillModifier backgroundColor = SizeModifiers.FILL_MAX_SIZE;
            MeasurePolicy stateProvider = BoxPolicies.INSTANCE.measurePolicy(Alignments.center, false);
            long keyHash = composer.compoundKeyHash;
            // Folds the compound key hash the same way as in showCaptureGallery.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMapView locals = composer.getCurrentCompositionLocalMap();
            Modifier chainSpec = ModifierMaterializer.INSTANCE.materialize(composer, backgroundColor);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(UiNodeOps.constructor);
            } else {
                composer.useNode();
            }
            CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_MEASURE_POLICY, composer, stateProvider);
            CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_LOCAL_MAP, composer, locals);
            Integer hashValue = hash;
            CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_COMPOSITE_KEY_HASH, composer, hashValue);
            // sideEffect runs between the key hash and the modifier, in the same position as in
            // renderCaptureItem.
            CommonUtilsKt.sideEffect(composer);
            CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_MODIFIER, composer, chainSpec);
            // history's slot stays first, the second slot gets 0x30, and onShare's slot moves from
            // bits 3–5 to bits 6–8.
            onShare.renderVideoPlayer(history, backgroundColor, composer, iValue & 0xe | 0x30 | iValue << 3 & 0x380);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate scopeUpdateT = composer.endRestartGroup();
        if (scopeUpdateT != null) {
            // Kind 19 makes GalleryLambda3 rerun captureHistoryActions with i or 1. This
            // constructor stores history first and the source second, the order in which invoke
            // casts them.
            scopeUpdateT.updater = new GalleryLambda3((byte) 19, i, history, onShare);
        }
    }
}

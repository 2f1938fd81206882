/*
 * Renders one capture-history tile as a three-argument composable lambda. invoke reads the
 * composer and change bits from its arguments, then either skips the tile or emits a full-size
 * box. The box holds the thumbnail or a placeholder icon, a dark vertical gradient, an accent tint
 * when selected, and a history badge. It then adds a favorite toggle, video duration and play
 * marks, and a selection indicator. A bottom column shows the file name and a detail line.
 * Everything is read from the fields fixed at construction, and each start call is matched by an
 * end call in the same nesting order.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.text.font.FontWeight;

import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import coil3.request.ImageRequest;
import unnamed.ui.PartsKit;
import unnamed.viewer.ImageKit;
import unnamed.viewer.ImageRequestBuilder;

import unnamed.viewer.AnimatedScope;
import unnamed.viewer.SharedScope;

/**
 * The first argument is ignored. The second is the composer and the third is the change bitmask;
 * the result is always the unit instance.
 */
public final class CaptureHistoryItem implements TriFunction {
    /**
     * This is the preferred image source. When it is null, the location parsed from
     * history.filePath is used instead.
     */
    public final Object imageModel;
    public final CaptureHistory history;
    /**
     * When true, the placeholder is drawn even if an image model exists.
     */
    public final boolean loadFailed;
    /**
     * The shared-element modifier is applied only when both this and visibilityScope are non-null.
     */
    public final SharedScope transitionScope;
    public final AnimatedScope visibilityScope;
    /**
     * Drives both the accent tint and the state passed to the selection indicator.
     */
    public final boolean selected;
    /**
     * Hides the favorite toggle and the play mark, moves the duration badge to bottom-end, and
     * shows the selection indicator.
     */
    public final boolean selectionMode;
    /**
     * Passed as the click action of the favorite toggle surface.
     */
    public final Thunk onToggleFavorite;

    public CaptureHistoryItem(Object imageModel, CaptureHistory history, boolean loadFailed, SharedScope transitionScope,
            AnimatedScope visibilityScope, boolean selected, boolean selectionMode, Thunk onToggleFavorite) {
        this.imageModel = imageModel;
        this.history = history;
        this.loadFailed = loadFailed;
        this.transitionScope = transitionScope;
        this.visibilityScope = visibilityScope;
        this.selected = selected;
        this.selectionMode = selectionMode;
        this.onToggleFavorite = onToggleFavorite;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        CardShape cardShape = ModifierChains.CARD_SHAPE;
        CaptureHistory history = this.history;
        long durationMs = history.durationMs;
        MediaKind type = history.type;
        UiComposer composer = (UiComposer) second;
        int changed = (Integer) third;
        AlignmentSpec topEnd = Alignments.TOP_END;
        AlignmentSpec center = Alignments.CENTER;
        // The second argument is false only when changed masked with 0x11 equals 16. For example,
        // changed 16 gives false and changed 17 gives true. When shouldRun returns false, the
        // whole tile is skipped through skipToGroupEnd.
        if (composer.shouldRun(changed & 1, (changed & 0x11) != 16)) {
            UiModifier fill = SizeModifiers.FILL;
            AlignmentSpec topStart = Alignments.TOP_START;
            LayoutPolicy boxPolicy = BoxUi.boxPolicy(topStart, false);
            long keyHash = composer.compoundKeyHash;
            // Folds the 64-bit compound key into an int by XORing its high and low halves. For
            // example, key 0x0000000100000002 yields 1 ^ 2 = 3.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            LocalMap locals = composer.currentLocalMap();
            UiModifier materialized = ModifierChains.materialize(composer, fill);
            NodeConstructor factory = NodeSetters.FACTORY;
            // Outer box node: create or reuse, then apply policy, locals, hash and modifier.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            NodeSetter setPolicy = NodeSetters.SET_POLICY;
            // The setters run in the order policy, locals, hash, modifier, and the placeholder and
            // column nodes repeat that same order.
            Updaters.set(composer, setPolicy, boxPolicy);
            NodeSetter setLocals = NodeSetters.SET_LOCALS;
            Updaters.set(composer, setLocals, locals);
            Integer hashValue = hash;
            NodeSetter setHash = NodeSetters.SET_HASH;
            Updaters.setHash(composer, hashValue, setHash);
            HashApplier applyHash = NodeSetters.APPLY_HASH;
            Updaters.applyHash(composer, applyHash);
            NodeSetter setModifier = NodeSetters.SET_MODIFIER;
            Updaters.set(composer, setModifier, materialized);
            Object model = this.imageModel;
            if (model == null) {
                // If parsing also yields null, the placeholder branch below is taken.
                model = CaptureShareUtils.parseLocation(history.filePath);
            }
            EmptyModifier base = EmptyModifier.INSTANCE;
            if (model != null && !loadFailed) {
                // Separate replace-group keys for the image and placeholder branches keep their
                // slots apart when the tile switches between them.
                composer.startReplaceGroup(694388625);
                ImageRequestBuilder configBuilder = new ImageRequestBuilder((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()));
                configBuilder.setData(model);
                RequestDefaults.applyDefaults(configBuilder);
                ImageRequest request = configBuilder.build();
                String fileName = history.fileName;
                SharedScope transitionScope = this.transitionScope;
                AnimatedScope visibilityScope;
                ModifierTarget sharedModifier;
                // visibilityScope is only read once transitionScope has been found non-null.
                if (transitionScope != null && (visibilityScope = this.visibilityScope) != null) {
                    composer.startReplaceGroup(694775815);
                    sharedModifier = SharedModifiers.sharedElement(transitionScope,
                            SharedScope.rememberState("media-" + history.id, composer), visibilityScope);
                    composer.endGroup(false);
                } else {
                    // This empty group keeps the group structure the same shape as the
                    // shared-element branch when no shared modifier applies.
                    composer.startReplaceGroup(22424227);
                    composer.endGroup(false);
                    sharedModifier = base;
                }
                // The fill modifier is chained with the shared modifier, or with the empty
                // modifier, and the image is cropped to fill the tile.
                ImageKit.INSTANCE.asyncImage(request, fileName, fill.then(sharedModifier), ContentScale.Companion.getCrop(), composer, 1572864);
                composer.endGroup(false);
            } else {
                // Placeholder with a media-type icon when there is no image to show.
                composer.startReplaceGroup(695293422);
                CompositionKey colorsKey = ColorLocals.COLORS;
                // Fills the tile with the theme's placeholder color, clipped to the card shape.
                UiModifier placeholder = ModifierExt.background(fill, ((AppColors) composer.consume(colorsKey)).placeholderBg, cardShape);
                LayoutPolicy centerPolicy = BoxUi.boxPolicy(center, false);
                long placeholderKeyHash = composer.compoundKeyHash;
                int placeholderHash = (int) (placeholderKeyHash ^ placeholderKeyHash >>> 32);
                LocalMap placeholderLocals = composer.currentLocalMap();
                UiModifier placeholderMaterialized = ModifierChains.materialize(composer, placeholder);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updaters.set(composer, setPolicy, centerPolicy);
                Updaters.set(composer, setLocals, placeholderLocals);
                UpdaterShortcuts.setHashAndApply(placeholderHash, composer, setHash, composer, applyHash);
                Updaters.set(composer, setModifier, placeholderMaterialized);
                // Uses the photo icon for PHOTO and the video icon for every other kind, drawn at
                // 34 units in the placeholder icon color.
                IconUi.icon(type == MediaKind.PHOTO ? IconHelpers.photoIcon() : UiHelpers.videoIcon(), null,
                        SizeModifiers.size(base, 34.0F), ((AppColors) composer.consume(colorsKey)).placeholderIcon, composer, 432, 0);
                // endGroup(true) closes the centered placeholder node, and the next call closes
                // its replace group.
                composer.endGroup(true);
                composer.endGroup(false);
            }
            long black = ColorValue.BLACK;
            // The gradient runs from black at 42% alpha at the top, through transparent, to black
            // at 72% at the bottom. It darkens both edges over the image.
            long topShade = ColorValue.withAlpha(black, 0.42F);
            ColorValue topColor = new ColorValue(topShade);
            long transparent = ColorValue.TRANSPARENT;
            ColorValue middleColor = new ColorValue(transparent);
            long bottomShade = ColorValue.withAlpha(black, 0.72F);
            BoxUi.box(ModifierExt.backgroundBrush(fill, Brushes.verticalGradient(Arrays.asList(new ColorValue[]{topColor, middleColor, new ColorValue(bottomShade)}))), composer, 6);
            boolean selected = this.selected;
            if (selected) {
                composer.startReplaceGroup(696143039);
                // Overlays the accent color at 16% alpha in the card shape.
                BoxUi.box(ModifierExt.background(fill, ColorValue.withAlpha(((AppColors) composer.consume(ColorLocals.COLORS)).accent, 0.16F), cardShape), composer, 0);
                composer.endGroup(false);
            } else {
                // Every "nothing shown" branch in this method opens an empty group with the same
                // key 685184167.
                composer.startReplaceGroup(685184167);
                composer.endGroup(false);
            }
            // The badge sits at top-start with 10 units of padding.
            ComposeSupport.HistoryBadge(history, ModifierExt.padding(Alignments.align(base, topStart), 10.0F), composer, 0);
            boolean selectionMode = this.selectionMode;
            // The toggle appears only outside selection mode and only for favorites. It is placed
            // top-start, offset 64 units from the start and 10 from the top, on a black circle at
            // 54% alpha.
            if (!selectionMode && history.favorite) {
                composer.startReplaceGroup(696432610);
                UiModifier toggleModifier = ModifierExt.paddingSides(Alignments.align(base, topStart), 64.0F, 10.0F, 0.0F, 0.0F, 12);
                RoundedShape circle = Shapes.CIRCLE;
                long toggleColor = ColorValue.withAlpha(black, 0.54F);
                Object favoriteContent = PartsKit.favoriteMark;
                Surfaces.toggleableSurface(onToggleFavorite, toggleModifier, false, circle, toggleColor, 0L, 0.0F, null, null,
                        favoriteContent, composer, 24576, 996);
            } else {
                composer.startReplaceGroup(685184167);
            }
            // This single call closes whichever group the preceding if or else opened.
            composer.endGroup(false);
            MediaKind video = MediaKind.VIDEO;
            if (type == video) {
                composer.startReplaceGroup(697308484);
                ComposeSupport.DurationBadge(durationMs,
                        ModifierExt.padding(Alignments.align(base, selectionMode ? Alignments.BOTTOM_END : topEnd), 10.0F), composer, 0);
                if (!selectionMode) {
                    composer.startReplaceGroup(697559832);
                    // The play mark is a 44-unit centered circle filled with black at 58% alpha,
                    // drawn only outside selection mode.
                    UiModifier playModifier = SizeModifiers.size(Alignments.align(base, center), 44.0F);
                    long playColor = ColorValue.withAlpha(black, 0.58F);
                    Surfaces.surface(playModifier, Shapes.CIRCLE, playColor, 0L, 0.0F, 0.0F, null, PartsKit.playMark,
                            composer, 12583296, 120);
                } else {
                    composer.startReplaceGroup(685184167);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(685184167);
            }
            composer.endGroup(false);
            if (selectionMode) {
                composer.startReplaceGroup(698051058);
                // The indicator sits at top-end with 10 units of padding and reflects selected.
                ComposeSupport.SelectionIndicator(selected, ModifierExt.padding(Alignments.align(base, topEnd), 10.0F), composer, 0);
            } else {
                composer.startReplaceGroup(685184167);
            }
            composer.endGroup(false);
            // The text column is anchored bottom-start, spans the full width and has 10 units of
            // padding.
            UiModifier columnModifier = ModifierExt.paddingSymmetric(Alignments.align(base, Alignments.BOTTOM_START).then(SizeModifiers.FILL_WIDTH), 10.0F, 10.0F);
            // Children are spaced 2 units apart and aligned to the start.
            ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(new SpacedArrangement(2.0F, true, new AlignLambda((byte) 2)), Alignments.START, composer, 6);
            long columnKeyHash = composer.compoundKeyHash;
            int columnHash = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            LocalMap columnLocals = composer.currentLocalMap();
            UiModifier columnMaterialized = ModifierChains.materialize(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updaters.set(composer, setPolicy, columnPolicy);
            Updaters.set(composer, setLocals, columnLocals);
            UpdaterShortcuts.setHashAndApply(columnHash, composer, setHash, composer, applyHash);
            Updaters.set(composer, setModifier, columnMaterialized);
            String[] parts = new String[1];
            String fileName = history.fileName;
            CompositionKey typographyKey = TypeLocals.TYPOGRAPHY;
            TextStyling titleStyle = ((TypeScale) composer.consume(typographyKey)).titleStyle;
            long white = ColorValue.WHITE;
            // The file name is drawn in white, medium weight, using the theme title style.
            TextUi.text(fileName, null, white, 0L, FontWeight.Companion.getMedium(), null, 0L, null, 0L, 2, false, 1, 0, titleStyle,
                    composer, 1573248, 24960, 110522);
            long timestamp = history.timestamp;
            // The capture time is formatted with the date format held in
            // CaptureShareUtils.secondaryFormat and seeds the detail list as its first entry.
            parts[0] = ((DateFormat) CaptureShareUtils.secondaryFormat.get()).format(new Date(timestamp));
            // Date, then size and duration when known, joined with bullets.
            ArrayList details = new ArrayList(Arrays.asList(parts));
            long fileSizeBytes = history.fileSizeBytes;
            // A size of zero or below is left out, so the line may show only the date.
            if (fileSizeBytes > 0L) {
                details.add(CaptureShareUtils.formatFileSize(fileSizeBytes));
            }
            // Duration is added only for videos with a positive length. A video of 0 ms shows just
            // the date and size.
            if (type == video && durationMs > 0L) {
                details.add(CaptureShareUtils.formatDuration(durationMs));
            }
            // Entries are joined with a spaced bullet, so three entries read "A  •  B  •  C" and a
            // single entry appears alone.
            String summary = ListJoiner.joinToString(details, "  \u2022  ", null, null, null, 62);
            TextStyling captionStyle = ((TypeScale) composer.consume(typographyKey)).captionStyle;
            // The detail line uses the caption style in white at 82% alpha.
            TextUi.text(summary, null, ColorValue.withAlpha(white, 0.82F), 0L, null, null, 0L, null, 0L, 2, false, 1, 0,
                    captionStyle, composer, 384, 24960, 110586);
            // The first call closes the column node and the second closes the outer box node.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            // Nothing changed, so the previously emitted tile is kept as is.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}

/*
 * Composes a storage card: a padded column holding a row, then a full-width linear progress bar.
 * The row holds the formatted used-of-total text and a text button. The column and the row are
 * emitted as reusable layout nodes, each set up in this order: measure policy, composition locals,
 * key hash, modifier. The progress bar reads usage through a remembered ProgressProvider that is
 * rebuilt only when gravity is reported changed. A restart lambda keeps the original arguments so
 * the card can recompose on its own.
 */
package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.streaming.model.StorageInfoDto;

import kotlin.jvm.functions.Function0;

/**
 * The gallery's storage card (used of total, the free-space button and a progress bar): the merged
 * CaptureUtils' storageUsageCard (its StorageUsage is StorageInfoDto, its composer the
 * readable one).
 */
public final class CaptureUtils2 {
    private CaptureUtils2() {
    }

    public static final void storageUsageCard(StorageInfoDto gravity, Function0 trackExtractor, Composer centerX,
            int i) {
        // Throws NullPointerException on a null trackExtractor before any group is opened.
        trackExtractor.getClass();
        centerX.startRestartGroup(748220111);
        // gravity's slot takes 2 (unchanged) or 4 (changed), and trackExtractor's slot takes 16 or
        // 32, ORed over the caller's bits in i.
        int i3 = i | (centerX.changed(gravity) ? 4 : 2) | (centerX.changedInstance(trackExtractor) ? 32 : 16);
        int unchanged = 0;
        // 0x13 keeps bit 0 and both unchanged values. With i at 0 and nothing changed, i3 is 2 |
        // 16 = 18, so the body may be skipped. If gravity changed, i3 is 20 and 20 & 0x13 is 16,
        // so the body runs.
        if (centerX.shouldExecute(i3 & 1, (i3 & 0x13) != 18)) {
            FillModifier backgroundColor = SizeModifiers.FILL_MAX_WIDTH;
            Modifier cardBg = EffectHelper.paddingSymmetric(backgroundColor, 16.0F, 4.0F);
            ColumnPolicy card = ColumnLayout.columnMeasurePolicy(
                    new SpacedArrangement(2.0F, true, new AlignLambda((byte) 3)), ContentKeys.START, centerX, 6);
            long keyHash = centerX.compoundKeyHash;
            // Folds the 64-bit compound key hash to an int by XOR of its high and low halves.
            int stateMap = (int) (keyHash ^ keyHash >>> 32);
            Owner colorMap = centerX.getCurrentCompositionLocalMap();
            Modifier nestedScrollChain = Equality.materializeModifier(centerX, cardBg);
            ComposeUiNode.Companion.getClass();
            centerX.startReusableNode();
            boolean inserting = centerX.inserting;
            NodeFactory factory = UiNodeCompanion.CONSTRUCTOR;
            // The node is created on first composition and reused by later compositions.
            if (inserting) {
                centerX.createNode(factory);
            } else {
                centerX.useNode();
            }
            NodeUpdater setMeasurePolicy = ContentKeys.SET_MEASURE_POLICY;
            CommonUtilsKt.set(setMeasurePolicy, centerX, card);
            NodeUpdater setResolvedLocals = ContentKeys.SET_LOCAL_MAP;
            CommonUtilsKt.set(setResolvedLocals, centerX, colorMap);
            Integer hashValue = stateMap;
            NodeUpdater setCompositeKeyHash = ContentKeys.SET_COMPOSITE_KEY_HASH;
            CommonUtilsKt.set(setCompositeKeyHash, centerX, hashValue);
            CommonUtilsKt.finishKeyHashUpdate(centerX);
            NodeUpdater setModifier = ContentKeys.SET_MODIFIER;
            CommonUtilsKt.set(setModifier, centerX, nestedScrollChain);
            // The row takes backgroundColor, which is the fill-max-width modifier. Space-between
            // therefore puts the text at the start and the button at the end, both vertically
            // centered.
            RowPolicy row = RowLayouts.rowPolicy(Arrangements.spaceBetween,
                    ContentKeys.centerAlignment, centerX, 6);
            long rowKeyHash = centerX.compoundKeyHash;
            int stateMap2 = (int) (rowKeyHash ^ rowKeyHash >>> 32);
            Owner colorMap2 = centerX.getCurrentCompositionLocalMap();
            Modifier nestedScrollChain2 = Equality.materializeModifier(centerX, backgroundColor);
            centerX.startReusableNode();
            if (centerX.inserting) {
                centerX.createNode(factory);
            } else {
                centerX.useNode();
            }
            CommonUtilsKt.set(setMeasurePolicy, centerX, row);
            CommonUtilsKt.set(setResolvedLocals, centerX, colorMap2);
            CommonUtilsKt.applyCompositeKeyHash(stateMap2, centerX, setCompositeKeyHash, centerX);
            CommonUtilsKt.set(setModifier, centerX, nestedScrollChain2);
            // Both byte counts go through formatFileSize and are passed as the two format
            // arguments of the usage string.
            SettingsApplier.text(StringResources.format(R.string.gallery_storage_usage,
                    new Object[]{CaptureShareUtils.formatFileSize(gravity.usedBytes), CaptureShareUtils.formatFileSize(gravity.totalBytes)},
                    centerX), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((ThemeParts) centerX.consume(ThemeLocal.current)).typography.bodyText, centerX, 0, 0, 131070);
            // i3 >> 3 & 0xe moves trackExtractor's slot into the button's first slot.
            Buttons.textButton(trackExtractor, null, false, null, null, null, StorageLambdas.BUTTON_CONTENT, centerX,
                    i3 >> 3 & 0xe | 0x30000000, 510);
            // Closes the row node only. The column stays open for the progress bar.
            centerX.end(true);
            // (i3 & 0xe) == 4 means gravity was reported changed. The progress provider is then
            // rebuilt so it reads the new usage.
            int changed = (i3 & 0xe) == 4 ? 1 : unchanged;
            // This slot is read on every pass, even when the provider is rebuilt, so it keeps its
            // place.
            Object totalBytesProvider = centerX.rememberedValue();
            if (changed != 0 || totalBytesProvider == ComposerDefaults.EMPTY) {
                totalBytesProvider = new ProgressProvider(gravity, (byte) 22);
                centerX.updateRememberedValue(totalBytesProvider);
            }
            ProgressIndicators.linear((Function0) totalBytesProvider, backgroundColor, 0L, 0L, null, null, 0.0F, 0.0F,
                    null, 0.0F, 0.0F, centerX, 48);
            // Closes the column node opened above.
            centerX.end(true);
        } else {
            centerX.skipToGroupEnd();
        }
        ScopeUpdateScope scopeUpdateT = centerX.endRestartGroup();
        if (scopeUpdateT != null) {
            // The restart lambda gets the caller's i, not i3, so a rerun recomputes the change
            // bits.
            scopeUpdateT.updateScope(new StorageCardLambda((byte) 4, i, gravity, trackExtractor));
        }
    }
}

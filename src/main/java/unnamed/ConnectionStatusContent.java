/*
 * Composable content for a device list screen, picked by the variant byte. Variant 0 draws the
 * body inside the scaffold padding: a centered progress indicator while loading, a message with an
 * add-device button when empty, or a lazy list for the ready state. The other variant draws the
 * top-bar action buttons: capture-all in the ready state and refresh always. Both read the same
 * DevicesUiState and send user actions through DevicesActions.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import com.zenrevan.lenscast.R;
import kotlin.Unit;
import unnamed.ui.DevicesUi;

public final class ConnectionStatusContent implements OutputFactory {
    public final byte variant;
    /**
     * Action callbacks (onAddDevice, onCaptureAll, onRefresh) that the buttons call.
     */
    public final DevicesActions uiState;
    public final DevicesUiState state;

    public ConnectionStatusContent(DevicesUiState devicesUiState, DevicesActions devicesActions, byte b) {
        this.variant = b;
        this.state = devicesUiState;
        this.uiState = devicesActions;
    }

    @Override // unnamed.OutputFactory
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        DevicesActions devicesActions = this.uiState;
        DevicesUiState devicesUiState = this.state;
        switch (this.variant) {
            case 0:
                PaddingValues paddingValues = (PaddingValues) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                paddingValues.getClass();
                boolean z = false;
                // When the caller passed no change information for paddingValues, the composer is
                // asked whether it changed, and 4 (changed) or 2 (same) is recorded in the flags.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(paddingValues) ? 4 : 2;
                }
                // If shouldExecute returns false, nothing is emitted and skipToGroupEnd keeps the
                // content from the previous composition.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    NodeFactory nodeFactory = NodeFactories.layoutNode;
                    if (Equality.areEqual(devicesUiState, DevicesUiStateLoading.INSTANCE)) {
                        composer.startReplaceGroup(512496428);
                        LayoutAlignment alignment = UiDefaults.center;
                        NodeUpdater setModifier = UiDefaults.setModifier;
                        NodeUpdater setCompositeKeyHash = UiDefaults.setCompositeKeyHash;
                        NodeUpdater setLocalMap = UiDefaults.setLocalMap;
                        NodeUpdater setMeasurePolicy = UiDefaults.setMeasurePolicy;
                        ModifierTarget modifier = EffectHelper.padding(SizeModifiers.fillMaxSize, paddingValues);
                        ProvidableState measurePolicy = BoxLayout.boxMeasurePolicy(alignment, false);
                        // The 64-bit compound key hash is folded to an int by XOR of its high and
                        // low halves before it is written to the node.
                        long l = composer.compoundKeyHash;
                        int i = (int) (l ^ (l >>> 32));
                        Owner localMap = composer.currentLocalMap();
                        ModifierTarget materialized = Equality.materializeModifier(composer, modifier);
                        ComposeRoot.Companion.getClass();
                        // Node emission order: start a reusable node, create it on first insertion
                        // or reuse the existing one, then set measure policy, local map, key hash
                        // and modifier, and close it with end(true).
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        CommonUtilsKt.update(setMeasurePolicy, composer, measurePolicy);
                        CommonUtilsKt.update(setLocalMap, composer, localMap);
                        CommonUtilsKt.applyCompositeKeyHash(i, composer, setCompositeKeyHash, composer);
                        CommonUtilsKt.update(setModifier, composer, materialized);
                        // Loading shows only the progress indicator, centered in a box that fills
                        // the padded area.
                        ComposableHelper.progressIndicator(null, 0L, null, composer, 0, 7);
                        composer.end(true);
                        // end(false) closes the replace group opened for this branch; each branch
                        // opens exactly one, so the group structure stays balanced across state
                        // changes.
                        composer.end(false);
                    } else if (Equality.areEqual(devicesUiState, DevicesUiStateEmpty.INSTANCE)) {
                        composer.startReplaceGroup(512505970);
                        LayoutAlignment alignment2 = UiDefaults.center;
                        NodeUpdater setModifier2 = UiDefaults.setModifier;
                        NodeUpdater setCompositeKeyHash2 = UiDefaults.setCompositeKeyHash;
                        NodeUpdater setLocalMap2 = UiDefaults.setLocalMap;
                        NodeUpdater setMeasurePolicy2 = UiDefaults.setMeasurePolicy;
                        // The empty state adds 32 of padding on every side on top of the scaffold
                        // padding.
                        ModifierTarget modifier2 = EffectHelper.paddingAll(EffectHelper.padding(SizeModifiers.fillMaxSize, paddingValues), 32.0f);
                        ProvidableState measurePolicy2 = BoxLayout.boxMeasurePolicy(alignment2, false);
                        long l2 = composer.compoundKeyHash;
                        int i2 = (int) (l2 ^ (l2 >>> 32));
                        Owner localMap2 = composer.currentLocalMap();
                        ModifierTarget materialized2 = Equality.materializeModifier(composer, modifier2);
                        ComposeRoot.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        CommonUtilsKt.update(setMeasurePolicy2, composer, measurePolicy2);
                        CommonUtilsKt.update(setLocalMap2, composer, localMap2);
                        CommonUtilsKt.applyCompositeKeyHash(i2, composer, setCompositeKeyHash2, composer);
                        CommonUtilsKt.update(setModifier2, composer, materialized2);
                        HorizontalBias horizontalBias = UiDefaults.centerHorizontally;
                        // A column nested inside the box centers the message, spacer and button
                        // horizontally.
                        ColumnPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, horizontalBias, composer, 48);
                        long l3 = composer.compoundKeyHash;
                        int i3 = (int) (l3 ^ (l3 >>> 32));
                        Owner localMap3 = composer.currentLocalMap();
                        ModifierTarget materialized3 = Equality.materializeModifier(composer, EmptyModifier.INSTANCE);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(nodeFactory);
                        } else {
                            composer.useNode();
                        }
                        CommonUtilsKt.update(setMeasurePolicy2, composer, columnPolicy);
                        CommonUtilsKt.update(setLocalMap2, composer, localMap3);
                        CommonUtilsKt.applyCompositeKeyHash(i3, composer, setCompositeKeyHash2, composer);
                        CommonUtilsKt.update(setModifier2, composer, materialized3);
                        String q = FlowBuilder.stringResource(R.string.companion_empty, composer);
                        ComposableHelper.secondaryBodyText(q, composer);
                        ComposableHelper.spacer(composer, SizeModifiers.height(EmptyModifier.INSTANCE, 16.0f));
                        ValueSource g = devicesActions.onAddDevice;
                        ComposableHelper.button(ComposableHelper.addDeviceIcon, ComposableHelper.addDeviceLabel, g, null, false, null, 0L, 0L, null, composer, 54);
                        composer.end(true);
                        // The two end(true) calls close the column node and then the box node, in
                        // reverse order of opening.
                        composer.end(true);
                        composer.end(false);
                    } else {
                        // Any state other than loading, empty or ready ends in the exception from
                        // invalidGroup.
                        if (!(devicesUiState instanceof ReadyState)) {
                            throw BackCallbackSupport.invalidGroup(composer, 512496609, false);
                        }
                        composer.startReplaceGroup(-1291021581);
                        ModifierTarget listModifier = EffectHelper.padding(SizeModifiers.fillMaxSize, paddingValues);
                        PaddingValues contentPadding = DevicesUi.paddingValues(16.0f, 8.0f, 16.0f, 96.0f);
                        SpacedArrangement arrangement = new SpacedArrangement(8.0f, true, null);
                        // The non-short-circuit | makes both changed checks run every time, since
                        // each reads its own slot. The item lambda is rebuilt only when the state
                        // instance or the actions change; otherwise the remembered one is reused.
                        if (composer.changedInstance(devicesUiState) | composer.changed(devicesActions)) {
                            z = true;
                        }
                        Object remembered = composer.rememberedValue();
                        if (z || remembered == ComposerDefaults.EMPTY) {
                            // The remembered lambda is built from the state and actions and handed
                            // to lazyColumn as its content.
                            remembered = new SwitchLambda(devicesUiState, devicesActions, (byte) 29);
                            composer.updateRememberedValue(remembered);
                        }
                        ListHelpers.lazyColumn(listModifier, null, contentPadding, arrangement, null, null, false, null, (ComposeFunction1) remembered, composer, 24576);
                        composer.end(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                EmphasisModifier scope = (EmphasisModifier) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                scope.getClass();
                // This is the same skip test as in the body variant, using this lambda's own flag
                // mask.
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Capture-all appears only in the ready state and is disabled while
                    // capturingAll is true.
                    if (devicesUiState instanceof ReadyState) {
                        composer2.startReplaceGroup(-128953492);
                        ComposableHelper.iconButton(devicesActions.onCaptureAll, null, !((ReadyState) devicesUiState).capturingAll, null, null, ComposableHelper.captureAllIcon, composer2, 1572864, 58);
                    } else {
                        composer2.startReplaceGroup(-137535594);
                    }
                    // Both branches open a replace group that this single end(false) closes, so
                    // the refresh button below sits outside the conditional group.
                    composer2.end(false);
                    ComposableHelper.iconButton(devicesActions.onRefresh, null, false, null, null, ComposableHelper.refreshIcon, composer2, 1572864, 62);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }
}

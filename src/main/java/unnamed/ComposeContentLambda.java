/*
 * Implements OutputFactory as one class whose invoke(a, b, c) runs one of ten composable bodies,
 * chosen by the byte kind fixed at construction. The three captured objects (owner, extra and
 * lambdaArg) are stored untyped. Each branch casts them and the call arguments to the types it
 * needs, so the constructor arguments must match the kind. Most branches take a Composer in b and
 * a change mask in c, run their body only when the composer allows it, and otherwise skip to the
 * group end. Every branch returns UnitResult.INSTANCE. Several branches build nested layout nodes,
 * remember callbacks across recompositions, or hand off to further lambdas built with their own
 * kind values.
 */
package unnamed;

import android.content.Context;
import android.text.format.DateUtils;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.capture.CaptureViewModel;
import com.zenrevan.lenscast.companion.model.CompanionDevice;
import com.zenrevan.lenscast.gallery.GalleryViewModel;
import com.zenrevan.lenscast.settings.SettingsViewModel;

import java.util.ArrayList;
import java.util.List;

public final class ComposeContentLambda implements OutputFactory {
    /**
     * Picks the branch of invoke; the default branch catches every value outside 0 to 8, negative
     * bytes included.
     */
    public final byte kind;
    /**
     * These three fields are typed only by the branch that reads them: kind 7 reads owner as
     * GalleryViewModel, lambdaArg as ComposeParams and extra as MutableStateHolder. A wrong
     * pairing fails with ClassCastException inside invoke, not here.
     */
    public final Object owner;
    public final Object extra;
    public final Object lambdaArg;

    /**
     * Fixes kind at 7, so the parameter types match exactly what the gallery branch casts to.
     */
    public ComposeContentLambda(GalleryViewModel owner, ComposeParams lambdaArg, MutableStateHolder extra) {
        this.kind = 7;
        this.owner = owner;
        this.lambdaArg = lambdaArg;
        this.extra = extra;
    }

    /**
     * Puts the ServiceProvider in lambdaArg, where kind 0 reads it as the disconnect action, kind
     * 2 as the first menu action and the default branch as the unpair action.
     */
    public ComposeContentLambda(ServiceProvider lambdaArg, Object owner, MutableStateHolder extra, byte kind) {
        this.kind = kind;
        this.lambdaArg = lambdaArg;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * General form for the remaining kinds, whose captured values share no common type.
     */
    public ComposeContentLambda(Object owner, Object extra, Object lambdaArg, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.lambdaArg = lambdaArg;
    }

    // kind selects which composable body this instance renders
    @Override
    public final Object invoke(Object a, Object b, Object c) {
        switch (kind) {
            case 0 -> {
                // A device's card: its row, icon, name, address and last-seen line moved unchanged to
                // ComposeContentLambda4. What stays here waits on what the built models and
                // files lack: the badges (FlowUtils has no deviceBadges or categoryBadge, and
                // CompanionDevice no category), the detail row (DeviceEntry has no detail, FlowUtils no
                // detailRow) and the menu (ComposeStateHolder, ComposeContentLambda2 and 3,
                // CoroutineBuilders.iconButton and MaterialComponents.dropdownMenu are in no file).
                CompanionDeviceEntry deviceData = (CompanionDeviceEntry) owner;
                MutableStateHolder isConnected = (MutableStateHolder) extra;
                ServiceProvider disconnectAction = (ServiceProvider) lambdaArg;
                // Unlike most branches this one never checks the change mask in c, so its body
                // runs on every call.
                Composer $composer = (Composer) b;
                    NodeSetter setPolicy = ContentKeys.SET_MEASURE_POLICY;
                    NodeSetter setLocals = ContentKeys.SET_LOCAL_MAP;
                    NodeSetter setHash = ContentKeys.SET_KEY_HASH;
                    NodeSetter setModifier = ContentKeys.SET_MODIFIER;
                    CompanionDevice device = deviceData.device;
                    FlowUtils.deviceBadges(device, null, $composer, 0);
                    FlowUtils.categoryBadge(device.category, null, $composer, 0);
                    FlowUtils.detailRow(deviceData.detail, null, $composer, 0);
                    // Children of this box are aligned to TOP_START.
                    BoxMeasurePolicy capabilityIcons = BoxPolicies.boxMeasurePolicy(ContentKeys.TOP_START, false);
                    long keyHash5 = $composer.compoundKeyHash;
                    // Folds the 64-bit key hash into 32 bits by XOR of its halves:
                    // 0x0000000100000002 gives 2 ^ 1 = 3.
                    int compositeKeyHash5 = (int) (keyHash5 ^ keyHash5 >>> 32);
                    Owner localMap5 = $composer.currentLocals();
                    ModifierTarget materialized5 = Equality.materialize($composer, EmptyModifier.INSTANCE);
                    $composer.startNode();
                    // On first composition the composer is inserting and must create the node; on
                    // recomposition the existing node is reused and only the setters below update
                    // it.
                    if ($composer.inserting) {
                        $composer.createNode(OutputUtil.NODE_CONSTRUCTOR);
                    } else {
                        $composer.useNode();
                    }
                    CommonUtilsKt.set(setPolicy, $composer, capabilityIcons);
                    CommonUtilsKt.set(setLocals, $composer, localMap5);
                    NodeUpdates.setKeyHash(compositeKeyHash5, $composer, setHash, $composer);
                    CommonUtilsKt.set(setModifier, $composer, materialized5);
                    // Slots.EMPTY means nothing is remembered at this slot yet, so the holder is
                    // built once; with no change check it stays built around the extra holder seen
                    // on first composition.
                    Object openMenu = $composer.rememberedValue();
                    if (openMenu == Slots.EMPTY) {
                        openMenu = new ComposeStateHolder(isConnected, (byte) 3);
                        $composer.updateRememberedValue(openMenu);
                    }
                    CoroutineBuilders.iconButton((ServiceProvider) openMenu, null, false, null, null, FlowKt.composableLambda(1309451447, new ComposeContentLambda2(deviceData, (byte) 0), $composer), $composer, 1572870, 62);
                    // The dropdown's expanded flag is read from the same state object that both
                    // remembered holders are built around.
                    boolean menuExpanded = (Boolean) isConnected.getValue();
                    Object dismissMenu = $composer.rememberedValue();
                    if (dismissMenu == Slots.EMPTY) {
                        dismissMenu = new ComposeStateHolder(isConnected, (byte) 4);
                        $composer.updateRememberedValue(dismissMenu);
                    }
                    MaterialComponents.dropdownMenu(menuExpanded, (ServiceProvider) dismissMenu, null, null, null, null, 0L, 0.0f, FlowKt.composableLambda(1968512894, new ComposeContentLambda3(disconnectAction, isConnected, (byte) 7), $composer), $composer, 48, 2044);
                    // Closes the menu box (the outer row is closed in ComposeContentLambda4).
                    $composer.endGroup(true);
                return UnitResult.INSTANCE;
            }
            case 1 -> {
                ExpressionHolder statusText = (ExpressionHolder) owner;
                String label = (String) extra;
                ExpressionHolder toggle = (ExpressionHolder) lambdaArg;
                Scope $this$SettingsRow = (Scope) a;
                Composer $composer = (Composer) b;
                int $changed = (Integer) c;
                // Bit 0 of $changed is passed as the first argument. With $changed = 16, 16 & 0x11
                // is 16, so the second argument is false and the composer may skip; with $changed
                // = 6 the result is 0 and the body runs.
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    FillModifier fillWidth = EdgeSpacing.FILL_WIDTH;
                    // The outer column fills the width with 16 of padding on every side, while the
                    // inner row reuses fillWidth with no padding.
                    ModifierTarget modifier = PaddingModifiers.paddingAll(fillWidth, 16.0f);
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.VERTICAL_DEFAULT, ContentKeys.START, $composer, 0);
                    long keyHash = $composer.compoundKeyHash;
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    Owner localMap = $composer.currentLocals();
                    ModifierTarget materialized = Equality.materialize($composer, modifier);
                    // Opens the column node, which stays open until the last endGroup of this
                    // branch, so the row, spacer and status content all become its children.
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(OutputUtil.NODE_CONSTRUCTOR);
                    } else {
                        $composer.useNode();
                    }
                    NodeSetter setPolicy = ContentKeys.SET_MEASURE_POLICY;
                    CommonUtilsKt.set(setPolicy, $composer, columnMeasurePolicy);
                    NodeSetter setLocals = ContentKeys.SET_LOCAL_MAP;
                    CommonUtilsKt.set(setLocals, $composer, localMap);
                    Integer valueOf = compositeKeyHash;
                    NodeSetter setHash = ContentKeys.SET_KEY_HASH;
                    CommonUtilsKt.set(setHash, $composer, valueOf);
                    CommonUtilsKt.updateKeyHash($composer);
                    NodeSetter setModifier = ContentKeys.SET_MODIFIER;
                    CommonUtilsKt.set(setModifier, $composer, materialized);
                    RowMeasurePolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.HORIZONTAL_DEFAULT, ContentKeys.CENTER_VERTICALLY, $composer, 48);
                    long keyHash2 = $composer.compoundKeyHash;
                    int compositeKeyHash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                    Owner localMap2 = $composer.currentLocals();
                    ModifierTarget materialized2 = Equality.materialize($composer, fillWidth);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(OutputUtil.NODE_CONSTRUCTOR);
                    } else {
                        $composer.useNode();
                    }
                    CommonUtilsKt.set(setPolicy, $composer, rowMeasurePolicy);
                    CommonUtilsKt.set(setLocals, $composer, localMap2);
                    NodeUpdates.setKeyHash(compositeKeyHash2, $composer, setHash, $composer);
                    CommonUtilsKt.set(setModifier, $composer, materialized2);
                    // Typography comes from the theme value current at this point in the tree.
                    TextStyleHolder labelStyle = ((ThemeValues) $composer.consume(ThemeLocal.CURRENT)).typography.labelStyle;
                    // The label gets a weight modifier of 1, so its share of the row is set by
                    // weight rather than by its text.
                    TextComposables.text(label, new SpacerWeight(1.0f, false), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, 0, 0, 131068);
                    RowScopeUtils.render(0, toggle, $composer, true);
                    // Closes the row; the spacer and status content below go into the column.
                    $composer.endGroup(true);
                    SpacerUtils.spacer($composer, EdgeSpacing.height(EmptyModifier.INSTANCE, 8.0f));
                    Integer statusChanged = 6;
                    statusText.invoke(Scope.INSTANCE, $composer, statusChanged);
                    // Closes the column opened at the start of this branch.
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 2 -> {
                ServiceProvider openIosGuide = (ServiceProvider) lambdaArg;
                ServiceProvider performHaptic = (ServiceProvider) owner;
                MutableStateHolder showErrorDialog = (MutableStateHolder) extra;
                Scope itemScope = (Scope) a;
                Composer $composer = (Composer) b;
                int $changed = (Integer) c;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    ExpressionHolder firstText = SettingsActions.FIRST_TEXT;
                    // changed compares openIosGuide with the value seen on the last composition.
                    // The callback is rebuilt when the provider changes or on first composition;
                    // otherwise the remembered one is reused.
                    boolean changed = $composer.changed(openIosGuide);
                    Object firstAction = $composer.rememberedValue();
                    if (changed || firstAction == Slots.EMPTY) {
                        // Byte 0 here and byte 1 for the second item distinguish the two
                        // callbacks, and both are built around showErrorDialog.
                        firstAction = new ActionCallback(openIosGuide, showErrorDialog, (byte) 0);
                        $composer.updateRememberedValue(firstAction);
                    }
                    MaterialComponents.dropdownMenuItem(firstText, (ServiceProvider) firstAction, null, SettingsActions.FIRST_ICON, false, null, null, $composer, 3078, 500);
                    ExpressionHolder secondText = SettingsActions.SECOND_TEXT;
                    // Reads the next remembered slot, so these two remember blocks must keep the
                    // same order between compositions or each would read the other's callback.
                    boolean changed2 = $composer.changed(performHaptic);
                    Object secondAction = $composer.rememberedValue();
                    if (changed2 || secondAction == Slots.EMPTY) {
                        secondAction = new ActionCallback(performHaptic, showErrorDialog, (byte) 1);
                        $composer.updateRememberedValue(secondAction);
                    }
                    MaterialComponents.dropdownMenuItem(secondText, (ServiceProvider) secondAction, null, SettingsActions.SECOND_ICON, false, null, null, $composer, 3078, 500);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 3 -> {
                ChannelConfig channelConfig = (ChannelConfig) extra;
                CoroutineState helper = (CoroutineState) lambdaArg;
                Throwable th = (Throwable) a;
                ErrorHandlerHolder scope = (ErrorHandlerHolder) c;
                // When owner is the NONE marker nothing is delivered. Otherwise owner goes to the
                // channel's element handler with the helper's context.
                if (owner != Coroutines.NONE) {
                    CoroutineErrors.handleElement(channelConfig.elementHandler, owner, helper.context);
                }
                return UnitResult.INSTANCE;
            }
            case 4 -> {
                ListHolder visibleRange = (ListHolder) owner;
                CallbackHolder callbacksHandle = (CallbackHolder) extra;
                StateValue renderers = (StateValue) lambdaArg;
                Scope itemScope = (Scope) a;
                Composer $composer = (Composer) b;
                int $changed = (Integer) c;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // The range is start inclusive and end exclusive: start 2 and end 5 render
                    // items 2, 3 and 4, and start >= end renders nothing.
                    int start = visibleRange.start.getIntValue();
                    int end = visibleRange.end.getIntValue();
                    for (int k = start; k < end; k++) {
                        // The list is fetched from renderers on every pass, so every index in the
                        // range must be valid for its items.
                        ItemRenderer renderer = (ItemRenderer) ((ListRenderer) renderers.getValue()).items.get(k);
                        // Every renderer gets the same callbacks handle and a mask of 6.
                        renderer.render(callbacksHandle, $composer, 6);
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 5 -> {
                ActionState onConnected = (ActionState) owner;
                MapHolder onReconnect = (MapHolder) extra;
                ValueCallback onDisconnectAndPairAnother = (ValueCallback) lambdaArg;
                CameraSettingsHolder $this$CameraSettingsSheetContent = (CameraSettingsHolder) a;
                Composer $composer = (Composer) b;
                ((Integer) c).intValue();
                // Runs with no skip check and delegates entirely to settingsContent with the three
                // captured values.
                CameraComposablesKt.settingsContent(onConnected, onReconnect, onDisconnectAndPairAnother, $composer, 0);
                return UnitResult.INSTANCE;
            }
            case 6 -> {
                CameraConfigHolder snapshotHandle = (CameraConfigHolder) owner;
                CaptureViewModel captureViewModel = (CaptureViewModel) extra;
                CameraConfig snapshot = (CameraConfig) lambdaArg;
                ComposeScope $this$AppPanelActionsSection = (ComposeScope) a;
                Composer $composer = (Composer) b;
                int $changed = (Integer) c;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // Titles the section from a string resource. The content is a ContentLambda of
                    // kind 1 built on the same three captured values, under a fixed key so the
                    // composer can match it across recompositions.
                    FlowBuilder.section(StringResources.string(R.string.capture_section_quick, $composer), FlowKt.composableLambda(297723321, new ContentLambda(snapshotHandle, captureViewModel, snapshot, (byte) 1), $composer), $composer, 48);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 7 -> {
                GalleryViewModel galleryViewModel = (GalleryViewModel) owner;
                ComposeParams state = (ComposeParams) lambdaArg;
                StateValue accumulated = (MutableStateHolder) extra;
                SelectionState selectionScope = (SelectionState) a;
                Composer $composer = (Composer) b;
                int $changed = (Integer) c;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // changedInstance compares by identity, so a different view model instance
                    // rebuilds the GalleryActions callback.
                    boolean changed = $composer.changedInstance(galleryViewModel);
                    Object action = $composer.rememberedValue();
                    if (changed || action == Slots.EMPTY) {
                        action = new GalleryActions(galleryViewModel, (byte) 1);
                        $composer.updateRememberedValue(action);
                    }
                    // The button is enabled only when state is active and the accumulated list
                    // holds at least one item, so an empty list disables it even while active.
                    CoroutineBuilders.iconButton((ServiceProvider) action, null, state.isActive() && !((List) accumulated.getValue()).isEmpty(), null, null, ScopeKt.ICON_CONTENT, $composer, 1572864, 58);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 8 -> {
                NavigationController navController = (NavigationController) owner;
                ContextHolder contextHolder = (ContextHolder) extra;
                Context context = (Context) lambdaArg;
                NavigationState entry = (NavigationState) a;
                Composer $composer = (Composer) b;
                int $changed = (Integer) c;
                // When the caller left bits 1 and 2 of the mask unset, the entry's change is
                // worked out here: 4 if it changed, 2 if not. For example, mask 0 with an
                // unchanged entry becomes 2.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed(entry) ? 4 : 2;
                }
                // 0x13 keeps bits 0, 1 and 4, and the body may skip only when these come to 18. A
                // mask of 2 gives 2, not 18, so the body runs.
                if ($composer.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
                    // Wraps the content in a key derived from the entry, so content for different
                    // entries is matched by key rather than by position; the inner ContentLambda
                    // uses kind 29.
                    KeyComposables.withKey(EntryKeys.INSTANCE.keyOf(entry), FlowKt.composableLambda(-2039015725, new ContentLambda(navController, contextHolder, context, (byte) 29), $composer), $composer, 56);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            default -> {
                ServiceProvider openUnpairDialog = (ServiceProvider) lambdaArg;
                SettingsViewModel settingsViewModel = (SettingsViewModel) owner;
                StateValue state = (MutableStateHolder) extra;
                SelectionState rowScope = (SelectionState) a;
                Composer $composer = (Composer) b;
                int $changed = (Integer) c;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    // The first item is shown whenever the block runs and is wired straight to the
                    // captured unpair provider.
                    SettingsRowsKt.settingsItem(openUnpairDialog, null, false, null, null, null, SettingsScreenSingletons.FIRST_ITEM, $composer, 805306368, 510);
                    // The two replace groups carry different keys, so the composer treats the
                    // enabled and disabled branches as distinct content; the endGroup below closes
                    // whichever one was started.
                    if (((SettingsState) state.getValue()).enabled) {
                        $composer.startReplaceGroup(-1416996851);
                        boolean changed = $composer.changedInstance(settingsViewModel);
                        Object action = $composer.rememberedValue();
                        if (changed || action == Slots.EMPTY) {
                            // Byte 2 selects this callback's behavior within SettingsCallback; it
                            // is rebuilt only when the view model instance changes.
                            action = new SettingsCallback(settingsViewModel, (byte) 2);
                            $composer.updateRememberedValue(action);
                        }
                        SettingsRowsKt.settingsItem((ServiceProvider) action, null, false, null, null, null, SettingsScreenSingletons.SECOND_ITEM, $composer, 805306368, 510);
                    } else {
                        $composer.startReplaceGroup(-1425602079);
                    }
                    $composer.endGroup(false);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}

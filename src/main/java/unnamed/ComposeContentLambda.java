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

/**
 * Stores up to three captured values plus a kind tag, and renders a different body per kind. The
 * meaning and runtime type of owner, extra and lambdaArg depend on kind: each case casts them to
 * what it expects, so a mismatched constructor call fails with a ClassCastException only when
 * invoke runs.
 */
public final class ComposeContentLambda implements OutputFactory {
    /**
     * Values 0 to 8 select a case. Any other value falls through to the default case, which
     * expects the settings-screen captures.
     */
    public final byte kind;
    public final Object owner;
    public final Object extra;
    public final Object lambdaArg;

    /**
     * Always produces kind 7. Its captures must match the gallery case: view model, params and a
     * state holding a List.
     */
    public ComposeContentLambda(GalleryViewModel owner, ComposeParams lambdaArg, MutableStateHolder extra) {
        this.kind = 7;
        this.owner = owner;
        this.lambdaArg = lambdaArg;
        this.extra = extra;
    }

    /**
     * The kind is supplied by the caller, so lambdaArg must be a ServiceProvider even when the
     * chosen case reads it as something else.
     */
    public ComposeContentLambda(ServiceProvider lambdaArg, Object owner, MutableStateHolder extra, byte kind) {
        this.kind = kind;
        this.lambdaArg = lambdaArg;
        this.owner = owner;
        this.extra = extra;
    }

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
                CompanionDeviceEntry deviceData = (CompanionDeviceEntry) owner;
                MutableStateHolder isConnected = (MutableStateHolder) extra;
                ServiceProvider disconnectAction = (ServiceProvider) lambdaArg;
                Scope $this$SectionCard = (Scope) a;
                Composer $composer = (Composer) b;
                int $changed = (Integer) c;
                // The second argument is false only when bit 4 of $changed is set and bit 0 is
                // clear. For example, 16 gives false and 17 gives true. When shouldExecute returns
                // false, the body is replaced by skipToGroupEnd.
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    ModifierTarget modifier = PaddingModifiers.paddingHorizontalVertical(EdgeSpacing.FILL_WIDTH, 16.0f, 14.0f);
                    VerticalAlignment rowAlignment = ContentKeys.CENTER_VERTICALLY;
                    RowMeasurePolicy rowMeasurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.HORIZONTAL_DEFAULT, rowAlignment, $composer, 48);
                    // the composer's long key hash is folded into an int
                    long keyHash = $composer.compoundKeyHash;
                    // XOR of the high and low 32 bits. For example, 0x0000000100000002 becomes 1 ^
                    // 2 = 3.
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    Owner localMap = $composer.currentLocals();
                    ModifierTarget materialized = Equality.materialize($composer, modifier);
                    // Every startNode here must be closed by exactly one endGroup(true) further
                    // down, in nesting order. This case opens five nodes (row, icon box, column,
                    // badge row, menu box), so reordering the closes would attach children to the
                    // wrong node.
                    $composer.startNode();
                    // A fresh node is created only on first insertion; on later passes the
                    // existing node is reused and only updated by the setters below.
                    if ($composer.inserting) {
                        $composer.createNode(OutputUtil.NODE_CONSTRUCTOR);
                    } else {
                        $composer.useNode();
                    }
                    // The setters run in this order for every node: measure policy, locals, key
                    // hash, modifier.
                    NodeSetter setPolicy = ContentKeys.SET_MEASURE_POLICY;
                    CommonUtilsKt.set(setPolicy, $composer, rowMeasurePolicy);
                    NodeSetter setLocals = ContentKeys.SET_LOCAL_MAP;
                    CommonUtilsKt.set(setLocals, $composer, localMap);
                    Integer valueOf = compositeKeyHash;
                    NodeSetter setHash = ContentKeys.SET_KEY_HASH;
                    CommonUtilsKt.set(setHash, $composer, valueOf);
                    CommonUtilsKt.updateKeyHash($composer);
                    NodeSetter setModifier = ContentKeys.SET_MODIFIER;
                    CommonUtilsKt.set(setModifier, $composer, materialized);
                    ModifierTarget iconModifier = EdgeSpacing.size(EmptyModifier.INSTANCE, 44.0f);
                    UIIcon iconValue = CaptureUtils.INSTANCE.cornerShape();
                    // The clip shape is rebuilt when the shape value or the int key changes, or
                    // when the slot holds nothing yet.
                    boolean changed = $composer.changed(iconValue) | $composer.changedInt(0);
                    Object it = $composer.rememberedValue();
                    if (changed || it == Slots.EMPTY) {
                        it = new ShapeElement(iconValue);
                        $composer.updateRememberedValue(it);
                    }
                    ModifierTarget iconModifier2 = MaterialComponents.background(ClipModifiers.clip(iconModifier, (ShapeElement) it), ThemeAccess.colors($composer).iconContainer, ShapeConstants.RECTANGLE);
                    BoxMeasurePolicy boxMeasurePolicy = BoxPolicies.boxMeasurePolicy(ContentKeys.CENTER, false);
                    long keyHash2 = $composer.compoundKeyHash;
                    int compositeKeyHash2 = (int) (keyHash2 ^ keyHash2 >>> 32);
                    Owner localMap2 = $composer.currentLocals();
                    ModifierTarget materialized2 = Equality.materialize($composer, iconModifier2);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(OutputUtil.NODE_CONSTRUCTOR);
                    } else {
                        $composer.useNode();
                    }
                    CommonUtilsKt.set(setPolicy, $composer, boxMeasurePolicy);
                    CommonUtilsKt.set(setLocals, $composer, localMap2);
                    NodeUpdates.setKeyHash(compositeKeyHash2, $composer, setHash, $composer);
                    CommonUtilsKt.set(setModifier, $composer, materialized2);
                    // The icon vector is built once and stored in VideocamIcon.cached. Later calls
                    // reuse it and skip building the path.
                    VectorImage videocamVector = VideocamIcon.cached;
                    if (videocamVector == null) {
                        VectorImageBuilder builder = new VectorImageBuilder("Outlined.Videocam", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = PathDefaults.FILL_TYPE;
                        SolidBrush brush = new SolidBrush(Constants.DEFAULT_COLOR);
                        PathBuilder path = new PathBuilder((byte) 4);
                        path.moveTo(15.0f, 8.0f);
                        path.verticalLineToRelative(8.0f);
                        path.horizontalLineTo(5.0f);
                        path.verticalLineTo(8.0f);
                        path.horizontalLineToRelative(10.0f);
                        // This relative move is appended to the path's node list directly rather
                        // than through a PathBuilder method.
                        RelativeMoveTo move = new RelativeMoveTo(1.0f, -2.0f);
                        ArrayList nodes = path.nodes;
                        nodes.add(move);
                        path.horizontalLineTo(4.0f);
                        path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f);
                        path.verticalLineToRelative(10.0f);
                        path.curveToRelative(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.verticalLineToRelative(-3.5f);
                        path.lineToRelative(4.0f, 4.0f);
                        path.verticalLineToRelative(-11.0f);
                        path.lineToRelative(-4.0f, 4.0f);
                        path.verticalLineTo(7.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.close();
                        VectorImageBuilder.addPath(builder, nodes, brush);
                        videocamVector = builder.build();
                        VideocamIcon.cached = videocamVector;
                    }
                    IconComposables.icon(videocamVector, null, EdgeSpacing.size(EmptyModifier.INSTANCE, 22.0f), ThemeAccess.colors($composer).iconTint, $composer, 432, 0);
                    // Closes the icon box opened above. The spacer and column that follow belong
                    // to the outer row.
                    $composer.endGroup(true);
                    SpacerUtils.spacer($composer, EdgeSpacing.width(EmptyModifier.INSTANCE, 12.0f));
                    SpacerWeight columnModifier = new SpacerWeight(1.0f, true);
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.VERTICAL_DEFAULT, ContentKeys.START, $composer, 0);
                    long keyHash3 = $composer.compoundKeyHash;
                    int compositeKeyHash3 = (int) (keyHash3 ^ keyHash3 >>> 32);
                    Owner localMap3 = $composer.currentLocals();
                    ModifierTarget materialized3 = Equality.materialize($composer, columnModifier);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(OutputUtil.NODE_CONSTRUCTOR);
                    } else {
                        $composer.useNode();
                    }
                    CommonUtilsKt.set(setPolicy, $composer, columnMeasurePolicy);
                    CommonUtilsKt.set(setLocals, $composer, localMap3);
                    NodeUpdates.setKeyHash(compositeKeyHash3, $composer, setHash, $composer);
                    CommonUtilsKt.set(setModifier, $composer, materialized3);
                    CompanionDevice device = deviceData.device;
                    String name = device.name;
                    TextStyleHolder titleStyle = ThemeAccess.typography($composer).titleStyle;
                    TextComposables.text(name, null, 0L, 0L, FontWeights.SEMI_BOLD, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, $composer, 1572864, 24960, 110526);
                    String host = device.host;
                    Long lastSeen = device.lastSeen;
                    // IPv6 literals are put in brackets before the port is appended
                    String displayHost = TextUtilsKt.containsChar(host, ':') && !StringPredicates.startsWith(host, "[", false) ? StringUtils.concat("[", host, "]") : host;
                    int port = device.port;
                    String address = new StringBuilder(displayHost).append(":").append(port).toString();
                    TextStyleHolder bodyStyle = ThemeAccess.typography($composer).bodyStyle;
                    TextComposables.text(address, null, ThemeAccess.colors($composer).secondaryText, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, bodyStyle, $composer, 0, 24960, 110586);
                    SpacerUtils.spacer($composer, EdgeSpacing.height(EmptyModifier.INSTANCE, 6.0f));
                    RowMeasurePolicy rowMeasurePolicy2 = RowPolicies.rowMeasurePolicy(new WrapSpec(6.0f, true, new TrackCandidate((byte) 3)), rowAlignment, $composer, 54);
                    long keyHash4 = $composer.compoundKeyHash;
                    int compositeKeyHash4 = (int) (keyHash4 ^ keyHash4 >>> 32);
                    Owner localMap4 = $composer.currentLocals();
                    ModifierTarget materialized4 = Equality.materialize($composer, EmptyModifier.INSTANCE);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(OutputUtil.NODE_CONSTRUCTOR);
                    } else {
                        $composer.useNode();
                    }
                    CommonUtilsKt.set(setPolicy, $composer, rowMeasurePolicy2);
                    CommonUtilsKt.set(setLocals, $composer, localMap4);
                    NodeUpdates.setKeyHash(compositeKeyHash4, $composer, setHash, $composer);
                    CommonUtilsKt.set(setModifier, $composer, materialized4);
                    FlowUtils.deviceBadges(device, null, $composer, 0);
                    FlowUtils.categoryBadge(device.category, null, $composer, 0);
                    // Each branch opens a replace group with its own key, so the composer can tell
                    // whether the last-seen text is present. Both branches are closed by the
                    // single endGroup(false) below.
                    if (lastSeen != null) {
                        $composer.startReplaceGroup(-462402096);
                        long currentTimeMillis = System.currentTimeMillis();
                        // The text is computed against the clock at composition time with a
                        // one-minute resolution, so it changes only when this body runs again.
                        CharSequence relativeTime = DateUtils.getRelativeTimeSpanString(lastSeen.longValue(), currentTimeMillis, 60000L);
                        String lastSeenText = StringResources.formattedString(R.string.companion_last_seen, new Object[]{relativeTime}, $composer);
                        TextStyleHolder lastSeenStyle = ThemeAccess.typography($composer).bodyStyle;
                        TextComposables.text(lastSeenText, null, ThemeAccess.colors($composer).secondaryText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, lastSeenStyle, $composer, 0, 0, 131066);
                    } else {
                        $composer.startReplaceGroup(-478562644);
                    }
                    // Closes whichever replace group was opened above. The two endGroup(true)
                    // calls then close the badge row and the column.
                    $composer.endGroup(false);
                    $composer.endGroup(true);
                    $composer.endGroup(true);
                    FlowUtils.detailRow(deviceData.detail, null, $composer, 0);
                    BoxMeasurePolicy capabilityIcons = BoxPolicies.boxMeasurePolicy(ContentKeys.TOP_START, false);
                    long keyHash5 = $composer.compoundKeyHash;
                    int compositeKeyHash5 = (int) (keyHash5 ^ keyHash5 >>> 32);
                    Owner localMap5 = $composer.currentLocals();
                    ModifierTarget materialized5 = Equality.materialize($composer, EmptyModifier.INSTANCE);
                    $composer.startNode();
                    if ($composer.inserting) {
                        $composer.createNode(OutputUtil.NODE_CONSTRUCTOR);
                    } else {
                        $composer.useNode();
                    }
                    CommonUtilsKt.set(setPolicy, $composer, capabilityIcons);
                    CommonUtilsKt.set(setLocals, $composer, localMap5);
                    NodeUpdates.setKeyHash(compositeKeyHash5, $composer, setHash, $composer);
                    CommonUtilsKt.set(setModifier, $composer, materialized5);
                    // No change key is checked, so the open-menu callback is created on the first
                    // pass only. It captures only isConnected, which is the same holder for this
                    // instance.
                    Object openMenu = $composer.rememberedValue();
                    if (openMenu == Slots.EMPTY) {
                        openMenu = new ComposeStateHolder(isConnected, (byte) 3);
                        $composer.updateRememberedValue(openMenu);
                    }
                    CoroutineBuilders.iconButton((ServiceProvider) openMenu, null, false, null, null, FlowKt.composableLambda(1309451447, new ComposeContentLambda2(deviceData, (byte) 0), $composer), $composer, 1572870, 62);
                    // The value of isConnected drives whether the dropdown is expanded. The
                    // callbacks above and below are what change it.
                    boolean menuExpanded = (Boolean) isConnected.getValue();
                    Object dismissMenu = $composer.rememberedValue();
                    if (dismissMenu == Slots.EMPTY) {
                        dismissMenu = new ComposeStateHolder(isConnected, (byte) 4);
                        $composer.updateRememberedValue(dismissMenu);
                    }
                    MaterialComponents.dropdownMenu(menuExpanded, (ServiceProvider) dismissMenu, null, null, null, null, 0L, 0.0f, FlowKt.composableLambda(1968512894, new ComposeContentLambda3(disconnectAction, isConnected, (byte) 7), $composer), $composer, 48, 2044);
                    // Closes the menu box and then the outer row opened at the start of this case.
                    $composer.endGroup(true);
                    $composer.endGroup(true);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 1 -> {
                ExpressionHolder statusText = (ExpressionHolder) owner;
                String label = (String) extra;
                ExpressionHolder toggle = (ExpressionHolder) lambdaArg;
                Scope $this$SettingsRow = (Scope) a;
                Composer $composer = (Composer) b;
                int $changed = (Integer) c;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    FillModifier fillWidth = EdgeSpacing.FILL_WIDTH;
                    ModifierTarget modifier = PaddingModifiers.paddingAll(fillWidth, 16.0f);
                    ColumnMeasurePolicy columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.VERTICAL_DEFAULT, ContentKeys.START, $composer, 0);
                    long keyHash = $composer.compoundKeyHash;
                    int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
                    Owner localMap = $composer.currentLocals();
                    ModifierTarget materialized = Equality.materialize($composer, modifier);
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
                    TextStyleHolder labelStyle = ((ThemeValues) $composer.consume(ThemeLocal.CURRENT)).typography.labelStyle;
                    TextComposables.text(label, new SpacerWeight(1.0f, false), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, labelStyle, $composer, 0, 0, 131068);
                    // The toggle is drawn after the label. The label's weight makes it take the
                    // remaining row width, which pushes the toggle to the end.
                    RowScopeUtils.render(0, toggle, $composer, true);
                    SpacerUtils.spacer($composer, EdgeSpacing.height(EmptyModifier.INSTANCE, 8.0f));
                    Integer statusChanged = 6;
                    // statusText is rendered inside the column, below the row and the spacer.
                    statusText.invoke(Scope.INSTANCE, $composer, statusChanged);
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
                    boolean changed = $composer.changed(openIosGuide);
                    Object firstAction = $composer.rememberedValue();
                    // Each menu action is recreated when its captured provider changes. Both
                    // actions share showErrorDialog.
                    if (changed || firstAction == Slots.EMPTY) {
                        firstAction = new ActionCallback(openIosGuide, showErrorDialog, (byte) 0);
                        $composer.updateRememberedValue(firstAction);
                    }
                    MaterialComponents.dropdownMenuItem(firstText, (ServiceProvider) firstAction, null, SettingsActions.FIRST_ICON, false, null, null, $composer, 3078, 500);
                    ExpressionHolder secondText = SettingsActions.SECOND_TEXT;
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
                // The handler runs only when owner is something other than Coroutines.NONE;
                // otherwise the call does nothing.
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
                    int start = visibleRange.start.getIntValue();
                    int end = visibleRange.end.getIntValue();
                    // The range is end-exclusive and empty when start >= end. It must lie within
                    // the renderer list, which is re-read from the state on every iteration.
                    for (int k = start; k < end; k++) {
                        ItemRenderer renderer = (ItemRenderer) ((ListRenderer) renderers.getValue()).items.get(k);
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
                    // The action is rebuilt when a different view model instance is passed in.
                    boolean changed = $composer.changedInstance(galleryViewModel);
                    Object action = $composer.rememberedValue();
                    if (changed || action == Slots.EMPTY) {
                        action = new GalleryActions(galleryViewModel, (byte) 1);
                        $composer.updateRememberedValue(action);
                    }
                    // The button is enabled only when the state is active and the accumulated list
                    // is non-empty. An empty list always disables it.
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
                // When bits 1 and 2 of $changed are both clear, they are filled in from the
                // composer: 4 if entry changed, 2 if not.
                if (($changed & 6) == 0) {
                    $changed |= $composer.changed(entry) ? 4 : 2;
                }
                // The body can be skipped only when entry is unchanged, bit 4 is set and bit 0 is
                // clear. For example, an incoming 16 becomes 18, and 18 & 0x13 == 18 gives false.
                if ($composer.shouldExecute($changed & 1, ($changed & 0x13) != 18)) {
                    // The content is wrapped in the entry's key, so each navigation entry keeps
                    // its own composition state.
                    KeyComposables.withKey(EntryKeys.INSTANCE.keyOf(entry), FlowKt.composableLambda(-2039015725, new ContentLambda(navController, contextHolder, context, (byte) 29), $composer), $composer, 56);
                } else {
                    $composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            // This case handles kind 8's successors and every unlisted kind. It expects a settings
            // view model, a settings state holder and a provider.
            default -> {
                ServiceProvider openUnpairDialog = (ServiceProvider) lambdaArg;
                SettingsViewModel settingsViewModel = (SettingsViewModel) owner;
                StateValue state = (MutableStateHolder) extra;
                SelectionState rowScope = (SelectionState) a;
                Composer $composer = (Composer) b;
                int $changed = (Integer) c;
                if ($composer.shouldExecute($changed & 1, ($changed & 0x11) != 16)) {
                    SettingsRowsKt.settingsItem(openUnpairDialog, null, false, null, null, null, SettingsScreenSingletons.FIRST_ITEM, $composer, 805306368, 510);
                    // The second item is added only while the settings state is enabled. The two
                    // distinct replace-group keys keep the enabled and disabled layouts apart.
                    if (((SettingsState) state.getValue()).enabled) {
                        $composer.startReplaceGroup(-1416996851);
                        boolean changed = $composer.changedInstance(settingsViewModel);
                        Object action = $composer.rememberedValue();
                        if (changed || action == Slots.EMPTY) {
                            action = new SettingsCallback(settingsViewModel, (byte) 2);
                            // The action is recreated only when the view model instance changes.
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

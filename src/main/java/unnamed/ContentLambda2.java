/*
 * Draws one of two Compose screens, chosen by the kind byte that each constructor sets. Kind 0
 * builds an automation rule editor: a top bar with back and save, then a scrolling form for the
 * name, an enabled switch, the trigger and its settings, up to eight conditions, up to eight
 * actions, a missing-action warning and a preview. Kind 1 builds photo settings rows: a JPEG
 * quality slider, aspect ratio radios, a maximize-quality switch, and RAW and geotag switches with
 * notes. Both read the holders captured at construction. Each edit goes through a remembered
 * callback that is rebuilt only when its captured inputs change.
 */
package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.automation.AutomationViewModel;
import com.zenrevan.lenscast.automation.schedule.AutomationActionSpec;
import com.zenrevan.lenscast.automation.schedule.AutomationConditionSpec;
import com.zenrevan.lenscast.automation.schedule.ConditionMode;
import com.zenrevan.lenscast.settings.SettingsViewModel;
import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;

// Composable body shared by the automation editor screen (kind 0) and the photo settings section (kind 1).
public final class ContentLambda2 implements SuspendFunction2 {
    /**
     * Selects the branch of invoke: 0 for the editor and 1 for settings. Any value other than 0
     * falls into the default branch, so it is treated as settings.
     */
    public final byte kind;
    /**
     * Holds a different type per kind: the editor's close callback for kind 0 and the
     * SettingsViewModel for kind 1. invoke casts it back inside each branch, so it must match the
     * constructor that set kind.
     */
    public final Object target;
    /**
     * The RuleDraft being edited for kind 0, or the ActivityResultLauncher used by the geotag
     * switch for kind 1.
     */
    public final Object subject;
    /**
     * For kind 0 this holder is captured by every draft-editing callback. For kind 1 it supplies
     * the JPEG quality number.
     */
    public final MutableStateHolder state1;
    /**
     * Read only by the kind 0 close action and as the selected aspect ratio for kind 1.
     */
    public final MutableStateHolder state2;
    /**
     * For kind 0 it is the holder written by the trigger card and both add buttons. For kind 1 it
     * holds the maximize-quality Boolean.
     */
    public final MutableStateHolder state3;
    /**
     * For kind 0 it supplies the sensor reading shown under illuminance triggers and on each
     * condition card. For kind 1 it holds the RAW Boolean.
     */
    public final MutableStateHolder state4;
    /**
     * The save callback for kind 0, or the holder that says whether RAW is supported for kind 1.
     */
    public final Object extra1;
    /**
     * The draft change callback for kind 0, or the geotag-enabled holder for kind 1.
     */
    public final Object extra2;
    /**
     * An Integer handed unchanged to every action card for kind 0, or the location-permission
     * holder for kind 1.
     */
    public final Object extra3;

    /**
     * Editor constructor. It stores onClose in target, the draft in subject, onSave in extra1,
     * onChange in extra2 and the action-card Integer in extra3. invoke reads them back from those
     * same slots, so the mapping and the casts in case 0 must change together.
     */
    public ContentLambda2(MutableStateHolder state1, MutableStateHolder state2, ValueSource onClose, RuleDraft draft,
            ComposeFunction1 onSave, ComposeFunction1 onChange, MutableStateHolder state3, MutableStateHolder state4,
            Integer extra3) {
        kind = 0;
        this.state1 = state1;
        this.state2 = state2;
        target = onClose;
        subject = draft;
        extra1 = onSave;
        extra2 = onChange;
        this.state3 = state3;
        this.state4 = state4;
        this.extra3 = extra3;
    }

    /**
     * Called by the composer with the Composer as arg and a boxed Integer of change flags. It
     * returns Unit in both branches.
     */
    @Override
    public final Object invoke(Object arg, Object flags) {
        // Fields are copied into locals once so that both branches can cast them to their own
        // types.
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        NodeFactory factory = UiNodeCompanion.CONSTRUCTOR;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        EmptyModifier modifier = EmptyModifier.INSTANCE;
        Object extra3 = this.extra3;
        Object extra2 = this.extra2;
        Object extra1 = this.extra1;
        MutableStateHolder state4 = this.state4;
        MutableStateHolder state3 = this.state3;
        MutableStateHolder state2 = this.state2;
        Object subject = this.subject;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    ValueSource onClose = (ValueSource) target;
                    RuleDraft draft = (RuleDraft) subject;
                    String triggerType = draft.triggerType;
                    ComposeFunction1 onSave = (ComposeFunction1) extra1;
                    ComposeFunction1 onChange = (ComposeFunction1) extra2;
                    Integer actionArgument = (Integer) extra3;
                    Composer composer = (Composer) arg;
                    int changedFlags;
                    // The low two bits of the flag word decide whether the body may be skipped. A
                    // value of 2 marks the inputs as unchanged, so flags 2 gives active false and
                    // flags 3 gives active true. shouldExecute combines bit 0 with that test, and
                    // a false result jumps to skipToGroupEnd.
                    boolean active = ((changedFlags = ((Integer) flags).intValue()) & 3) != 2;
                    if (composer.shouldExecute(changedFlags & 1, active)) {
                        FillModifier fillMaxSize = SizeModifiers.FILL_MAX_SIZE;
                        ProvidableLocal themeLocal = ThemeLocal.LOCAL_THEME;
                        // The root column fills the screen and paints the theme's background
                        // colour on a rectangle behind the whole editor.
                        ModifierTarget screenModifier = Backgrounds.background(fillMaxSize,
                                ((ThemeConfig) composer.consume(themeLocal)).colors.background, ShapeDefaults.RECTANGLE);
                        HorizontalBias start = ContentKeys.START;
                        // Top-aligned, start-aligned column policy for the root. The form and the
                        // top bar are stacked inside it in call order.
                        ColumnPolicy screenPolicy = Columns.measurePolicy(Arrangements.TOP, start, composer, 0);
                        long screenKeyHash = composer.compoundKeyHash;
                        // The local map and materialized modifier are read before startNode
                        // because the updaters below store them into the node just opened.
                        Owner screenLocalMap = composer.localMap();
                        ModifierTarget screenMaterialized = Equality.materialize(composer, screenModifier);
                        composer.startNode();
                        // Folds the 64-bit compound key hash into an int by XORing its high and
                        // low halves. For example, a hash with high word 1 and low word 2 gives 1
                        // ^ 2 = 3.
                        int screenKey = (int) (screenKeyHash ^ screenKeyHash >>> 32);
                        // On first composition a fresh layout node is created from the factory.
                        // Otherwise the existing node is reused, which keeps the node tree aligned
                        // with the slot table.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater setMeasurePolicy = ContentKeys.SET_MEASURE_POLICY;
                        // The updaters run in a fixed order: measure policy, local map, key hash
                        // and then modifier. The same sequence is repeated for every node opened
                        // in this method.
                        CommonUtilsKt.rememberAndInvoke(setMeasurePolicy, composer, screenPolicy);
                        NodeUpdater setLocalMap = ContentKeys.SET_LOCAL_MAP;
                        CommonUtilsKt.rememberAndInvoke(setLocalMap, composer, screenLocalMap);
                        Integer screenKeyBoxed = screenKey;
                        NodeUpdater setKeyHash = ContentKeys.SET_COMPOSITE_KEY_HASH;
                        CommonUtilsKt.rememberAndInvoke(setKeyHash, composer, screenKeyBoxed);
                        CommonUtilsKt.sideEffect(composer);
                        NodeUpdater setModifier = ContentKeys.SET_MODIFIER;
                        CommonUtilsKt.rememberAndInvoke(setModifier, composer, screenMaterialized);
                        ModifierTarget fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                        // The top bar spans the full width with 8dp horizontal and vertical
                        // padding, and it centres the back button, title and save button
                        // vertically.
                        ModifierTarget barModifier = EffectHelper.padding(fillMaxWidth, 8.0F, 8.0F);
                        VerticalBias centerVertically = ContentKeys.CENTER_VERTICALLY;
                        RowPolicy barPolicy = Rows.measurePolicy(Arrangements.START, centerVertically, composer, 48);
                        long barKeyHash = composer.compoundKeyHash;
                        int barKey = (int) (barKeyHash ^ barKeyHash >>> 32);
                        Owner barLocalMap = composer.localMap();
                        ModifierTarget barMaterialized = Equality.materialize(composer, barModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        CommonUtilsKt.rememberAndInvoke(setMeasurePolicy, composer, barPolicy);
                        CommonUtilsKt.rememberAndInvoke(setLocalMap, composer, barLocalMap);
                        // Performs the key-hash step for the bar node through a helper instead of
                        // the inline rememberAndInvoke used for the root.
                        NodeHelpers.bindAndClose(barKey, composer, setKeyHash, composer);
                        CommonUtilsKt.rememberAndInvoke(setModifier, composer, barMaterialized);
                        MutableStateHolder state1 = this.state1;
                        // Remember pattern used throughout: rememberedValue returns the value
                        // stored in the current slot. A new lambda is built and stored when any
                        // captured input reports a change, or when the slot still holds the empty
                        // marker on first composition. Otherwise the stored instance is reused.
                        boolean closeChanged = composer.changed(state1) | composer.changed(state2) | composer.changed(onClose);
                        Object closeAction = composer.rememberedValue();
                        if (closeChanged || closeAction == empty) {
                            closeAction = new EditorCloseLambda(onClose, state1, state2, (byte) 1);
                            composer.updateRememberedValue(closeAction);
                        }
                        // Back button whose click runs the remembered close action, which captured
                        // onClose, state1 and state2.
                        Coroutines.iconButton((ValueSource) closeAction, null, false, null, null, RenderHelper.backIcon, composer,
                                1572864, 62);
                        String id = draft.ruleId;
                        List actions = draft.actions;
                        List conditions = draft.conditions;
                        // A null ruleId selects the new-rule title, and any non-null id selects
                        // the edit title.
                        String title = FlowBuilder.stringResource(id == null ? R.string.automation_editor_new_title
                                : R.string.automation_editor_edit_title, composer);
                        TextStyleSpec titleStyle = ((ThemeConfig) composer.consume(themeLocal)).typography.titleStyle;
                        // The title takes weight 1 in the bar, so it absorbs all width not used by
                        // the two buttons.
                        SettingsApplier.text(title, new WeightModifier(1.0F, true), 0L, 0L, null, null, 0L, null, 0L, 0, false,
                                0, 0, titleStyle, composer, 0, 0, 131068);
                        // changedInstance on the draft means a different draft object rebuilds the
                        // save lambda, so the lambda never saves a stale draft.
                        boolean saveChanged = composer.changed(onSave) | composer.changedInstance(draft);
                        Object saveAction = composer.rememberedValue();
                        if (saveChanged || saveAction == empty) {
                            saveAction = new SaveLambda(onSave, draft, (byte) 9);
                            composer.updateRememberedValue(saveAction);
                        }
                        ValueSource onSaveClick = (ValueSource) saveAction;
                        AutomationLookup saveCompanion = AutomationViewModel.Companion;
                        // Save is enabled only when the converted rule has at least one action.
                        // The conversion is redone on every recomposition and is repeated below
                        // for the warning, so the disabled button and the warning always agree.
                        Switch.textButton(onSaveClick, null, !draft.toAutomationRule().actions.isEmpty(), null, null, null, null, null,
                                RenderHelper.saveLabel, composer, 805306368, 506);
                        // Closes the top bar row, so the form that follows becomes the next child
                        // of the root column.
                        composer.end(true);
                        // Weight 1 lets the form take all height left under the bar. The vertical
                        // scroll uses a remembered scroll state, so the position survives
                        // recomposition, and 16dp horizontal padding is applied.
                        ModifierTarget formModifier = EffectHelper.paddingWithDefaults(
                                Scrolls.verticalScroll(fillMaxWidth.then(new WeightModifier(1.0F, true)),
                                        Scrolls.rememberScrollState(composer), true),
                                16.0F, 0.0F, 2);
                        // Children of the form column are separated by 12dp.
                        ColumnPolicy formPolicy = Columns.measurePolicy(
                                new SpacedArrangement(12.0F, true, new AlignLambda((byte) 3)), start, composer, 6);
                        long formKeyHash = composer.compoundKeyHash;
                        int formKey = (int) (formKeyHash ^ formKeyHash >>> 32);
                        Owner formLocalMap = composer.localMap();
                        ModifierTarget formMaterialized = Equality.materialize(composer, formModifier);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        CommonUtilsKt.rememberAndInvoke(setMeasurePolicy, composer, formPolicy);
                        CommonUtilsKt.rememberAndInvoke(setLocalMap, composer, formLocalMap);
                        NodeHelpers.bindAndClose(formKey, composer, setKeyHash, composer);
                        CommonUtilsKt.rememberAndInvoke(setModifier, composer, formMaterialized);
                        String name = draft.ruleName;
                        // Name callback, rebuilt when state1, onChange or the draft instance
                        // changes.
                        boolean nameChanged = composer.changed(state1) | composer.changed(onChange) | composer.changedInstance(draft);
                        Object nameAction = composer.rememberedValue();
                        if (nameChanged || nameAction == empty) {
                            // The byte tag picks which draft field the shared update lambda edits.
                            // This file uses 5 for the name, 6 for enabled, 7 for the time, 0 for
                            // days, 1 and 2 for the missed-run window, 3 for cooldown and 4 for
                            // the condition mode.
                            nameAction = new DraftUpdateLambda(draft, onChange, state1, (byte) 5);
                            composer.updateRememberedValue(nameAction);
                        }
                        TextFields.outlinedTextField(name, (ComposeFunction1) nameAction, fillMaxWidth, false, null,
                                RenderHelper.nameLabel, null, null, null, null, false, null, null, null, true, 0, 0, null, null,
                                composer, 1573248, 12582912, 8257464);
                        String enabledLabel = FlowBuilder.stringResource(R.string.automation_editor_enabled, composer);
                        boolean enabled = draft.enabled;
                        boolean enabledChanged = composer.changed(state1) | composer.changed(onChange)
                                | composer.changedInstance(draft);
                        Object enabledAction = composer.rememberedValue();
                        if (enabledChanged || enabledAction == empty) {
                            enabledAction = new DraftUpdateLambda(draft, onChange, state1, (byte) 6);
                            composer.updateRememberedValue(enabledAction);
                        }
                        FlowUtils.switchRow(enabledLabel, enabled, (ComposeFunction1) enabledAction, null, false, composer, 0, 24);
                        TriggerIcons triggerIcons = TriggerIcons.INSTANCE;
                        // The trigger section icon is looked up from the current trigger type, so
                        // it follows trigger changes.
                        AutomationComposables.sectionHeader(TriggerIcons.forType(triggerType).icon,
                                FlowBuilder.stringResource(R.string.automation_editor_trigger_title, composer),
                                ((ThemeConfig) composer.consume(themeLocal)).colors.primary, null, composer, 0, 8);
                        // state3 is written by this card and by the two add buttons, each with its
                        // own setter tag: 8 here, 6 for add condition and 7 for add action.
                        boolean pickerChanged = composer.changed(state3);
                        Object pickerAction = composer.rememberedValue();
                        if (pickerChanged || pickerAction == empty) {
                            pickerAction = new StateSetterLambda(state3, (byte) 8);
                            composer.updateRememberedValue(pickerAction);
                        }
                        // The card content is a remembered composable lambda keyed by a fixed id
                        // and holding the draft, so it shows a summary of the current trigger.
                        Cards.clickableCard((ValueSource) pickerAction, fillMaxWidth, false,
                                ((ThemeConfig) composer.consume(themeLocal)).shapes.cardShape,
                                ((ThemeConfig) composer.consume(themeLocal)).colors.surfaceContainer, 0L, 0.0F, null, null,
                                ComposableLambdas.remember(1211796800, new TriggerSummaryLambda(draft, (byte) 1), composer),
                                composer, 48, 996);
                        // A time_of_day trigger shows the time, days and missed-run window. Every
                        // other trigger shows its catalog parameters, a sensor reading for
                        // illuminance and a cooldown field instead. Each branch opens a replace
                        // group with its own key, so switching types replaces the slots rather
                        // than reusing them.
                        if (Equality.areEqual(triggerType, "time_of_day")) {
                            composer.startReplaceGroup(-1503820117);
                            String timeLabel = FlowBuilder.stringResource(R.string.automation_editor_time_label, composer);
                            // The time value is read from minuteOfDay and passed with its own
                            // update lambda to timeField.
                            int timeOfDay = draft.minuteOfDay;
                            boolean timeChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft);
                            Object timeAction = composer.rememberedValue();
                            if (timeChanged || timeAction == empty) {
                                timeAction = new DraftUpdateLambda(draft, onChange, state1, (byte) 7);
                                composer.updateRememberedValue(timeAction);
                            }
                            RenderHelper.timeField(timeOfDay, 0, (ComposeFunction1) timeAction, composer, timeLabel);
                            // daysMask is handed to daysField as a single int, and its update
                            // lambda uses tag 0.
                            int dayMask = draft.daysMask;
                            boolean daysChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft);
                            Object daysAction = composer.rememberedValue();
                            if (daysChanged || daysAction == empty) {
                                daysAction = new DraftUpdateLambda(draft, onChange, state1, (byte) 0);
                                composer.updateRememberedValue(daysAction);
                            }
                            RenderHelper.daysField(dayMask, 0, (ComposeFunction1) daysAction, composer,
                                    FlowBuilder.stringResource(R.string.automation_editor_days_title, composer));
                            // The missed-run policy and its window in minutes are edited together
                            // by one field. Each of the two values has its own remembered callback
                            // (tags 1 and 2).
                            String windowType = draft.missedRunPolicy;
                            int windowValue = draft.missedWindowMinutes;
                            boolean windowTypeChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft);
                            Object windowTypeAction = composer.rememberedValue();
                            if (windowTypeChanged || windowTypeAction == empty) {
                                windowTypeAction = new DraftUpdateLambda(draft, onChange, state1, (byte) 1);
                                composer.updateRememberedValue(windowTypeAction);
                            }
                            ComposeFunction1 onWindowTypeChange = (ComposeFunction1) windowTypeAction;
                            boolean windowValueChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft);
                            Object windowValueAction = composer.rememberedValue();
                            if (windowValueChanged || windowValueAction == empty) {
                                windowValueAction = new DraftUpdateLambda(draft, onChange, state1, (byte) 2);
                                composer.updateRememberedValue(windowValueAction);
                            }
                            AutomationComposables.timeWindowField(windowType, windowValue, onWindowTypeChange,
                                    (ComposeFunction1) windowValueAction, composer, 0);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1502536128);
                            composer.startReplaceGroup(1475558728);
                            // An unknown trigger type gives a null definition. The loop then
                            // iterates an empty list and draws no parameter fields.
                            TriggerDefinition definition = TriggerCatalog.find(triggerType);
                            for (ParamSpec param : definition != null ? definition.params : EmptyList.INSTANCE) {
                                String currentType = draft.triggerType;
                                // The current value of each parameter is looked up in the draft's
                                // trigger params by the parameter's name.
                                String paramValue = (String) draft.triggerParams.get(param.name);
                                // The parameter instance is part of the change check because each
                                // iteration's listener captures its own parameter. Without it, a
                                // slot could keep a listener for a different parameter.
                                boolean paramChanged = composer.changed(state1) | composer.changed(onChange)
                                        | composer.changedInstance(draft) | composer.changedInstance(param);
                                Object paramAction = composer.rememberedValue();
                                if (paramChanged || paramAction == empty) {
                                    paramAction = new TriggerParamListener(draft, param, onChange, state1, (byte) 1);
                                    composer.updateRememberedValue(paramAction);
                                }
                                ComposeFunction1 onParamChange = (ComposeFunction1) paramAction;
                                AutomationLookup labelCompanion = AutomationViewModel.Companion;
                                Object labelFunction = composer.rememberedValue();
                                // The label function is a reference to the companion's
                                // triggerParamLabelRes. It has no inputs to track, so it is built
                                // only when the slot is empty.
                                if (labelFunction == empty) {
                                    labelFunction = new ParamLabelReference(2, labelCompanion, AutomationLookup.class,
                                            "triggerParamLabelRes",
                                            "triggerParamLabelRes(Ljava/lang/String;Ljava/lang/String;)I", 0, (byte) 2);
                                    composer.updateRememberedValue(labelFunction);
                                }
                                AutomationComposables.triggerParamField(currentType, param, paramValue, null, onParamChange,
                                        (SuspendFunction2) labelFunction, composer, 3072, 0);
                            }
                            composer.end(false);
                            // An illuminance trigger also shows the live reading from state4. The
                            // other case opens an empty group, so both paths still balance with
                            // the end call below.
                            if (triggerType.equals("illuminance")) {
                                composer.startReplaceGroup(-1501401342);
                                AutomationComposables.sensorReading((SensorReading) state4.getValue(), composer, 0);
                            } else {
                                composer.startReplaceGroup(-1546041683);
                            }
                            composer.end(false);
                            // Cooldown is shown only for non-time triggers. It is stored as
                            // seconds in the draft.
                            int cooldown = draft.cooldownSeconds;
                            boolean cooldownChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft);
                            Object cooldownAction = composer.rememberedValue();
                            if (cooldownChanged || cooldownAction == empty) {
                                cooldownAction = new DraftUpdateLambda(draft, onChange, state1, (byte) 3);
                                composer.updateRememberedValue(cooldownAction);
                            }
                            AutomationComposables.cooldownField(cooldown, (ComposeFunction1) cooldownAction, composer, 0);
                            composer.end(false);
                        }
                        // Builds the filter list icon once and caches it.
                        ImageVector filterIcon = ActionIcons.filterListIcon;
                        // The filter icon is built on first use and stored in a static field, and
                        // later calls reuse it. The 24 by 24 path draws three bars: 3 to 21 across
                        // at y 6 to 8, 6 to 18 at y 11 to 13, and 10 to 14 at y 16 to 18.
                        if (filterIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.FilterList", 24.0F, 24.0F, 24.0F,
                                    24.0F, 0L, 0, false, 96);
                            int fillType = VectorDefaults.DEFAULT_FILL_TYPE;
                            SolidColor fill = new SolidColor(Colors.BLACK);
                            VectorPath path = new VectorPath((byte) 4);
                            path.moveTo(10.0F, 18.0F);
                            path.horizontalLineToRelative(4.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.horizontalLineToRelative(-4.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            path.moveTo(3.0F, 6.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(18.0F);
                            path.lineTo(21.0F, 6.0F);
                            path.lineTo(3.0F, 6.0F);
                            path.close();
                            path.moveTo(6.0F, 13.0F);
                            path.horizontalLineToRelative(12.0F);
                            path.verticalLineToRelative(-2.0F);
                            path.lineTo(6.0F, 11.0F);
                            path.verticalLineToRelative(2.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, path.nodes, fill);
                            filterIcon = builder.build();
                            ActionIcons.filterListIcon = filterIcon;
                        }
                        String conditionsTitle = FlowBuilder.stringResource(R.string.automation_editor_conditions_title,
                                composer);
                        ProvidableLocal sectionThemeLocal = ThemeLocal.LOCAL_THEME;
                        AutomationComposables.sectionHeader(filterIcon, conditionsTitle,
                                ((ThemeConfig) composer.consume(sectionThemeLocal)).colors.tertiary,
                                conditions.size() + " / 8", composer, 0, 0);
                        // With no conditions, only a caption is shown. The match-any switch and
                        // its hint appear only once at least one condition exists, because a mode
                        // means nothing for an empty list.
                        if (conditions.isEmpty()) {
                            composer.startReplaceGroup(-1500672191);
                            String noConditions = FlowBuilder.stringResource(R.string.automation_editor_no_conditions,
                                    composer);
                            TextStyleSpec captionStyle = ((ThemeConfig) composer.consume(sectionThemeLocal)).typography.captionStyle;
                            SettingsApplier.text(noConditions, null,
                                    ((ThemeConfig) composer.consume(sectionThemeLocal)).colors.onSurfaceVariant, 0L, null, null,
                                    0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1500346474);
                            String matchAnyLabel = FlowBuilder.stringResource(R.string.automation_editor_match_any, composer);
                            // The switch is on only when the draft's conditionMode equals the ANY
                            // mode's id. Any other value, including an unset one, shows it as off.
                            boolean matchAny = Equality.areEqual(draft.conditionMode, ConditionMode.ANY.getId());
                            boolean matchChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft);
                            Object matchAction = composer.rememberedValue();
                            if (matchChanged || matchAction == empty) {
                                matchAction = new DraftUpdateLambda(draft, onChange, state1, (byte) 4);
                                composer.updateRememberedValue(matchAction);
                            }
                            FlowUtils.switchRow(matchAnyLabel, matchAny, (ComposeFunction1) matchAction, null, false, composer,
                                    0, 24);
                            String matchAnyHint = FlowBuilder.stringResource(R.string.automation_editor_match_any_hint,
                                    composer);
                            TextStyleSpec hintStyle = ((ThemeConfig) composer.consume(sectionThemeLocal)).typography.captionStyle;
                            SettingsApplier.text(matchAnyHint, null,
                                    ((ThemeConfig) composer.consume(sectionThemeLocal)).colors.onSurfaceVariant, 0L, null, null,
                                    0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                            composer.end(false);
                        }
                        // Walks the conditions with a running index. Each card's callbacks capture
                        // that index, so changed(conditionIndex) joins every change check and
                        // rebuilds a callback when an item's position shifts.
                        composer.startReplaceGroup(1475656106);
                        Iterator conditionIterator = conditions.iterator();
                        int conditionIndex = 0;
                        while (conditionIterator.hasNext()) {
                            Object nextCondition = conditionIterator.next();
                            int nextConditionIndex = conditionIndex + 1;
                            AutomationConditionSpec spec = (AutomationConditionSpec) nextCondition;
                            // The same sensor reading from state4 is handed to every condition
                            // card.
                            SensorReading reading = (SensorReading) state4.getValue();
                            boolean updateChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft) | composer.changed(conditionIndex);
                            Object updateAction = composer.rememberedValue();
                            if (updateChanged || updateAction == empty) {
                                // Update tag 0 marks a condition, and the action loop below uses
                                // tag 1 for the same lambda class.
                                updateAction = new IndexedUpdateLambda(draft, conditionIndex, onChange, state1, (byte) 0);
                                composer.updateRememberedValue(updateAction);
                            }
                            ComposeFunction1 onUpdate = (ComposeFunction1) updateAction;
                            boolean moveUpChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft) | composer.changed(conditionIndex);
                            Object moveUpAction = composer.rememberedValue();
                            if (moveUpChanged || moveUpAction == empty) {
                                // Condition move up, move down and remove use tags 0, 1 and 2. The
                                // action loop uses 3, 4 and 5.
                                moveUpAction = new IndexedActionLambda(draft, conditionIndex, onChange, state1, (byte) 0);
                                composer.updateRememberedValue(moveUpAction);
                            }
                            ValueSource onMoveUp = (ValueSource) moveUpAction;
                            boolean moveDownChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft) | composer.changed(conditionIndex);
                            Object moveDownAction = composer.rememberedValue();
                            if (moveDownChanged || moveDownAction == empty) {
                                moveDownAction = new IndexedActionLambda(draft, conditionIndex, onChange, state1, (byte) 1);
                                composer.updateRememberedValue(moveDownAction);
                            }
                            ValueSource onMoveDown = (ValueSource) moveDownAction;
                            boolean removeChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft) | composer.changed(conditionIndex);
                            Object removeAction = composer.rememberedValue();
                            if (removeChanged || removeAction == empty) {
                                removeAction = new IndexedActionLambda(draft, conditionIndex, onChange, state1, (byte) 2);
                                composer.updateRememberedValue(removeAction);
                            }
                            // Move up is allowed when the index is above 0, and move down when the
                            // index is below size minus 1. With three conditions, index 0 gets
                            // down only, index 2 gets up only and index 1 gets both. A single
                            // condition gets neither.
                            AutomationComposables.conditionCard(spec, reading, onUpdate, onMoveUp, onMoveDown,
                                    (ValueSource) removeAction, conditionIndex > 0, conditionIndex < conditions.size() - 1,
                                    composer, 0);
                            conditionIndex = nextConditionIndex;
                        }
                        composer.end(false);
                        // Adding is disabled once eight conditions exist, matching the limit shown
                        // in the header.
                        boolean canAddCondition = conditions.size() < 8;
                        FillModifier addConditionModifier = SizeModifiers.FILL_MAX_WIDTH;
                        boolean addConditionChanged = composer.changed(state3);
                        Object addConditionAction = composer.rememberedValue();
                        if (addConditionChanged || addConditionAction == empty) {
                            addConditionAction = new StateSetterLambda(state3, (byte) 6);
                            composer.updateRememberedValue(addConditionAction);
                        }
                        Switch.outlinedButton((ValueSource) addConditionAction, addConditionModifier, canAddCondition, null,
                                null, null, null, RenderHelper.addConditionLabel, composer, 805306416, 504);
                        // The actions header mirrors the conditions header: an icon, the secondary
                        // colour and a count over eight.
                        AutomationComposables.sectionHeader(ActionIcons.actionsIcon(),
                                FlowBuilder.stringResource(R.string.automation_editor_actions_title, composer),
                                ((ThemeConfig) composer.consume(ThemeLocal.LOCAL_THEME)).colors.secondary,
                                actions.size() + " / 8", composer, 0, 0);
                        composer.startReplaceGroup(1475728571);
                        Iterator actionIterator = actions.iterator();
                        int actionIndex = 0;
                        while (actionIterator.hasNext()) {
                            Object nextAction = actionIterator.next();
                            int nextActionIndex = actionIndex + 1;
                            // The same index and enable rules as for conditions apply here. The
                            // first action cannot move up and the last cannot move down.
                            AutomationActionSpec spec = (AutomationActionSpec) nextAction;
                            boolean updateChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft) | composer.changed(actionIndex);
                            Object updateAction = composer.rememberedValue();
                            if (updateChanged || updateAction == empty) {
                                updateAction = new IndexedUpdateLambda(draft, actionIndex, onChange, state1, (byte) 1);
                                composer.updateRememberedValue(updateAction);
                            }
                            ComposeFunction1 onUpdate = (ComposeFunction1) updateAction;
                            boolean moveUpChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft) | composer.changed(actionIndex);
                            Object moveUpAction = composer.rememberedValue();
                            if (moveUpChanged || moveUpAction == empty) {
                                moveUpAction = new IndexedActionLambda(draft, actionIndex, onChange, state1, (byte) 3);
                                composer.updateRememberedValue(moveUpAction);
                            }
                            ValueSource onMoveUp = (ValueSource) moveUpAction;
                            boolean moveDownChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft) | composer.changed(actionIndex);
                            Object moveDownAction = composer.rememberedValue();
                            if (moveDownChanged || moveDownAction == empty) {
                                moveDownAction = new IndexedActionLambda(draft, actionIndex, onChange, state1, (byte) 4);
                                composer.updateRememberedValue(moveDownAction);
                            }
                            ValueSource onMoveDown = (ValueSource) moveDownAction;
                            boolean removeChanged = composer.changed(state1) | composer.changed(onChange)
                                    | composer.changedInstance(draft) | composer.changed(actionIndex);
                            Object removeAction = composer.rememberedValue();
                            if (removeChanged || removeAction == empty) {
                                removeAction = new IndexedActionLambda(draft, actionIndex, onChange, state1, (byte) 5);
                                composer.updateRememberedValue(removeAction);
                            }
                            // actionArgument is the Integer taken from extra3. It is passed
                            // unchanged to every action card.
                            AutomationComposables.actionCard(spec, actionArgument, onUpdate, onMoveUp, onMoveDown,
                                    (ValueSource) removeAction, actionIndex > 0, actionIndex < actions.size() - 1, composer, 0);
                            actionIndex = nextActionIndex;
                        }
                        composer.end(false);
                        // At eight actions the add button is disabled.
                        boolean canAddAction = actions.size() < 8;
                        FillModifier addActionModifier = SizeModifiers.FILL_MAX_WIDTH;
                        boolean addActionChanged = composer.changed(state3);
                        Object addActionAction = composer.rememberedValue();
                        if (addActionChanged || addActionAction == empty) {
                            addActionAction = new StateSetterLambda(state3, (byte) 7);
                            composer.updateRememberedValue(addActionAction);
                        }
                        Switch.outlinedButton((ValueSource) addActionAction, addActionModifier, canAddAction, null, null, null,
                                null, RenderHelper.addActionLabel, composer, 805306416, 504);
                        AutomationLookup validationCompanion = AutomationViewModel.Companion;
                        // Uses the same converted-rule check as the save button. The warning
                        // appears in the error colour exactly when save is disabled.
                        if (draft.toAutomationRule().actions.isEmpty()) {
                            composer.startReplaceGroup(-1495175581);
                            String needAction = FlowBuilder.stringResource(R.string.automation_editor_need_action, composer);
                            ProvidableLocal warningThemeLocal = ThemeLocal.LOCAL_THEME;
                            TextStyleSpec warningStyle = ((ThemeConfig) composer.consume(warningThemeLocal)).typography.captionStyle;
                            SettingsApplier.text(needAction, null,
                                    ((ThemeConfig) composer.consume(warningThemeLocal)).colors.error, 0L, null, null, 0L, null,
                                    0L, 0, false, 0, 0, warningStyle, composer, 0, 0, 131066);
                        } else {
                            // The empty group keeps the start and end calls balanced when no
                            // warning is needed.
                            composer.startReplaceGroup(-1546041683);
                        }
                        composer.end(false);
                        // A preview of the whole draft follows, then a 24dp spacer so the last
                        // content is not flush with the bottom of the scroll area.
                        AutomationComposables.previewCard(draft, composer, 0);
                        TimeCalc.spacer(composer, SizeModifiers.height(modifier, 24.0F));
                        // The first end closes the form column and the second closes the root
                        // column. They must stay in this order to match the two startNode calls.
                        composer.end(true);
                        composer.end(true);
                    } else {
                        // When the flags allow skipping, the stored group is kept as is and
                        // nothing is recomposed.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    // The generic slots are cast to the settings types set by the kind 1
                    // constructor.
                    SettingsViewModel model = (SettingsViewModel) target;
                    ActivityResultLauncher launcher = (ActivityResultLauncher) subject;
                    MutableStateHolder rawSupported = (MutableStateHolder) extra1;
                    MutableStateHolder geotagEnabled = (MutableStateHolder) extra2;
                    MutableStateHolder locationGranted = (MutableStateHolder) extra3;
                    Composer composer = (Composer) arg;
                    int changedFlags = (Integer) flags;
                    // Applies the same skip rule as the editor branch, based on the low two flag
                    // bits.
                    if (composer.shouldExecute(changedFlags & 1, (changedFlags & 3) != 2)) {
                        String qualityLabel = FlowBuilder.stringResource(R.string.settings_jpeg_quality, composer);
                        // The holder's Number is converted to an int and then widened to float, so
                        // any fraction is dropped. For example, 85 becomes 85.0.
                        float quality = ((Number) this.state1.getValue()).intValue();
                        xz0 qualityRange = new xz0(60.0F, 100.0F);
                        boolean qualityChanged = composer.changedInstance(model);
                        Object qualityAction = composer.rememberedValue();
                        if (qualityChanged || qualityAction == empty) {
                            // The listener depends only on the model instance. Tags 19, 20 and 21
                            // tell apart the quality, maximize-quality and RAW listeners.
                            qualityAction = new SettingsChangeListener(model, (byte) 19);
                            composer.updateRememberedValue(qualityAction);
                        }
                        // The slider row is given the current quality and the pair 60 to 100 built
                        // just above.
                        FlowUtils.sliderRow(qualityLabel, quality, qualityRange, (ComposeFunction1) qualityAction, 0, false,
                                composer, 0, 48);
                        SettingsApplier.text(BuilderUtils.spacedString(modifier, 8.0F, composer,
                                R.string.settings_photo_aspect_ratio, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0,
                                false, 0, 0, ((ThemeConfig) composer.consume(ThemeLocal.LOCAL_THEME)).typography.labelStyle,
                                composer, 0, 0, 131070);
                        FillModifier fillMaxWidth = SizeModifiers.FILL_MAX_WIDTH;
                        // Radio options sit in a full-width row, spaced 8dp apart and aligned to
                        // the top.
                        RowPolicy rowPolicy = Rows.measurePolicy(
                                new SpacedArrangement(8.0F, true, new AlignLambda((byte) 3)), ContentKeys.TOP, composer, 6);
                        long rowKeyHash = composer.compoundKeyHash;
                        int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                        Owner rowLocalMap = composer.localMap();
                        ModifierTarget rowModifier = Equality.materialize(composer, fillMaxWidth);
                        composer.startNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_MEASURE_POLICY, composer, rowPolicy);
                        CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_LOCAL_MAP, composer, rowLocalMap);
                        Integer rowKeyBoxed = rowKey;
                        CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_COMPOSITE_KEY_HASH, composer, rowKeyBoxed);
                        CommonUtilsKt.sideEffect(composer);
                        CommonUtilsKt.rememberAndInvoke(ContentKeys.SET_MODIFIER, composer, rowModifier);
                        composer.startReplaceGroup(-1528577578);
                        // Every AspectRatio entry gets its own keyed group and label. An entry
                        // other than R4_3 or R16_9 ends the open group and throws the exception
                        // returned by endGroupAndFail.
                        for (AspectRatio ratio : (Iterable<AspectRatio>) AspectRatio.entries()) {
                            int groupKey;
                            int labelRes;
                            switch (ratio) {
                                case R4_3:
                                    groupKey = 644557763;
                                    labelRes = R.string.settings_photo_aspect_4_3;
                                    break;
                                case R16_9:
                                    groupKey = 644560356;
                                    labelRes = R.string.settings_photo_aspect_16_9;
                                    break;
                                default:
                                    throw BuilderUtils.endGroupAndFail(composer, 644556452, false);
                            }
                            String ratioLabel = BuilderUtils.groupString(composer, groupKey, labelRes, composer, false);
                            // A radio shows as selected when its entry is the same object as the
                            // value in state2.
                            boolean selected = ratio == (AspectRatio) state2.getValue();
                            // The ordinal is part of the change check so that each radio's
                            // remembered lambda stays bound to its own ratio.
                            boolean ratioChanged = composer.changedInstance(model) | composer.changed(ratio.ordinal());
                            Object ratioAction = composer.rememberedValue();
                            if (ratioChanged || ratioAction == empty) {
                                ratioAction = new AspectRatioLambda(model, ratio, (byte) 7);
                                composer.updateRememberedValue(ratioAction);
                            }
                            FlowUtils.radioRow(ratioLabel, selected, (ValueSource) ratioAction, false, composer, 0, 8);
                        }
                        // Closes the radio replace group first, then the row node.
                        composer.end(false);
                        composer.end(true);
                        TimeCalc.spacer(composer, SizeModifiers.height(modifier, 8.0F));
                        String maximizeLabel = FlowBuilder.stringResource(R.string.settings_maximize_quality, composer);
                        // state3 holds the maximize-quality Boolean, and the switch's listener
                        // uses tag 20.
                        boolean maximizeQuality = (Boolean) state3.getValue();
                        boolean maximizeChanged = composer.changedInstance(model);
                        Object maximizeAction = composer.rememberedValue();
                        if (maximizeChanged || maximizeAction == empty) {
                            maximizeAction = new SettingsChangeListener(model, (byte) 20);
                            composer.updateRememberedValue(maximizeAction);
                        }
                        FlowUtils.switchRow(maximizeLabel, maximizeQuality, (ComposeFunction1) maximizeAction, null, false,
                                composer, 0, 24);
                        String rawLabel = BuilderUtils.spacedString(modifier, 8.0F, composer, R.string.settings_raw_jpeg,
                                composer);
                        // state4 holds the RAW setting. The same holder decides whether the
                        // unsupported note appears below.
                        boolean rawEnabled = (Boolean) state4.getValue();
                        boolean rawChanged = composer.changedInstance(model);
                        Object rawAction = composer.rememberedValue();
                        if (rawChanged || rawAction == empty) {
                            rawAction = new SettingsChangeListener(model, (byte) 21);
                            composer.updateRememberedValue(rawAction);
                        }
                        FlowUtils.switchRow(rawLabel, rawEnabled, (ComposeFunction1) rawAction, null, false, composer, 0, 24);
                        // The note appears only when RAW is on and rawSupported is false. RAW off,
                        // or a supported device, gives the empty group instead.
                        if ((Boolean) state4.getValue() && !(Boolean) rawSupported.getValue()) {
                            composer.startReplaceGroup(1988375842);
                            TimeCalc.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                            String rawUnsupported = FlowBuilder.stringResource(R.string.settings_raw_unsupported, composer);
                            ProvidableLocal noteThemeLocal = ThemeLocal.LOCAL_THEME;
                            TextStyleSpec noteStyle = ((ThemeConfig) composer.consume(noteThemeLocal)).typography.captionStyle;
                            SettingsApplier.text(rawUnsupported, null,
                                    ((ThemeConfig) composer.consume(noteThemeLocal)).colors.onSurfaceVariant, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
                        } else {
                            // This empty-branch key is also used by the geotag note's empty
                            // branch.
                            composer.startReplaceGroup(1966835647);
                        }
                        composer.end(false);
                        String geotagLabel = BuilderUtils.spacedString(modifier, 8.0F, composer, R.string.settings_gps_geotag,
                                composer);
                        boolean geotag = (Boolean) geotagEnabled.getValue();
                        // The geotag listener is rebuilt when the launcher or the model changes.
                        // It also captures the locationGranted holder, which is not part of the
                        // check.
                        boolean geotagChanged = composer.changedInstance(launcher) | composer.changedInstance(model);
                        Object geotagAction = composer.rememberedValue();
                        if (geotagChanged || geotagAction == empty) {
                            geotagAction = new GeotagToggleLambda(launcher, model, locationGranted, (byte) 5);
                            composer.updateRememberedValue(geotagAction);
                        }
                        FlowUtils.switchRow(geotagLabel, geotag, (ComposeFunction1) geotagAction, null, false, composer, 0, 24);
                        // The degraded-geotag note appears only when geotag is on and location
                        // permission is not granted.
                        if ((Boolean) geotagEnabled.getValue() && !(Boolean) locationGranted.getValue()) {
                            composer.startReplaceGroup(1990132798);
                            TimeCalc.spacer(composer, SizeModifiers.height(modifier, 4.0F));
                            String geotagDegraded = FlowBuilder.stringResource(R.string.settings_gps_geotag_degraded, composer);
                            ProvidableLocal noteThemeLocal = ThemeLocal.LOCAL_THEME;
                            TextStyleSpec noteStyle = ((ThemeConfig) composer.consume(noteThemeLocal)).typography.captionStyle;
                            SettingsApplier.text(geotagDegraded, null,
                                    ((ThemeConfig) composer.consume(noteThemeLocal)).colors.onSurfaceVariant, 0L, null, null, 0L,
                                    null, 0L, 0, false, 0, 0, noteStyle, composer, 0, 0, 131066);
                        } else {
                            composer.startReplaceGroup(1966835647);
                        }
                        composer.end(false);
                    } else {
                        // The same skip path as the editor: the stored group is kept and nothing
                        // is drawn again.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }

    /**
     * Settings constructor. Per the casts in invoke, state1 is quality, state2 the aspect ratio,
     * state3 maximize quality and state4 RAW, while extra1, extra2 and extra3 are rawSupported,
     * geotagEnabled and locationGranted.
     */
    public ContentLambda2(SettingsViewModel model, ActivityResultLauncher launcher, MutableStateHolder state1,
            MutableStateHolder state2, MutableStateHolder state3, MutableStateHolder state4, MutableStateHolder extra1,
            MutableStateHolder extra2, MutableStateHolder extra3) {
        kind = 1;
        target = model;
        subject = launcher;
        this.state1 = state1;
        this.state2 = state2;
        this.state3 = state3;
        this.state4 = state4;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
    }
}

/*
 * Builds the editor card for one automation step, either a condition (kind 0) or an action (kind
 * 1), and the constructor used sets which. Each call to invoke emits a padded column whose first
 * child is a header row: a type icon, a localized title, move buttons and a delete button. Below
 * the header it emits one editor per parameter listed in the definition. Every editor gets a
 * remembered ParamChangeLambda that routes edits through onChange. The composer's group and node
 * start/end calls must stay paired and in the same order on every pass.
 */
package unnamed;

import com.zenrevan.lenscast.R;
import com.zenrevan.lenscast.automation.AutomationViewModel;
import com.zenrevan.lenscast.automation.schedule.AutomationActionSpec;
import com.zenrevan.lenscast.automation.schedule.AutomationConditionSpec;

import java.util.Map;

import unnamed.ui.EmptySlot;

/* Card content for one automation condition (kind 0) or one automation action (kind 1). */
public final class AutomationEditorContent implements ContentFactory {
    /**
     * Chooses the branch in invoke. The condition constructor stores 0 and the action constructor
     * stores 1; any other value would also take the action branch, since that branch is the switch
     * default.
     */
    public final byte kind;
    /**
     * May be null, and then no parameter editors are emitted because the loop falls back to the
     * empty item list.
     */
    public final Object definition;
    /**
     * Supplies the step type, which picks the icon, title and special-cased fields, and the
     * current parameter values as strings.
     */
    public final Object spec;
    public final ValueSource onMoveUp;
    public final ValueSource onMoveDown;
    public final boolean canMoveUp;
    public final boolean canMoveDown;
    public final ValueSource onDelete;
    /**
     * Holds the IlluminanceState for conditions or the maximum torch strength for actions, and
     * invoke casts it by kind.
     */
    public final Object extra;
    /**
     * Is never called directly here; each parameter editor receives it wrapped in a
     * ParamChangeLambda together with the spec and parameter.
     */
    public final ValueCallback onChange;

    /**
     * The illuminance state is only rendered when the spec type is "illuminance".
     */
    public AutomationEditorContent(ParsedCameraAction definition, AutomationConditionSpec spec, IlluminanceState illuminance, ValueSource onMoveUp, ValueSource onMoveDown, boolean canMoveUp, boolean canMoveDown, ValueSource onDelete, ValueCallback onChange) {
        this.kind = 0;
        this.definition = definition;
        this.spec = spec;
        this.extra = illuminance;
        this.onMoveUp = onMoveUp;
        this.onMoveDown = onMoveDown;
        this.canMoveUp = canMoveUp;
        this.canMoveDown = canMoveDown;
        this.onDelete = onDelete;
        this.onChange = onChange;
    }

    /**
     * maxTorchStrength may be null, which leaves the torch strength field visible and is passed on
     * to every parameter field as given.
     */
    public AutomationEditorContent(ActionDefinition definition, AutomationActionSpec spec, ValueSource onMoveUp, ValueSource onMoveDown, boolean canMoveUp, boolean canMoveDown, ValueSource onDelete, Integer maxTorchStrength, ValueCallback onChange) {
        this.kind = 1;
        this.definition = definition;
        this.spec = spec;
        this.onMoveUp = onMoveUp;
        this.onMoveDown = onMoveDown;
        this.canMoveUp = canMoveUp;
        this.canMoveDown = canMoveDown;
        this.onDelete = onDelete;
        this.extra = maxTorchStrength;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        // Sentinel that rememberedValue returns when nothing has been stored yet, so comparing
        // against it detects the first composition.
        CompositionSentinel empty = EmptySlot.INSTANCE;
        Iterable<ParamSpec> iterable = EmptyItems.INSTANCE;
        HorizontalArrangement rowArrangement = Arrangements.ROW_DEFAULT;
        NodeFactory nodeConstructor = NodeFactories.layoutNode;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        ValueCallback changeCallback = this.onChange;
        Object extraValue = this.extra;
        Object obj4 = this.spec;
        Object obj5 = this.definition;
        switch (b) {
            case 0:
                ParsedCameraAction conditionDefinition = (ParsedCameraAction) obj5;
                AutomationConditionSpec spec = (AutomationConditionSpec) obj4;
                IlluminanceState illuminance = (IlluminanceState) extraValue;
                ContentScope contentScope = (ContentScope) obj;
                UiComposer composer = (UiComposer) obj2;
                int flags = ((Integer) obj3).intValue();
                // Throws NullPointerException at once if no content scope was passed.
                contentScope.getClass();
                // When shouldExecute reports nothing to do, the else branch calls skipToGroupEnd
                // and the previously emitted content stays as it was.
                if (composer.shouldExecute(flags & 1, (flags & 17) != 16)) {
                    FillModifier fillWidth = Sizing.FILL_WIDTH;
                    UiModifier padded = Paddings.padding(fillWidth, 12.0f);
                    ColumnPolicy columnPolicy = Columns.measurePolicy(new SpacedArrangement(8.0f, true, new AlignLambda((byte) 3)), ContentKeys.START, composer, 6);
                    long hash = composer.compositeKeyHash;
                    // Folds the 64-bit key hash into an int by XOR-ing its high and low halves;
                    // for example 0x0000000100000002 gives 1 ^ 2 = 3.
                    int i = (int) ((hash >>> 32) ^ hash);
                    LocalsMap locals = composer.currentLocals();
                    UiModifier resolved = ModifierResolver.resolveModifier(composer, padded);
                    ComposeRoot.INSTANCE.getClass();
                    composer.startReusableNode();
                    // On first insertion a fresh layout node is created, otherwise the existing
                    // node at this position is reused.
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeSetter setMeasurePolicy = ContentKeys.SET_MEASURE_POLICY;
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeSetter setLocals = ContentKeys.SET_LOCALS;
                    NodeUpdater.set(setLocals, composer, locals);
                    Integer valueOf = Integer.valueOf(i);
                    NodeSetter setKeyHash = ContentKeys.SET_KEY_HASH;
                    NodeUpdater.set(setKeyHash, composer, valueOf);
                    NodeUpdater.commit(composer);
                    NodeSetter setModifier = ContentKeys.SET_MODIFIER;
                    NodeUpdater.set(setModifier, composer, resolved);
                    // The header row is a second node nested inside the column and is filled to
                    // the column's width.
                    RowPolicy rowMeasurePolicy = RowLayouts.rowPolicy(rowArrangement, ContentKeys.CENTER, composer, 54);
                    long hash2 = composer.compositeKeyHash;
                    int i2 = (int) ((hash2 >>> 32) ^ hash2);
                    LocalsMap locals2 = composer.currentLocals();
                    UiModifier resolved2 = ModifierResolver.resolveModifier(composer, fillWidth);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, rowMeasurePolicy);
                    NodeUpdater.set(setLocals, composer, locals2);
                    NodeHelpers.setKeyHash(i2, composer, setKeyHash, composer);
                    NodeUpdater.set(setModifier, composer, resolved2);
                    AutomationIcons iconsInstance = AutomationIcons.INSTANCE;
                    String str = spec.type;
                    Map map = spec.params;
                    str.getClass();
                    // An unknown type, or a type whose icon key has no entry in CONDITION_ICONS,
                    // falls back to the shared FALLBACK icon.
                    ParsedCameraAction parsedCondition = ConditionRegistry.findCondition(str);
                    LookupResult iconEntry = parsedCondition != null ? AutomationIcons.CONDITION_ICONS.get(parsedCondition.icon) : null;
                    if (iconEntry == null) {
                        iconEntry = AutomationIcons.FALLBACK;
                    }
                    VectorIcon icon = iconEntry.icon;
                    UiModifier iconModifier = Sizing.size(emptyModifier, 16.0f);
                    ProvidableLocal themeLocal = ThemeLocals.THEME;
                    IconRenderer.Icon(icon, null, iconModifier, ((ThemeConfig) composer.consume(themeLocal)).colors.onSurfaceVariant, composer, 432, 0);
                    Spacers.spacer(composer, Sizing.width(emptyModifier, 8.0f));
                    AutomationLookup lookup = AutomationViewModel.Companion;
                    // Types missing from conditionLabelRes are titled with the
                    // automation_action_unknown string.
                    Integer labelRes = AutomationViewModel.conditionLabelRes.get(str);
                    String stringResource = StringResources.stringResource(labelRes != null ? labelRes.intValue() : R.string.automation_action_unknown, composer);
                    TextStyleSpec titleStyle = ((ThemeConfig) composer.consume(themeLocal)).typography.titleStyle;
                    long titleColor = ((ThemeConfig) composer.consume(themeLocal)).colors.onSurface;
                    Texts.text(stringResource, new WeightModifier(1.0f, true), titleColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131064);
                    AutomationComposables.moveButtons(this.onMoveUp, this.onMoveDown, this.canMoveUp, this.canMoveDown, composer, 0);
                    Buttons.iconButton(this.onDelete, null, false, null, null, EditorControls.CONDITION_DELETE_CONTENT, composer, 1572864, 62);
                    // Closes the header row node, so the parameter editors that follow become
                    // siblings of the row inside the column.
                    composer.end(true);
                    composer.startReplaceGroup(886930054);
                    // Iterates the definition's parameters, not the keys of spec.params, so values
                    // in the map with no matching parameter are never shown.
                    for (ParamSpec param : conditionDefinition != null ? conditionDefinition.params : iterable) {
                        // The time_window days mask uses a days picker fed by DaysMasks.fromSpec
                        // instead of a generic field; its lambda is built with a null parameter
                        // and variant 2.
                        if (str.equals("time_window") && param.name.equals("days_mask")) {
                            composer.startReplaceGroup(1496519200);
                            int mask = DaysMasks.fromSpec(spec);
                            // Non-short-circuit | makes every changed check run on each pass,
                            // which Compose needs to keep its slot reads aligned.
                            boolean changed = composer.changedInstance(changeCallback) | composer.changed(spec);
                            Object remembered = composer.rememberedValue();
                            // The lambda is rebuilt only when the callback, spec or parameter
                            // changed, or on first composition, so the picker otherwise keeps the
                            // same callback instance.
                            if (changed || remembered == empty) {
                                remembered = new ParamChangeLambda(changeCallback, spec, null, (byte) 2);
                                composer.updateRememberedValue(remembered);
                            }
                            EditorControls.daysPicker(mask, 0, (ValueCallback) remembered, composer, StringResources.stringResource(R.string.automation_editor_days_title, composer));
                            composer.end(false);
                        } else {
                            // Emits an empty group here so that branches which do not use the days
                            // picker still produce a group at this position.
                            composer.startReplaceGroup(1430047760);
                            composer.end(false);
                            boolean equals = str.equals("time_window");
                            String str2 = param.name;
                            // The start and end minutes of a time window get a minute picker
                            // labelled via conditionParamLabelRes.
                            if (equals && (str2.equals("start_minute") || str2.equals("end_minute"))) {
                                composer.startReplaceGroup(1497519973);
                                AutomationLookup lookup2 = AutomationViewModel.Companion;
                                String stringResource2 = StringResources.stringResource(AutomationLookup.conditionParamLabelRes(str, str2), composer);
                                String str3 = (String) map.get(str2);
                                Integer parsedMinute;
                                int minute;
                                // Parses the stored value as base 10; if it is missing or
                                // unparseable the picker shows 0 for start_minute and 1439 for
                                // end_minute, so "90" shows 90 and "abc" as an end minute shows
                                // 1439.
                                if (str3 != null && (parsedMinute = StringParsing.toIntOrNull(10, str3)) != null) {
                                    minute = parsedMinute;
                                } else {
                                    minute = str2.equals("start_minute") ? 0 : 1439;
                                }
                                boolean changed2 = composer.changedInstance(changeCallback) | composer.changed(spec) | composer.changed(param);
                                Object remembered2 = composer.rememberedValue();
                                if (changed2 || remembered2 == empty) {
                                    remembered2 = new ParamChangeLambda(changeCallback, spec, param, (byte) 0);
                                    composer.updateRememberedValue(remembered2);
                                }
                                EditorControls.minutePicker(minute, 0, (ValueCallback) remembered2, composer, stringResource2);
                                // The wrap hint caption appears only under the end-minute picker.
                                if (str2.equals("end_minute")) {
                                    composer.startReplaceGroup(1498254456);
                                    String wrapHint = StringResources.stringResource(R.string.automation_editor_window_wrap_hint, composer);
                                    TextStyleSpec captionStyle = ((ThemeConfig) composer.consume(themeLocal)).typography.captionStyle;
                                    Texts.text(wrapHint, null, ((ThemeConfig) composer.consume(themeLocal)).colors.onSurfaceVariant, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle, composer, 0, 0, 131066);
                                } else {
                                    composer.startReplaceGroup(1430047760);
                                }
                                // The first end closes the hint or empty group and the second
                                // closes the minute-picker group opened above.
                                composer.end(false);
                                composer.end(false);
                            } else {
                                composer.startReplaceGroup(1430047760);
                                composer.end(false);
                                // Any other parameter gets a generic paramField with its current
                                // string, which is null if the map lacks the key, no maximum, and
                                // a label resolver.
                                String str4 = spec.type;
                                String str5 = (String) map.get(str2);
                                boolean changed3 = composer.changedInstance(changeCallback) | composer.changed(spec) | composer.changed(param);
                                Object remembered3 = composer.rememberedValue();
                                if (changed3 || remembered3 == empty) {
                                    remembered3 = new ParamChangeLambda(changeCallback, spec, param, (byte) 1);
                                    composer.updateRememberedValue(remembered3);
                                }
                                ValueCallback paramCallback = (ValueCallback) remembered3;
                                AutomationLookup lookup3 = AutomationViewModel.Companion;
                                // The reference to conditionParamLabelRes has no inputs, so it is
                                // created once on first composition and reused on every later
                                // pass.
                                Object labelResRef = composer.rememberedValue();
                                if (labelResRef == empty) {
                                    labelResRef = new MemberReference(2, lookup3, AutomationLookup.class, "conditionParamLabelRes", "conditionParamLabelRes(Ljava/lang/String;Ljava/lang/String;)I", 0, (byte) 0);
                                    composer.updateRememberedValue(labelResRef);
                                }
                                AutomationComposables.paramField(str4, param, str5, null, paramCallback, (TwoArgFunction) ((FunctionRef) labelResRef), composer, 3072, 0);
                            }
                        }
                    }
                    // Closes the replace group that wraps the whole parameter loop.
                    composer.end(false);
                    // Only the "illuminance" condition shows the live illuminance readout below
                    // its fields.
                    if (str.equals("illuminance")) {
                        composer.startReplaceGroup(1727896919);
                        AutomationComposables.illuminanceReadout(illuminance, composer, 0);
                    } else {
                        composer.startReplaceGroup(1658614678);
                    }
                    composer.end(false);
                    // Closes the column node opened at the start of this branch.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
            default:
                // Mirrors the condition branch, except that the icon comes from FeatureRegistry
                // and ACTION_ICONS, the title from actionLabelRes, and actions may add an
                // interrupts-stream caption and hide torch strength.
                ActionDefinition actionDefinition = (ActionDefinition) obj5;
                AutomationActionSpec spec2 = (AutomationActionSpec) obj4;
                Integer maxStrength = (Integer) extraValue;
                ContentScope contentScope2 = (ContentScope) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int flags2 = ((Integer) obj3).intValue();
                contentScope2.getClass();
                if (composer2.shouldExecute(flags2 & 1, (flags2 & 17) != 16)) {
                    FillModifier fillWidth2 = Sizing.FILL_WIDTH;
                    UiModifier padded2 = Paddings.padding(fillWidth2, 12.0f);
                    ColumnPolicy columnPolicy2 = Columns.measurePolicy(new SpacedArrangement(8.0f, true, new AlignLambda((byte) 3)), ContentKeys.START, composer2, 6);
                    long hash3 = composer2.compositeKeyHash;
                    int i4 = (int) ((hash3 >>> 32) ^ hash3);
                    LocalsMap locals3 = composer2.currentLocals();
                    UiModifier resolved3 = ModifierResolver.resolveModifier(composer2, padded2);
                    ComposeRoot.INSTANCE.getClass();
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    NodeSetter setMeasurePolicy2 = ContentKeys.SET_MEASURE_POLICY;
                    NodeUpdater.set(setMeasurePolicy2, composer2, columnPolicy2);
                    NodeSetter setLocals2 = ContentKeys.SET_LOCALS;
                    NodeUpdater.set(setLocals2, composer2, locals3);
                    Integer valueOf2 = Integer.valueOf(i4);
                    NodeSetter setKeyHash2 = ContentKeys.SET_KEY_HASH;
                    NodeUpdater.set(setKeyHash2, composer2, valueOf2);
                    NodeUpdater.commit(composer2);
                    NodeSetter setModifier2 = ContentKeys.SET_MODIFIER;
                    NodeUpdater.set(setModifier2, composer2, resolved3);
                    RowPolicy rowMeasurePolicy2 = RowLayouts.rowPolicy(rowArrangement, ContentKeys.CENTER, composer2, 54);
                    long hash4 = composer2.compositeKeyHash;
                    int i5 = (int) ((hash4 >>> 32) ^ hash4);
                    LocalsMap locals4 = composer2.currentLocals();
                    UiModifier resolved4 = ModifierResolver.resolveModifier(composer2, fillWidth2);
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy2, composer2, rowMeasurePolicy2);
                    NodeUpdater.set(setLocals2, composer2, locals4);
                    NodeHelpers.setKeyHash(i5, composer2, setKeyHash2, composer2);
                    NodeUpdater.set(setModifier2, composer2, resolved4);
                    AutomationIcons iconsInstance2 = AutomationIcons.INSTANCE;
                    String str6 = spec2.type;
                    str6.getClass();
                    ActionDefinition parsedAction = FeatureRegistry.findFeature(str6);
                    LookupResult iconEntry2 = parsedAction != null ? AutomationIcons.ACTION_ICONS.get(parsedAction.icon) : null;
                    if (iconEntry2 == null) {
                        iconEntry2 = AutomationIcons.FALLBACK;
                    }
                    VectorIcon icon2 = iconEntry2.icon;
                    UiModifier iconModifier2 = Sizing.size(emptyModifier, 16.0f);
                    ProvidableLocal themeLocal2 = ThemeLocals.THEME;
                    IconRenderer.Icon(icon2, null, iconModifier2, ((ThemeConfig) composer2.consume(themeLocal2)).colors.onSurfaceVariant, composer2, 432, 0);
                    Spacers.spacer(composer2, Sizing.width(emptyModifier, 8.0f));
                    AutomationLookup lookup4 = AutomationViewModel.Companion;
                    Integer labelRes2 = AutomationViewModel.actionLabelRes.get(str6);
                    String stringResource3 = StringResources.stringResource(labelRes2 != null ? labelRes2.intValue() : R.string.automation_action_unknown, composer2);
                    TextStyleSpec titleStyle2 = ((ThemeConfig) composer2.consume(themeLocal2)).typography.titleStyle;
                    long titleColor2 = ((ThemeConfig) composer2.consume(themeLocal2)).colors.onSurface;
                    Texts.text(stringResource3, new WeightModifier(1.0f, true), titleColor2, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, titleStyle2, composer2, 0, 0, 131064);
                    AutomationComposables.moveButtons(this.onMoveUp, this.onMoveDown, this.canMoveUp, this.canMoveDown, composer2, 0);
                    Buttons.iconButton(this.onDelete, null, false, null, null, EditorControls.ACTION_DELETE_CONTENT, composer2, 1572864, 62);
                    composer2.end(true);
                    // The caption is drawn in the accent color and appears only when a definition
                    // exists and its interruptsStream flag is set.
                    if (actionDefinition != null && actionDefinition.interruptsStream) {
                        composer2.startReplaceGroup(-734314584);
                        String interruptsHint = StringResources.stringResource(R.string.automation_editor_interrupts_stream, composer2);
                        TextStyleSpec captionStyle2 = ((ThemeConfig) composer2.consume(themeLocal2)).typography.captionStyle;
                        Texts.text(interruptsHint, null, ((ThemeConfig) composer2.consume(themeLocal2)).colors.accent, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, captionStyle2, composer2, 0, 0, 131066);
                    } else {
                        composer2.startReplaceGroup(-806701227);
                    }
                    composer2.end(false);
                    composer2.startReplaceGroup(1361796352);
                    for (ParamSpec param2 : actionDefinition != null ? actionDefinition.params : iterable) {
                        // The torch strength field is hidden when the device offers no adjustable levels.
                        if (str6.equals("torch") && param2.name.equals("strength")) {
                            AutomationLookup lookup5 = AutomationViewModel.Companion;
                            // A null maximum keeps the field visible; for example a maximum of 1
                            // hides strength, while 5 shows it with 5 passed on as its bound.
                            if (maxStrength != null && maxStrength.intValue() <= 1) {
                                continue;
                            }
                        }
                        String str7 = spec2.type;
                        // Is null when the spec has no value stored under this parameter name.
                        String str8 = spec2.params.get(param2.name);
                        boolean changed4 = composer2.changedInstance(changeCallback) | composer2.changed(spec2) | composer2.changed(param2);
                        Object remembered4 = composer2.rememberedValue();
                        if (changed4 || remembered4 == empty) {
                            remembered4 = new ParamChangeLambda(changeCallback, spec2, param2, (byte) 1);
                            composer2.updateRememberedValue(remembered4);
                        }
                        // Unlike condition fields, action fields receive maxStrength and no label
                        // resolver.
                        AutomationComposables.paramField(str7, param2, str8, maxStrength, (ValueCallback) remembered4, null, composer2, 0, 32);
                    }
                    composer2.end(false);
                    // Closes the column node for the action card.
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;
        }
    }
}

/*
 * Static helpers that Compose callers reach from Java: a launch wrapper, text builders for a rule
 * card, and thin wrappers over the AutomationCardUi and AutomationEditorUi composables. The
 * summarize methods turn a stored AutomationRule into the card's When, Only if and Then lines. All
 * of them label params through params, using the label maps held by the AutomationViewModel
 * companion. previewCard feeds a draft through the same three methods, so a preview reads exactly
 * as the saved card. The editor wrappers adapt callers' callback types into Kotlin lambdas that
 * return Unit, and they unwrap Composer into its inner composer.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Coroutine launch helpers: kotlinx.coroutines CoroutineScope.launch with its default arguments. */
public final class AutomationComposables {
    private AutomationComposables() {
    }

    /**
     * scope.launch(context, start, block). Bit 1 of defaults leaves the context empty and bit 2
     * starts the coroutine at once (CoroutineStart.DEFAULT), as Kotlin's default arguments do.
     */
    @SuppressWarnings("unchecked")
    public static Job launchInScope(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        // A null context or start is treated like a set default bit, so launch never receives null
        // for either.
        if ((defaults & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((defaults & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /** A label and its value in a row, in their colours (the rule card's When / Only if / Then lines). */
    public static void LabelValueRow(String label, String value, long labelColor, long valueColor, qo2 composer, int changed) {
        unnamed.ui.AutomationCardUi.labelValueRow(label, value, labelColor, valueColor, composer.composer, 0);
    }

    /** The trigger's label, with its time for a time of day, else with its params. */
    public static String summarizeTrigger(com.zenrevan.lenscast.automation.schedule.AutomationRule rule, qo2 composer) {
        String type = rule.triggerType.getId();
        String label = nw3.q(AutomationLookup.triggerLabelRes(type), composer);
        // A time-of-day trigger shows only its formatted minute of day, and its params are not
        // listed.
        if (rule.triggerType == com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind.TIME_OF_DAY) {
            return label + " " + AutomationLookup.formatMinuteOfDay(rule.minuteOfDay);
        }
        // Trigger params are looked up under "type/name" in the trigger map alone, with no by-name
        // fallback, so an unmatched param shows its raw name.
        return label + params(rule.triggerParams, type + "/", com.zenrevan.lenscast.automation.AutomationViewModel.Companion.getTriggerParams(), null, composer);
    }

    /** Each condition's label and params; with mode "any" they are joined by " / ", else by ", ". */
    public static String summarizeConditions(java.util.List conditions, String modeId, qo2 composer) {
        com.zenrevan.lenscast.automation.AutomationViewModel.Companion labels = com.zenrevan.lenscast.automation.AutomationViewModel.Companion;
        StringBuilder text = new StringBuilder();
        for (Object item : conditions) {
            com.zenrevan.lenscast.automation.schedule.AutomationConditionSpec spec = (com.zenrevan.lenscast.automation.schedule.AutomationConditionSpec) item;
            // The separator goes before every condition but the first: two conditions in mode
            // "any" read "A / B", and in any other mode they read "A, B".
            if (text.length() > 0) {
                text.append("any".equals(modeId) ? " / " : ", ");
            }
            Integer res = labels.getConditionLabels().get(spec.type);
            // A condition type with no label is shown as its raw type id rather than as an
            // unknown-label string.
            text.append(res != null ? nw3.q(res, composer) : spec.type);
            text.append(params(spec.params, spec.type + "/", labels.getConditionParams(), null, composer));
        }
        return text.toString();
    }

    /** Each action's label and params, joined by ", "; no action reads as the editor's "add an action". */
    public static String summarizeActions(com.zenrevan.lenscast.automation.schedule.AutomationRule rule, qo2 composer) {
        if (rule.actions.isEmpty()) {
            // An empty action list returns only this hint, with no params or separators.
            return nw3.q(com.zenrevan.lenscast.R.string.automation_editor_need_action, composer);
        }
        com.zenrevan.lenscast.automation.AutomationViewModel.Companion labels = com.zenrevan.lenscast.automation.AutomationViewModel.Companion;
        StringBuilder text = new StringBuilder();
        for (com.zenrevan.lenscast.automation.schedule.AutomationActionSpec spec : rule.actions) {
            if (text.length() > 0) {
                text.append(", ");
            }
            Integer res = labels.getActionLabels().get(spec.type);
            // An unlabelled action type shows the automation_action_unknown string, unlike
            // conditions, which fall back to their id.
            text.append(nw3.q(res != null ? res : com.zenrevan.lenscast.R.string.automation_action_unknown, composer));
            // Action params try the lens and siren map under "type/name" first, then the action
            // params map by the bare name.
            text.append(params(spec.params, spec.type + "/", labels.getLensAndSirenParams(), labels.getActionParams(), composer));
        }
        return text.toString();
    }

    /**
     * " (label: value, ...)" for the params, each labelled by prefix + name in keyed, else by its
     * name in byName, else by the name itself; nothing for no params.
     */
    private static String params(java.util.Map<String, String> params, String prefix, java.util.Map<String, Integer> keyed,
            java.util.Map<String, Integer> byName, qo2 composer) {
        if (params.isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder(" (");
        // Entries appear in the map's own iteration order.
        for (java.util.Map.Entry<String, String> param : params.entrySet()) {
            // After " (" the builder holds two characters, so the first entry adds no comma;
            // params {a=1, b=2} with no labels give " (a: 1, b: 2)".
            if (text.length() > 2) {
                text.append(", ");
            }
            Integer res = keyed.get(prefix + param.getKey());
            if (res == null && byName != null) {
                res = byName.get(param.getKey());
            }
            text.append(res != null ? nw3.q(res, composer) : param.getKey()).append(": ").append(param.getValue());
        }
        return text.append(")").toString();
    }

    /** A rule editor card's up and down buttons (off where the card has no neighbour that way). */
    public static void moveButtons(ValueSource onUp, ValueSource onDown, boolean canUp, boolean canDown, Composer composer, int changed) {
        // Each ValueSource's result is discarded, since the lambda only calls get and returns
        // Unit.
        unnamed.ui.AutomationEditorUi.moveButtons(() -> {
            onUp.get();
            return kotlin.Unit.INSTANCE;
        }, () -> {
            onDown.get();
            return kotlin.Unit.INSTANCE;
        }, canUp, canDown, composer.composer, 0);
    }

    /**
     * One parameter's field on a rule editor card, labelled through labelRes (a condition's) or else
     * through the action labels (keyed "type/param", then by the param alone), else by its name;
     * an unset value shows the parameter's default.
     */
    public static void paramField(String type, ParamSpec param, String value, Integer maxStrength, ValueCallback onChange,
            TwoArgFunction labelRes, Composer composer, int changed, int defaults) {
        com.zenrevan.lenscast.automation.AutomationViewModel.Companion companion = com.zenrevan.lenscast.automation.AutomationViewModel.Companion;
        // When labelRes is given it is the only lookup, even when it returns null. Without it, the
        // lens and siren map is tried under "type/name" and then the action params map by name.
        Integer res = labelRes != null ? (Integer) labelRes.invoke(type, param.name)
                : companion.getLensAndSirenParams().get(type + "/" + param.name);
        if (res == null && labelRes == null) {
            res = companion.getActionParams().get(param.name);
        }
        // A label of 0 is treated like a missing one, so the parameter's name is shown.
        String label = res != null && res != 0 ? FlowBuilder.stringResource(res, composer) : param.name;
        // A null value falls back to param.defaultValue before the field sees it, and param.type
        // is passed by its enum name.
        unnamed.ui.AutomationEditorUi.paramField(param.type.name(), param.values, value != null ? value : param.defaultValue, text -> {
            onChange.invoke(text);
            return kotlin.Unit.INSTANCE;
        }, label, composer.composer, 0);
    }

    /** The light sensor's reading under an illuminance condition. */
    public static void illuminanceReadout(IlluminanceState state, Composer composer, int changed) {
        unnamed.ui.AutomationEditorUi.illuminanceReadout(state != null ? state.lux : null, composer.composer, 0);
    }

    /** A rule editor's draft edit: the draft counts as changed (edited true) and goes to onChange. */
    public static void selectAndNotify(Function1 onChange, MutableState edited, RuleDraft draft) {
        // edited is set before onChange runs, so it already reads true if onChange reads it.
        edited.setValue(Boolean.TRUE);
        onChange.invoke(draft);
    }
    /** A rule editor section's header: icon, title in its colour, and its "n / 8" count (may be null). */
    public static void sectionHeader(Object icon, String title, long color, String counter, Composer composer, int changed,
            int defaults) {
        // The icon may be a VectorIcon, whose vector is taken, or an ImageVector itself; any other
        // type fails the cast.
        androidx.compose.ui.graphics.vector.ImageVector vector = icon instanceof VectorIcon ? ((VectorIcon) icon).vector
                : (androidx.compose.ui.graphics.vector.ImageVector) icon;
        unnamed.ui.AutomationEditorUi.sectionHeader(vector, title, color, counter, composer.composer, 0);
    }

    /** What a missed time-of-day run does (policy id) and, for "window", within how many minutes. */
    public static void timeWindowField(String policy, int minutes, ComposeFunction1 onPolicy, ComposeFunction1 onMinutes,
            Composer composer, int changed) {
        unnamed.ui.AutomationEditorUi.missedRunField(policy, minutes, id -> {
            onPolicy.invoke(id);
            return kotlin.Unit.INSTANCE;
        }, value -> {
            onMinutes.invoke(value);
            return kotlin.Unit.INSTANCE;
        }, composer.composer, 0);
    }

    /** One trigger parameter's field, labelled through labelRes (its name where that gives 0). */
    public static void triggerParamField(String type, ParamSpec param, String value, Integer maxStrength, ComposeFunction1 onChange,
            SuspendFunction2 labelRes, Composer composer, int changed, int defaults) {
        // The method references adapt the two function types to paramField's ValueCallback and
        // TwoArgFunction, so trigger fields share its labelling and default rules.
        paramField(type, param, value, maxStrength, onChange::invoke, labelRes::invoke, composer, changed, defaults);
    }

    /** The light sensor's reading under an illuminance trigger. */
    public static void sensorReading(SensorReading reading, Composer composer, int changed) {
        // A null reading shows the readout with no lux value, as illuminanceReadout does for a
        // null state.
        unnamed.ui.AutomationEditorUi.illuminanceReadout(reading != null ? reading.lux : null, composer.composer, 0);
    }

    /** The seconds a non-time rule waits before it may fire again. */
    public static void cooldownField(int seconds, ComposeFunction1 onChange, Composer composer, int changed) {
        unnamed.ui.AutomationEditorUi.numberField(seconds, value -> {
            onChange.invoke(value);
            return kotlin.Unit.INSTANCE;
        }, FlowBuilder.stringResource(com.zenrevan.lenscast.R.string.automation_editor_cooldown, composer), composer.composer, 0);
    }

    /** One condition in the condition card (AutomationEditorContent kind 0), in a card. */
    public static void conditionCard(com.zenrevan.lenscast.automation.schedule.AutomationConditionSpec spec, SensorReading reading,
            ComposeFunction1 onUpdate, ValueSource onMoveUp, ValueSource onMoveDown, ValueSource onDelete, boolean canMoveUp,
            boolean canMoveDown, Composer composer, int changed) {
        // Condition cards look up their definition by type in ConditionRegistry, and a null
        // reading becomes an IlluminanceState with a null lux rather than no state.
        card(new AutomationEditorContent(ConditionRegistry.findCondition(spec.type), spec,
                new IlluminanceState(reading != null ? reading.lux : null), onMoveUp, onMoveDown, canMoveUp, canMoveDown, onDelete,
                onUpdate::invoke), composer);
    }

    /** One action in the action card (AutomationEditorContent kind 1), in a card. */
    public static void actionCard(com.zenrevan.lenscast.automation.schedule.AutomationActionSpec spec, Integer maxTorchStrength,
            ComposeFunction1 onUpdate, ValueSource onMoveUp, ValueSource onMoveDown, ValueSource onDelete, boolean canMoveUp,
            boolean canMoveDown, Composer composer, int changed) {
        // Action cards look up their definition in FeatureRegistry and carry the torch strength
        // limit through unchanged.
        card(new AutomationEditorContent(FeatureRegistry.findFeature(spec.type), spec, onMoveUp, onMoveDown, canMoveUp, canMoveDown,
                onDelete, maxTorchStrength, onUpdate::invoke), composer);
    }

    private static void card(AutomationEditorContent content, Composer composer) {
        // The content is wrapped in a ComposerAdapter marked READABLE and is invoked with an empty
        // ContentScope, the composer and the flags it is called with.
        unnamed.ui.AutomationEditorUi.editorCard((kotlin.jvm.functions.Function2) new unnamed.ui.ComposerAdapter((kotlin.jvm.functions.Function2) (c, flags) ->
                content.invoke(new ContentScope() {
                }, c, flags), unnamed.ui.ComposerAdapter.READABLE), composer.composer, 0);
    }

    /** The rule as its card will read: the trigger, conditions and actions lines of the draft's rule. */
    public static void previewCard(RuleDraft draft, Composer composer, int changed) {
        // The draft is converted first, so the preview shows what toAutomationRule would store
        // rather than the editor's raw fields.
        com.zenrevan.lenscast.automation.schedule.AutomationRule rule = draft.toAutomationRule();
        // One qo2 wrapper is built and shared by the three summaries.
        qo2 q = qo2.of(composer.composer);
        unnamed.ui.AutomationEditorUi.rulePreview(summarizeTrigger(rule, q),
                summarizeConditions(rule.conditions, rule.conditionMode.getId(), q), summarizeActions(rule, q), composer.composer, 0);
    }
}

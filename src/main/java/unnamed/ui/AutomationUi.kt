/*
 * The automation list screen and its full-screen rule editor. AutomationRoute collects the view
 * model's rules and draws each one through AutomationRuleCard. It routes the card's enable, edit,
 * test and delete callbacks to model.handleAction, and it tracks which rule, if any, is open in
 * the editor. ruleEditor keeps a RuleDraft plus four state holders that the editor screen, the
 * discard question and the picker dialog all read and write, and it returns the finished rule
 * through onSave. picked and defaultParams build the new draft after a trigger, condition or
 * action is chosen.
 */
@file:JvmName("AutomationUi")

package unnamed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.automation.AutomationViewModel
import com.zenrevan.lenscast.automation.schedule.AutomationActionSpec
import com.zenrevan.lenscast.automation.schedule.AutomationConditionSpec
import com.zenrevan.lenscast.automation.schedule.AutomationRule
import com.zenrevan.lenscast.automation.schedule.AutomationTriggerKind
import com.zenrevan.lenscast.automation.schedule.ConditionMode
import com.zenrevan.lenscast.automation.schedule.MissedRunPolicy
import java.util.UUID
import unnamed.AutomationRuleCard
import androidx.compose.material3.Surface
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import unnamed.ComposeFunction1
import unnamed.ContentLambda2
import unnamed.DispatchingLambda2
import unnamed.EditorCloseLambda
import unnamed.MutableStateHolder
import unnamed.SensorReading
import unnamed.StateSetterLambda
import unnamed.TriggerCatalog
import unnamed.gl2
import unnamed.r11
import unnamed.AutomationViewModelFactory
import unnamed.FeatureRegistry
import unnamed.ConditionRegistry
import unnamed.RuleDraft
import unnamed.ThemeLocals
import unnamed.ValueSource

/**
 * The automation screen ("automation" route, this device): the stored rules, each in the first
 * commit's rule card (AutomationRuleCard: its switch enables the rule, its edit button opens the
 * editor, its menu tests or deletes the rule), over AutomationViewModel; the add button opens the
 * rule editor, whose save stores the rule through the view model, where the app's rule engine
 * reads it.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AutomationRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // The cast requires the application context to be MainApplication and throws otherwise.
    val app = LocalContext.current.applicationContext as MainApplication
    // The view model is scoped to this back stack entry. It lives across recompositions and
    // configuration changes and is cleared when the route is popped.
    val model: AutomationViewModel =
        viewModel(entry, null, AutomationViewModelFactory(app), entry.defaultViewModelCreationExtras)
    val rules by model.rules.collectAsState()
    // editing holds the existing rule being edited, and creating marks a new one. The editor is
    // shown while either is set.
    var editing by remember { mutableStateOf<AutomationRule?>(null) }
    var creating by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.automation_title)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.nav_back))
                    }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = { creating = true }) {
                Icon(Icons.Filled.Add, stringResource(R.string.automation_editor_new_title))
            }
        },
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Lazy list keys must be unique. A rule is keyed by its id, or by its name when the id
            // is null, so a card's remembered state follows its rule when the list reorders.
            items(rules, key = { it.id ?: it.name }) { rule ->
                val expanded = remember { StateView(mutableStateOf<Any?>(false)) }
                val id = rule.id ?: ""
                // Deleting saves the current list minus every rule with this id, and the block
                // waits on join() for that save. The same lambda is passed to the card twice.
                val delete = gl2 { model.handleAction { c -> c.saveRules(c.rules.value.filter { it.id != id }).join() }; Unit }
                // The current time is read again on every composition of this item and passed
                // beside the rule's last firing time.
                val card = AutomationRuleCard(
                    rule, rule.lastFiredAt, System.currentTimeMillis(), true,
                    { on -> model.handleAction { c -> c.saveRules(DispatchingLambda2(0, id, on as Boolean).invoke(c.rules.value) as List<AutomationRule>).join() } },
                    false, gl2 { editing = rule; Unit }, delete, expanded,
                    gl2 { model.handleAction { it.testRule(id) }; Unit }, delete,
                )
                Card(Modifier.fillMaxWidth()) {
                    Box {
                        ComposerAdapter(card, ComposerAdapter.QO2).invoke(r11(this), currentComposer, 0)
                    }
                }
            }
        }
    }
    // When both flags are cleared, ruleEditor leaves the composition and its remembered draft is
    // dropped. Reopening it starts again from the rule or from a blank draft.
    if (creating || editing != null) {
        ruleEditor(editing, onDismiss = { creating = false; editing = null }) { rule ->
            creating = false
            editing = null
            // An edited rule keeps its place in the list; a new one goes last.
            model.handleAction { c ->
                val current = c.rules.value
                // With rules [a, b, c], an edited b saves as [a, b', c]. A new rule d, which
                // already has a fresh id from ruleEditor, saves as [a, b, c, d].
                c.saveRules(if (current.any { it.id == rule.id }) current.map { if (it.id == rule.id) rule else it } else current + rule).join()
            }
        }
    }
}

/**
 * The rule editor: the editor screen (ContentLambda2 kind 0: name, enabled, trigger,
 * time and days or the trigger's params and cooldown, conditions, actions, the rule's preview, save)
 * over a rule draft, full-screen. Its states: edited (state1), the discard question (state2), the
 * open picker (state3: trigger, condition or action) and the light reading (state4). Back with unsaved
 * edits asks before it discards. Save gives the draft's rule, a new one with a fresh id.
 */
@Composable
fun ruleEditor(rule: AutomationRule?, onDismiss: () -> Unit, onSave: (AutomationRule) -> Unit) {
    // These holders are passed by reference to the editor screen, EditorCloseLambda and the
    // dialogs below. A write made in one place is therefore seen by every reader.
    val edited = remember { MutableStateHolder(false) }
    val discard = remember { MutableStateHolder(false) }
    val picker = remember { MutableStateHolder(null) }
    val reading = remember { MutableStateHolder(SensorReading(null)) }
    // The light sensor's reading, shown under an illuminance trigger and condition.
    val lux by (LocalContext.current.applicationContext as MainApplication).appLogger.limit.flow.collectAsState()
    // Each new lux value replaces the reading. A null lux stays null, and any number is converted
    // to Float.
    LaunchedEffect(lux) { reading.value = SensorReading((lux as Number?)?.toFloat()) }
    val discardShown by discard.collectAsState()
    val pickerOpen by picker.collectAsState()
    // The result is not used. Collecting it makes the editor recompose whenever the reading
    // changes.
    reading.collectAsState()
    // remember has no keys here, so the draft is built once per stay in the composition. A
    // different rule argument on a later recomposition does not reset it.
    var draft by remember {
        mutableStateOf(
            if (rule == null) {
                // A new rule starts with a time-of-day trigger at minute 480 (08:00). Its days
                // mask is 127, with bits 0 to 6 set for all seven days. It has no params,
                // conditions or actions, cooldown 0, the catch-up policy and a window of 0.
                RuleDraft(null, "", true, AutomationTriggerKind.TIME_OF_DAY.id, 8 * 60, 127, emptyMap<String, String>(), emptyList<Any>(),
                    ConditionMode.ALL.id, 0, MissedRunPolicy.CATCH_UP.id, 0, emptyList<Any>())
            } else {
                // An existing rule is copied field by field, with its trigger type, condition mode
                // and missed-run policy stored by their id strings.
                RuleDraft(rule.id, rule.name, rule.enabled, rule.triggerType.id, rule.minuteOfDay, rule.daysMask, rule.triggerParams,
                    rule.conditions, rule.conditionMode.id, rule.cooldownSeconds, rule.missedRunPolicy.id, rule.missedWindowMinutes,
                    rule.actions)
            }
        )
    }
    // Every edit from the screen replaces the whole draft. The cast throws if anything other than
    // a RuleDraft is passed.
    val onChange = ComposeFunction1 { draft = it as RuleDraft; Unit }
    val close = EditorCloseLambda(ValueSource { onDismiss(); Unit }, edited, discard, 1)
    // Saving converts the draft to a rule first. Only a rule whose id is still null goes through
    // the copy with a random UUID string. An existing rule is passed on unchanged.
    val save = ComposeFunction1 {
        val saved = (it as RuleDraft).toAutomationRule()
        // A new rule gets a fresh id (bit 1 of the copy mask is the id); the rest is the draft's.
        onSave(if (saved.id == null) AutomationRule.copy(saved, UUID.randomUUID().toString(), null, false, null, 0, 0, null, null, null, 0,
            null, 0, null, null, 0x3FFF and 1.inv()) else saved)
        Unit
    }
    // A platform dismiss (back press or outside tap) goes through close instead of onDismiss, so
    // unsaved edits can raise the discard question. usePlatformDefaultWidth = false lets the
    // Surface fill the whole screen.
    Dialog(onDismissRequest = { close.get() }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // Providing editorTheme here supplies the values that the editor cards read through
        // ThemeLocals.THEME.
        CompositionLocalProvider(ThemeLocals.THEME provides editorTheme()) {
            Surface(Modifier.fillMaxSize()) {
                // The screen lambda is rebuilt on each recomposition with the current draft and
                // the shared holders.
                val screen = ContentLambda2(edited, discard, close, draft, save, onChange, picker, reading, AutomationViewModel.torchStrengthMax)
                ComposerAdapter(screen, ComposerAdapter.READABLE).invoke(currentComposer, 0)
            }
        }
    }
    // The value is compared with true, so both null and false keep the question hidden.
    if (discardShown == true) {
        // Confirming closes the question and leaves the editor without saving. Dismissing the
        // dialog or tapping keep editing only closes the question and keeps the draft.
        AlertDialog(
            onDismissRequest = { discard.value = false },
            title = { Text(stringResource(R.string.automation_editor_discard_title)) },
            confirmButton = { TextButton(onClick = { discard.value = false; onDismiss() }) { Text(stringResource(R.string.automation_editor_discard)) } },
            dismissButton = { TextButton(onClick = { discard.value = false }) { Text(stringResource(R.string.automation_editor_keep_editing)) } },
        )
    }
    if (pickerOpen != null) {
        // Any open value other than TRIGGER and CONDITION shows the action list.
        val (title, labels) = when (pickerOpen) {
            StateSetterLambda.TRIGGER -> R.string.automation_editor_trigger_title to AutomationViewModel.triggerLabels
            StateSetterLambda.CONDITION -> R.string.automation_editor_add_condition to AutomationViewModel.conditionLabels
            else -> R.string.automation_editor_add_action to AutomationViewModel.actionLabels
        }
        AlertDialog(
            onDismissRequest = { picker.value = null },
            title = { Text(stringResource(title)) },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    for ((key, label) in labels) {
                        // A pick closes the picker and marks the draft as edited, so a later back
                        // press asks first. It then applies picked to the current draft.
                        TextButton(onClick = {
                            picker.value = null
                            edited.value = true
                            draft = picked(draft, pickerOpen as String, key)
                        }, Modifier.fillMaxWidth()) { Text(stringResource(label)) }
                    }
                }
            },
            confirmButton = { TextButton(onClick = { picker.value = null }) { Text(stringResource(R.string.companion_cancel)) } },
        )
    }
}

/**
 * The draft after a pick: a trigger replaces the trigger (its params at their defaults); a condition
 * or an action is added with its params' defaults (the ConditionRegistry's, the FeatureRegistry's).
 */
private fun picked(draft: RuleDraft, picker: String, key: String): RuleDraft = when (picker) {
    // The old trigger params are replaced, not merged. Only params with a non-null default are
    // kept, keyed by name, and an unknown trigger key gets an empty map.
    StateSetterLambda.TRIGGER -> RuleDraft.copy(draft, null, false, key, 0, 0,
        TriggerCatalog.find(key)?.params.orEmpty().filter { it.defaultValue != null }.associate { it.name to it.defaultValue!! },
        null, null, 0, null, 0, null, 8190 and (0x8 or 0x40).inv())
    StateSetterLambda.CONDITION -> {
        // Condition params keep every non-null default, including optional params and empty
        // strings. defaultParams drops both for actions.
        val params = ConditionRegistry.findCondition(key)?.params.orEmpty().filter { it.defaultValue != null }
            .associate { it.name to it.defaultValue!! }
        // A new list is built, so the previous draft's conditions list is not modified, and the
        // new condition goes last. Actions below are handled the same way.
        RuleDraft.copy(draft, null, false, null, 0, 0, null, ArrayList(draft.conditions).apply { add(AutomationConditionSpec(key, params)) },
            null, 0, null, 0, null, 8063)
    }
    else -> RuleDraft.copy(draft, null, false, null, 0, 0, null, null, null, 0, null, 0,
        ArrayList(draft.actions).apply { add(AutomationActionSpec(key, defaultParams(key))) }, 4095)
}

/** The action's params that have a default and are not optional, as the FeatureRegistry gives them. */
private fun defaultParams(type: String): Map<String, String> =
    FeatureRegistry.findFeature(type)?.params.orEmpty()
        .filter { !it.optional && !it.defaultValue.isNullOrEmpty() }
        .associate { it.name to it.defaultValue!! }

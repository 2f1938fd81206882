@file:JvmName("AutomationUi")

package unnamed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.ExperimentalLayoutApi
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
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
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
import unnamed.gl2
import unnamed.il2
import unnamed.r11
import unnamed.AutomationViewModelFactory
import unnamed.FeatureRegistry
import unnamed.AutomationEditorContent
import unnamed.AutomationSpecEditor
import unnamed.ConditionRegistry
import unnamed.ContentScope
import unnamed.IlluminanceState
import unnamed.RuleDraft
import unnamed.ThemeLocals
import unnamed.ValueCallback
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
    val app = LocalContext.current.applicationContext as MainApplication
    val model: AutomationViewModel =
        viewModel(entry, null, AutomationViewModelFactory(app), entry.defaultViewModelCreationExtras)
    val rules by model.rules.collectAsState()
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
            items(rules, key = { it.id ?: it.name }) { rule ->
                val expanded = remember { StateView(mutableStateOf<Any?>(false)) }
                val id = rule.id ?: ""
                val delete = gl2 { model.handleAction { c -> c.saveRules(c.rules.value.filter { it.id != id }).join() }; Unit }
                val card = AutomationRuleCard(
                    rule, rule.lastFiredAt, System.currentTimeMillis(), true,
                    il2 { on ->
                        // Every property but enabled (bit 2) is kept.
                        model.handleAction { c ->
                            c.saveRules(c.rules.value.map {
                                if (it.id == id) AutomationRule.copy(it, null, null, on as Boolean, null, 0, 0, null, null, null, 0, null, 0, null, null, 0x3FFB) else it
                            }).join()
                        }
                    },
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
    if (creating || editing != null) {
        ruleEditor(editing, onDismiss = { creating = false; editing = null }) { rule ->
            creating = false
            editing = null
            // An edited rule keeps its place in the list; a new one goes last.
            model.handleAction { c ->
                val current = c.rules.value
                c.saveRules(if (current.any { it.id == rule.id }) current.map { if (it.id == rule.id) rule else it } else current + rule).join()
            }
        }
    }
}

/**
 * The rule editor: the rule's name, its trigger (with the time for a time-of-day trigger, every
 * day), its conditions and its actions, each in the first commit's condition or action card
 * (AutomationEditorContent); a chip adds a condition or an action with its default params (the
 * ConditionRegistry's, the FeatureRegistry's). The first commit's editor screen
 * (ContentLambda2 kind 0) does not compile yet, so name, trigger and time stay a plain form. Save
 * needs an action; it gives the rule, a new one with a fresh id and every day; an edited rule keeps
 * its days, conditions and the rest.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ruleEditor(rule: AutomationRule?, onDismiss: () -> Unit, onSave: (AutomationRule) -> Unit) {
    var name by remember { mutableStateOf(rule?.name ?: "") }
    var trigger by remember { mutableStateOf(rule?.triggerType ?: AutomationTriggerKind.TIME_OF_DAY) }
    var time by remember { mutableStateOf(rule?.let { "%02d:%02d".format(it.minuteOfDay / 60, it.minuteOfDay % 60) } ?: "08:00") }
    // The actions stand in a rule draft, which the first commit's action cards and their
    // AutomationSpecEditor edit.
    var draft by remember {
        mutableStateOf(RuleDraft(rule?.id, "", true, "", 0, 127, emptyMap<String, String>(), rule?.conditions.orEmpty(), "", 0, "", 0,
            rule?.actions.orEmpty()))
    }
    val edited = remember { StateView(mutableStateOf<Any?>(false)) }
    val onDraft = il2 { draft = it as RuleDraft; Unit }
    val minute = time.split(":").takeIf { it.size == 2 }?.let { (h, m) ->
        val hour = h.trim().toIntOrNull()
        val min = m.trim().toIntOrNull()
        if (hour != null && min != null && hour in 0..23 && min in 0..59) hour * 60 + min else null
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(if (rule == null) R.string.automation_editor_new_title else R.string.automation_editor_edit_title)) },
        text = {
            Column(Modifier.verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedTextField(name, { name = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.companion_name)) })
                Text(stringResource(R.string.automation_editor_trigger_title), style = MaterialTheme.typography.titleSmall)
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((key, label) in AutomationViewModel.triggerLabels) {
                        val kind = AutomationTriggerKind.valueOf(key.uppercase())
                        FilterChip(trigger == kind, { trigger = kind }, { Text(stringResource(label)) })
                    }
                }
                if (trigger == AutomationTriggerKind.TIME_OF_DAY) {
                    OutlinedTextField(time, { time = it }, Modifier.fillMaxWidth(), label = { Text(stringResource(R.string.automation_editor_time_label)) })
                }
                Text(stringResource(R.string.automation_editor_conditions_title), style = MaterialTheme.typography.titleSmall)
                // The conditions, each in the first commit's condition card (AutomationEditorContent
                // kind 0), edited through AutomationSpecEditor kinds 0 to 2 like the actions below.
                val conditions = draft.conditions
                conditions.forEachIndexed { i, spec ->
                    spec as AutomationConditionSpec
                    val edit = { kind: Int -> ValueSource { AutomationSpecEditor(draft, i, onDraft, edited, kind.toByte()).a() } }
                    val card = AutomationEditorContent(
                        ConditionRegistry.findCondition(spec.type), spec, IlluminanceState(null), edit(1), edit(2), i > 0,
                        i < conditions.size - 1, edit(0),
                        object : ValueCallback {
                            override fun invoke(p1: Any?): Any? {
                                onDraft(RuleDraft.copy(draft, null, false, null, 0, 0, null,
                                    ArrayList(draft.conditions).apply { set(i, p1) }, null, 0, null, 0, null, 8063))
                                return Unit
                            }
                        },
                    )
                    Card(Modifier.fillMaxWidth()) {
                        CompositionLocalProvider(ThemeLocals.THEME provides editorTheme()) {
                            ComposerAdapter(card, ComposerAdapter.READABLE).invoke(object : ContentScope {}, currentComposer, 0)
                        }
                    }
                }
                // A chip adds that condition with its params' defaults (at most 8 conditions).
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((key, label) in AutomationViewModel.conditionLabels) {
                        FilterChip(conditions.any { (it as AutomationConditionSpec).type == key }, {
                            val definition = ConditionRegistry.findCondition(key)
                            if (conditions.size < 8 && definition != null) {
                                val params = definition.params.filter { it.defaultValue != null }.associate { it.name to it.defaultValue!! }
                                onDraft(RuleDraft.copy(draft, null, false, null, 0, 0, null,
                                    ArrayList(conditions).apply { add(AutomationConditionSpec(key, params)) }, null, 0, null, 0, null, 8063))
                            }
                        }, { Text(stringResource(label)) })
                    }
                }
                Text(stringResource(R.string.automation_editor_actions_title), style = MaterialTheme.typography.titleSmall)
                // The actions, each in the first commit's action card (AutomationEditorContent:
                // its params, move up/down and delete, through AutomationSpecEditor on the draft).
                val actions = draft.actions
                actions.forEachIndexed { i, spec ->
                    spec as AutomationActionSpec
                    val edit = { kind: Int -> ValueSource { AutomationSpecEditor(draft, i, onDraft, edited, kind.toByte()).a() } }
                    val card = AutomationEditorContent(
                        FeatureRegistry.findFeature(spec.type), spec, edit(4), edit(5), i > 0, i < actions.size - 1, edit(3),
                        AutomationViewModel.torchStrengthMax,
                        object : ValueCallback {
                            override fun invoke(p1: Any?): Any? {
                                onDraft(RuleDraft.copy(draft, null, false, null, 0, 0, null, null, null, 0, null, 0,
                                    ArrayList(draft.actions).apply { set(i, p1) }, 4095))
                                return Unit
                            }
                        },
                    )
                    Card(Modifier.fillMaxWidth()) {
                        CompositionLocalProvider(ThemeLocals.THEME provides editorTheme()) {
                            ComposerAdapter(card, ComposerAdapter.READABLE).invoke(object : ContentScope {}, currentComposer, 0)
                        }
                    }
                }
                // A chip adds that action with its default params (at most 8 actions).
                FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    for ((key, label) in AutomationViewModel.actionLabels) {
                        FilterChip(actions.any { (it as AutomationActionSpec).type == key }, {
                            if (actions.size < 8) {
                                onDraft(RuleDraft.copy(draft, null, false, null, 0, 0, null, null, null, 0, null, 0,
                                    ArrayList(actions).apply { add(AutomationActionSpec(key, defaultParams(key))) }, 4095))
                            }
                        }, { Text(stringResource(label)) })
                    }
                }
                if (actions.isEmpty()) {
                    Text(stringResource(R.string.automation_editor_need_action), color = MaterialTheme.colorScheme.error)
                }
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    val actions = draft.actions
                    val base = rule ?: AutomationRule(UUID.randomUUID().toString(), "", true, trigger, 0, 127, emptyMap<String, String>(),
                        emptyList<Any>(), ConditionMode.ALL, 0, MissedRunPolicy.CATCH_UP, 0, emptyList<Any>(), null)
                    // Name, trigger, time, conditions and actions are set; the rest is kept (bits 0x3FFF less those).
                    onSave(AutomationRule.copy(base, null, name.trim(), false, trigger, minute ?: 0, 0, null, draft.conditions, null, 0,
                        null, 0, actions, null, 0x3FFF and (0x2 or 0x8 or 0x10 or 0x80 or 0x1000).inv()))
                },
                enabled = draft.actions.isNotEmpty() && (trigger != AutomationTriggerKind.TIME_OF_DAY || minute != null),
            ) { Text(stringResource(R.string.companion_save)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.companion_cancel)) } },
    )
}

/** The action's params that have a default and are not optional, as the FeatureRegistry gives them. */
private fun defaultParams(type: String): Map<String, String> =
    FeatureRegistry.findFeature(type)?.params.orEmpty()
        .filter { !it.optional && !it.defaultValue.isNullOrEmpty() }
        .associate { it.name to it.defaultValue!! }

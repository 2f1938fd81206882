/*
 * Wires the detection settings screen to the app's settings repository. DetectionSettingsRoute
 * gets SettingsViewModel through the app factory, points the repository at the detection model
 * store and refreshes its status once. It then turns every setting into a State holder, from
 * either a detection StateFlow or a store setting, and passes them in a fixed order to
 * DetectionSettingsContent, drawn inside a scrolling column. The functions after it are row
 * composables with untyped callbacks. Each passes the user's new value, index or name to its
 * callback and leaves the change itself to the caller.
 */
@file:JvmName("DetectionSettingsUi")

package unnamed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.settings.SettingsViewModel
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import unnamed.AppViewModelFactory
import unnamed.DetectionModelStore
import unnamed.DetectionSettingsContent
import unnamed.MotionSync
import unnamed.PushAvailability
import unnamed.SettingsStore
import unnamed.SoundClassification
import unnamed.SoundSync

/**
 * The detection settings screen ("detection-settings" route) of this device:
 * DetectionSettingsContent over SettingsViewModel's detection settings, each a state that follows
 * the app's settings store; its info button opens the detection event log. Below, the rows that
 * content draws (switch, slider, day picker, class pickers, status rows, endpoint field).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetectionSettingsRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // The cast assumes the app's own Application class, which supplies every dependency the
    // factory below needs.
    val app = LocalContext.current.applicationContext as MainApplication
    // With a null key the view model is found by its class within this back-stack entry.
    val model: SettingsViewModel = viewModel(entry, null,
        AppViewModelFactory(app.settingsRepository(), app.dataStore(), app.cameraController(), app.backupManagerLazy.value, app.authManagerLazy.value),
        entry.defaultViewModelCreationExtras)
    val repository = model.settingsRepository
    // Runs once per model. The store is assigned before refreshModelStatus is called, so the
    // refresh runs with it in place; the cast fails if the lazy value is not a
    // DetectionModelStore.
    LaunchedEffect(model) {
        repository.modelStore = app.modelStoreLazy.value as DetectionModelStore
        repository.refreshModelStatus()
    }
    val d = repository.detection
    // The helpers are composables so that each collectAsState stays tied to this screen's
    // composition.
    @Composable fun <T> held(flow: StateFlow<T>) = StateView(flow.collectAsState())
    // remember(setting) keeps one flow per setting; a new flow on each recomposition would make
    // collectAsState restart its collection.
    @Composable fun <T> stored(setting: SettingsStore.Setting<T>) = held(remember(setting) { repository.state(setting) })
    // The mapped flow is not a StateFlow, so an initial value is parsed from the store's current
    // string, letting the first frame show the saved classes without waiting for an emission.
    @Composable fun classes(setting: SettingsStore.Setting<String>) =
        StateView(remember(setting) { repository.state(setting).map { SoundClassification.classes(it) } }.collectAsState(SoundClassification.classes(repository.settingsStore.get(setting))))
    // The arguments are positional and must stay in the constructor's order; two holders of the
    // same type swapped would still compile but bind the wrong settings.
    val content = DetectionSettingsContent(
        model, { navController.navigate("detection-events"); kotlin.Unit }, held(d.scheduleDays.state),
        classes(SoundClassification.ALLOWED_CLASSES), classes(SoundClassification.TRIGGER_CLASSES),
        stored(MotionSync.ENABLED), stored(MotionSync.SENSITIVITY_PERCENT), stored(MotionSync.COOLDOWN_SECONDS),
        held(d.recordOnMotion.state), held(d.recordingDurationSeconds.state), held(d.scheduleEnabled.state),
        held(d.scheduleStartMinute.state), held(d.scheduleEndMinute.state),
        stored(SoundSync.ENABLED), stored(SoundSync.THRESHOLD_PERCENT), stored(SoundSync.ADAPTIVE_NOISE_FLOOR), stored(SoundSync.COOLDOWN_SECONDS),
        held(d.recordOnSound.state), stored(SoundClassification.ENABLED), stored(SoundClassification.CONFIDENCE_PERCENT),
        stored(SoundClassification.TRIGGER_ENABLED),
        // No sound classifier is built into this app, so its status row is not drawn.
        remember { StateView(mutableStateOf<Any?>(null)) },
        held(d.notificationsEnabled.state), held(d.quietHoursEnabled.state), held(d.quietHoursStart.state), held(d.quietHoursEnd.state),
        stored(SettingsStore.TAMPER_DETECTION_ENABLED), stored(SettingsStore.PUSH_ENABLED), stored(SettingsStore.UNIFIED_PUSH_ENABLED),
        // The app sends its own web push and UnifiedPush alerts, so the endpoint field is always offered.
        remember { StateView(mutableStateOf<Any?>(PushAvailability(true))) }, stored(SettingsStore.PUSH_VAPID_SUBJECT),
        held(d.mlEnabled.state), held(d.minScorePercent.state), held(d.includePersons.state), held(d.includePets.state),
        held(d.includeVehicles.state), held(repository.modelStatus),
    )
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.automation_group_detection)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            // The content draws into a column that scrolls and pads its sides by 16 dp inside the
            // scaffold's insets.
            ComposerAdapter(content, ComposerAdapter.QO2).invoke(currentComposer, 0)
        }
    }
}

/** A title with a switch; the whole row toggles. */
@Composable
fun switchRow(title: String, checked: Boolean, onChange: Function1<Any?, Any?>) {
    // The row is toggleable and the switch has no click handler, so a tap anywhere flips the value
    // once, accessibility sees a single switch, and onChange gets the new Boolean.
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = { onChange.invoke(it) }).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(title, Modifier.weight(1f))
        Switch(checked = checked, onCheckedChange = null)
    }
}

/** A title with the value and a slider over the range (steps: the stops between its ends); each move is written. */
@Composable
fun sliderRow(title: String, value: Float, start: Float, end: Float, steps: Int, onChange: Function1<Any?, Any?>) {
    Column(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        // toInt truncates, so a value of 42.7 shows as 42.
        Text("$title: ${value.toInt()}")
        // steps counts the stops between the ends: a range of 0 to 100 with steps 9 gives 11
        // positions, 10 apart.
        Slider(value = value, onValueChange = { onChange.invoke(it) }, valueRange = start..end, steps = steps)
    }
}

/** The armed days: a chip a day (Monday first), on when the mask holds its bit; a tap hands on the day's index. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun daysPicker(title: String, mask: Int, onToggle: Function1<Any?, Any?>) {
    Text(title, Modifier.padding(top = 8.dp))
    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Index 0 is Monday, following java.time's DayOfWeek order, so mask 5 (binary 101) selects
        // Monday and Wednesday. The tap passes only the index, and flipping the bit is left to
        // onToggle.
        DayOfWeek.entries.forEachIndexed { index, day ->
            FilterChip(
                selected = mask and (1 shl index) != 0,
                onClick = { onToggle.invoke(index) },
                label = { Text(day.getDisplayName(TextStyle.SHORT, Locale.getDefault())) },
            )
        }
    }
}

/** The chosen class names as chips (a tap drops one) and a field whose Done adds the typed name. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun classesPicker(label: String, classes: Set<*>, onToggle: Function1<Any?, Any?>) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Every chip is shown as selected, and each passes its name as a string.
        classes.forEach { name -> FilterChip(selected = true, onClick = { onToggle.invoke(name.toString()) }, label = { Text(name.toString()) }) }
    }
    // The typed text lives only in this composition.
    var text by remember { mutableStateOf("") }
    // On Done the text is trimmed, so "  dog " becomes "dog". A blank name or one already chosen
    // (compared as strings) is dropped, and the field empties either way.
    OutlinedTextField(
        value = text,
        onValueChange = { text = it },
        label = { Text(label) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = {
            val name = text.trim()
            if (name.isNotEmpty() && name !in classes.map { it.toString() }) onToggle.invoke(name)
            text = ""
        }),
        modifier = Modifier.fillMaxWidth(),
    )
}

/** A status line with an optional button, labelled by ComposeScreenLambda's kind (button). */
@Composable
fun statusRow(text: String?, button: Int?, onClick: Function0<Any?>) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // A null text draws an empty line, which still pushes any button to the row's end.
        Text(text ?: "", Modifier.weight(1f))
        // No button is drawn when button is null; otherwise its label comes from buttonLabel for
        // that value.
        if (button != null) TextButton(onClick = { onClick.invoke() }) { buttonLabel(button) }
    }
}

/** An outlined text field as the detection settings call it (value, change, label, supporting text, error). */
@Composable
fun textField(value: String, onChange: Function1<Any?, Any?>, modifier: Modifier, label: (@Composable () -> Unit)?,
        supportingText: (@Composable () -> Unit)?, isError: Boolean, singleLine: Boolean) {
    // Passes every argument straight through, turning the field's typed callback into the untyped
    // one.
    OutlinedTextField(value = value, onValueChange = { onChange.invoke(it) }, modifier = modifier, label = label,
        supportingText = supportingText, isError = isError, singleLine = singleLine)
}

/** The web push subject field's label and its hint when it is neither https:// nor mailto:. */
@JvmField
val endpointLabel: @Composable () -> Unit = { Text(stringResource(R.string.detection_push)) }

/**
 * A fixed literal rather than a string resource, so the hint reads the same in every locale.
 */
@JvmField
val endpointHint: @Composable () -> Unit = { Text("https:// | mailto:") }


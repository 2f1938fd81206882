/*
 * Provides the capture screen's Compose parts, which Java sees as static functions of the
 * CaptureUi class. CaptureRoute builds a back callback and calls CaptureScreenKt.captureScreen
 * with the composer passed in through yj0.of; the scaffold, top bar and body are the pieces that
 * screen uses. The body reads the view model's interval flag and the untyped states it is given,
 * and keeps an elapsed-time counter running while recording. It composes CaptureQuickActions and
 * CaptureSettingsContent through ComposerAdapter so each receives the composer form it expects.
 * The picker dialog, dropdown row and button wrappers serve those options.
 */
@file:JvmName("CaptureUi")

package unnamed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.CaptureViewModel
import unnamed.CaptureSettingsContent
import unnamed.IntervalCaptureUpdater
import unnamed.p04
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.model.IntervalCaptureConfig
import java.util.Calendar
import kotlinx.coroutines.delay
import unnamed.CaptureQuickActions
import unnamed.CaptureScreenKt
import unnamed.in1
import unnamed.yj0

/**
 * The capture screen ("capture" route) of this device: CaptureScreenKt.captureScreen
 * (its view model, the recording start's labels, the scaffold) with back popping the route.
 */
@Composable
fun CaptureRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // remember is keyed on navController, so recompositions hand captureScreen the same callback
    // object, and a new controller gets a new one.
    val onBack = remember(navController) { in1 { navController.popBackStack() } }
    // captureScreen is called as a plain function, so the running composer is passed explicitly
    // through yj0.of(currentComposer).
    CaptureScreenKt.captureScreen(onBack, yj0.of(currentComposer), 0)
}

@Composable
fun captureScaffold(topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    // Scaffold gives its content the padding that its top bar takes up. captureBody applies that
    // padding first so its content is not drawn under the bar.
    Scaffold(topBar = topBar, content = content)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun captureTopBar(onBack: in1) {
    TopAppBar(
        title = { Text("Capture") },
        navigationIcon = {
            IconButton(onClick = { onBack.a() }) {
                // The title is a fixed string, while the back icon's description comes from
                // resources. onBack is the callback that CaptureRoute remembered.
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
            }
        },
    )
}

/**
 * The capture screen's body: quick capture (CaptureQuickActions), the
 * interval, and the recording options with the recording's start (now, or at the time set) or, while
 * one runs, its time and stop (CaptureSettingsContent, kind 0).
 */
@Composable
fun captureBody(
    padding: PaddingValues,
    model: CaptureViewModel,
    uiState: MutableState<Any?>,
    recordingConfigState: MutableState<Any?>,
    startLabel: String,
    settingsState: MutableState<Any?>,
    actionLabel: String,
    startInfo: p04,
) {
    // Only the Boolean true counts as recording; null or any other value in this untyped state
    // reads as not recording.
    val recording = uiState.value == true
    // The cast throws unless the settings state already holds an IntervalCaptureConfig, so that
    // state must be set before the body first composes.
    val interval = settingsState.value as IntervalCaptureConfig
    // collectAsState recomposes the body whenever the repository's flag changes. The slider below
    // is locked while the flag is true.
    val intervalRunning = model.repository.intervalRunning.collectAsState().value
    // The cast throws unless the application object is a MainApplication. Its clockHolder goes to
    // CaptureSettingsContent as recorder.
    val recorder = (LocalContext.current.applicationContext as MainApplication).clockHolder
    // The counter is remembered so it survives recompositions. It is not reset when recording
    // stops, so it keeps its last value until the next run's first tick.
    val elapsed = remember { mutableLongStateOf(0L) }
    if (recording) {
        // The effect exists only while recording is true. When recording turns false the effect
        // leaves the composition and its loop is cancelled; when it turns true again, a new effect
        // starts with a new start time. The Unit key keeps other recompositions from restarting
        // it.
        LaunchedEffect(Unit) {
            // Time is counted from the moment the effect starts, so leaving and reopening the
            // screen during a recording starts again from 0.
            val start = System.currentTimeMillis()
            while (true) {
                // Each tick stores the milliseconds since start, for example about 3000 at the
                // fourth tick. The one-second delay sets the update rate, and the loop ends there
                // when the effect is cancelled.
                elapsed.longValue = System.currentTimeMillis() - start
                delay(1000L)
            }
        }
    }
    // The scaffold insets apply first, then 16 dp of margin, and scrolling sits inside both, so
    // the margins stay fixed while the content scrolls.
    Column(
        Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.capture_section_quick), style = MaterialTheme.typography.titleMedium)
        // The quick actions row: Take photo, and the interval capture's start/stop.
        val intervalActive = StateView(model.repository.intervalRunning.collectAsState())
        // CaptureQuickActions is run through ComposerAdapter with kind YJ0, so it receives the
        // composer in yj0 form. It gets the interval flag, collected here a second time, wrapped
        // in StateView.
        ComposerAdapter(CaptureQuickActions(model, intervalActive), ComposerAdapter.YJ0).invoke(currentComposer, 0)
        Text(stringResource(R.string.capture_section_interval), style = MaterialTheme.typography.titleMedium)
        // The label shows whole seconds, such as 90 s. It follows each slider move because the
        // settings state is read above.
        Text(stringResource(R.string.capture_repeat_interval) + ": " + interval.intervalSeconds + " s")
        // The range is 1 to 3600 seconds with no steps, so the slider yields fractional values.
        // Each change builds a new IntervalCaptureUpdater with kind 0 and hands the raw Float to
        // its b.
        Slider(
            value = interval.intervalSeconds.toFloat(),
            onValueChange = { IntervalCaptureUpdater(model, settingsState, 0).b(it) },
            valueRange = 1f..3600f,
            enabled = !intervalRunning,
        )
        // The options receive the recording state, the elapsed counter wrapped in StateView and
        // both labels.
        val options = CaptureSettingsContent(model, recordingConfigState, recorder, startInfo, startLabel,
            uiState, StateView(elapsed), actionLabel)
        // Kind QO2 hands this block the composer in qo2 form.
        ComposerAdapter(options, ComposerAdapter.QO2).invoke(currentComposer, 0)
    }
}

/** The recording start's picker: a time of day (initially initial's, or now); OK hands on its hour and minute. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun pickerDialog(initial: Long?, onResult: Function2<Any?, Any?, Any?>, onDismiss: Function0<Any?>) {
    // Calendar.getInstance() uses the device's time zone, so the picker starts at initial's local
    // hour and minute, or at the current time when initial is null.
    val at = Calendar.getInstance()
    if (initial != null) at.timeInMillis = initial
    // The clock is always 24-hour, regardless of the device setting. The state is remembered, so a
    // later change to initial does not move a picker that is already shown.
    val state = rememberTimePickerState(at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE), is24Hour = true)
    // OK passes the hour (0 to 23) and the minute to onResult as boxed Ints and does not call
    // onDismiss itself. Tapping outside the dialog and the dismiss button both call onDismiss.
    AlertDialog(
        onDismissRequest = { onDismiss.invoke() },
        confirmButton = {
            TextButton(onClick = { onResult.invoke(state.hour, state.minute) }) { buttonLabel(10) }
        },
        dismissButton = { TextButton(onClick = { onDismiss.invoke() }) { buttonLabel(11) } },
        text = { TimePicker(state) },
    )
}

/** A title with the selected option; a tap opens the options, and a pick hands it on. */
@Composable
fun dropdownRow(title: String, options: List<*>, selected: String, onChange: Function1<Any?, Any?>, enabled: Boolean) {
    // Each dropdownRow keeps its own open flag, which survives recompositions.
    var open by remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(title, Modifier.weight(1f))
        Box {
            // When enabled is false the button ignores taps, so the menu cannot be opened.
            TextButton(onClick = { open = true }, enabled = enabled) { Text(selected) }
            DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
                // Each option is shown by its toString(). selected is only the button's text and
                // is never compared with the options, so no entry in the menu is marked.
                for (option in options) {
                    // The menu closes first, then the option object itself, not its text, goes to
                    // onChange.
                    DropdownMenuItem(text = { Text(option.toString()) }, onClick = {
                        open = false
                        onChange.invoke(option)
                    })
                }
            }
        }
    }
}

/** A button's text. */
@Composable
fun captureText(text: String) {
    Text(text)
}

/** The icon that clears the recording's start time. */
@JvmField
val clearStartIcon: @Composable () -> Unit = { Icon(Icons.Filled.Clear, stringResource(R.string.capture_cancel)) }

/** Material3's OutlinedButton with the capture screen's arguments (colors null: the theme's). */
@Composable
fun captureOutlinedButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: ButtonColors?, content: @Composable RowScope.() -> Unit) {
    // Arguments after enabled are passed by name because OutlinedButton puts shape before colors.
    OutlinedButton(onClick, ModifierView.unwrap(modifier), enabled, colors = colors ?: ButtonDefaults.outlinedButtonColors(), content = content)
}

/** Material3's Button with the capture screen's arguments (colors null: the theme's). */
@Composable
fun captureButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: ButtonColors?, content: @Composable RowScope.() -> Unit) {
    // This is the filled counterpart of captureOutlinedButton, with the same named arguments and
    // its default colours from ButtonDefaults.buttonColors().
    Button(onClick, ModifierView.unwrap(modifier), enabled, colors = colors ?: ButtonDefaults.buttonColors(), content = content)
}

/**
 * Only the container colour is set; the content and disabled colours keep ButtonDefaults' theme
 * values.
 */
@Composable
fun buttonColors(containerColor: Long): ButtonColors = ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))

/** The theme's button colours from its primary and onPrimary colours (disabled: the usual 12 % and 38 %). */
fun defaultButtonColors(primary: Long, onPrimary: Long): ButtonColors {
    val container = Color(primary.toULong())
    val content = Color(onPrimary.toULong())
    // ButtonColors takes the container, content, disabled container and disabled content colours,
    // in that order. Both disabled colours come from onPrimary, so an opaque white onPrimary gives
    // white at 0.12 alpha behind white text at 0.38 alpha.
    return ButtonColors(container, content, content.copy(alpha = 0.12f), content.copy(alpha = 0.38f))
}

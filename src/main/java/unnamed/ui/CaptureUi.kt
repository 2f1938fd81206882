@file:JvmName("CaptureUi")

package unnamed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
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
import androidx.compose.material3.Switch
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
import com.zenrevan.lenscast.capture.model.RecordingConfig
import java.util.Calendar
import kotlinx.coroutines.delay
import unnamed.CaptureQuickActions
import unnamed.CaptureScreenKt
import unnamed.CaptureViewModel
import unnamed.in1
import unnamed.vv2
import unnamed.yj0

/**
 * The capture screen ("capture" route) of this device: the first commit's CaptureScreenKt.captureScreen
 * (its view model, the recording start's labels, the scaffold) with back popping the route.
 */
@Composable
fun CaptureRoute(entry: NavBackStackEntry, navController: NavHostController) {
    val onBack = remember(navController) { in1 { navController.popBackStack() } }
    CaptureScreenKt.captureScreen(onBack, yj0.of(currentComposer), 0)
}

@Composable
fun captureScaffold(topBar: @Composable () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(topBar = topBar, content = content)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun captureTopBar(onBack: in1) {
    TopAppBar(
        title = { Text("Capture") },
        navigationIcon = {
            IconButton(onClick = { onBack.a() }) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
            }
        },
    )
}

/**
 * The capture screen's body: quick capture (the first commit's row, CaptureQuickActions), the
 * interval, the recording settings and the recording's start (now, or at the time set) or, while one
 * runs, its time and stop.
 */
@Composable
fun captureBody(
    padding: PaddingValues,
    model: CaptureViewModel,
    uiState: vv2,
    recordingConfigState: vv2,
    startLabel: String,
    settingsState: vv2,
    actionLabel: String,
) {
    val recording = uiState.value == true
    val config = recordingConfigState.value as RecordingConfig
    val interval = settingsState.value as IntervalCaptureConfig
    val intervalRunning = model.intervalRunning.collectAsState().value
    var picking by remember { mutableStateOf(false) }
    Column(
        Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(stringResource(R.string.capture_section_quick), style = MaterialTheme.typography.titleMedium)
        // The first commit's quick actions row: Take photo, and the interval capture's start/stop.
        val intervalActive = StateView(model.intervalRunning.collectAsState())
        ComposerAdapter(CaptureQuickActions(model, intervalActive), ComposerAdapter.YJ0).invoke(currentComposer, 0)
        Text(stringResource(R.string.capture_section_interval), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.capture_repeat_interval) + ": " + interval.intervalSeconds + " s")
        Slider(
            value = interval.intervalSeconds.toFloat(),
            onValueChange = { model.updateIntervalConfig(IntervalCaptureConfig.copy(interval, it.toLong(), 0, null, 6)) },
            valueRange = 1f..3600f,
            enabled = !intervalRunning,
        )
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.capture_include_audio), Modifier.weight(1f))
            Switch(config.includeAudio, { model.updateRecordingConfig(RecordingConfig.copy(config, 0L, 0L, null, it, null, null, 0x37)) })
        }
        Text(stringResource(R.string.capture_duration) + ": " + config.durationSeconds + " s")
        Slider(
            value = config.durationSeconds.toFloat(),
            onValueChange = { model.updateRecordingConfig(RecordingConfig.copy(config, it.toLong(), 0L, null, false, null, null, 0x3e)) },
            valueRange = 0f..3600f,
        )
        if (recording) {
            var elapsed by remember { mutableLongStateOf(0L) }
            LaunchedEffect(Unit) {
                val start = System.currentTimeMillis()
                while (true) {
                    elapsed = (System.currentTimeMillis() - start) / 1000L
                    delay(1000L)
                }
            }
            Text(stringResource(R.string.capture_recording_elapsed, "%d:%02d".format(elapsed / 60, elapsed % 60)))
            Button(onClick = { model.stopRecording() }, colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.error)) {
                Text(stringResource(R.string.capture_stop_recording))
            }
        } else {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = { picking = true }, Modifier.weight(1f)) { Text(startLabel) }
                Button(onClick = { model.startRecording() }, Modifier.weight(1f)) { Text(actionLabel) }
            }
        }
    }
    if (picking) {
        startTimeDialog(onDismiss = { picking = false }) { start ->
            model.updateRecordingConfig(RecordingConfig.copy(config, 0L, 0L, null, false, start, null, 0x2f))
            picking = false
        }
    }
}

/** Picks the recording's start time of day: the next time it comes (today, or else tomorrow). */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun startTimeDialog(onDismiss: () -> Unit, onPicked: (Long) -> Unit) {
    val state = rememberTimePickerState(is24Hour = true)
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = {
                val at = Calendar.getInstance()
                at.set(Calendar.HOUR_OF_DAY, state.hour)
                at.set(Calendar.MINUTE, state.minute)
                at.set(Calendar.SECOND, 0)
                at.set(Calendar.MILLISECOND, 0)
                if (at.timeInMillis <= System.currentTimeMillis()) at.add(Calendar.DAY_OF_MONTH, 1)
                onPicked(at.timeInMillis)
            }) { Text(stringResource(R.string.capture_ok)) }
        },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.capture_cancel)) } },
        text = { TimePicker(state) },
    )
}

/** Material3's Button with the capture screen's arguments (colors null: the theme's). */
@Composable
fun captureButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, colors: ButtonColors?, content: @Composable RowScope.() -> Unit) {
    Button(onClick, ModifierView.unwrap(modifier), enabled, colors = colors ?: ButtonDefaults.buttonColors(), content = content)
}

@Composable
fun buttonColors(containerColor: Long): ButtonColors = ButtonDefaults.buttonColors(containerColor = Color(containerColor.toULong()))

/** The theme's button colours from its primary and onPrimary colours (disabled: the usual 12 % and 38 %). */
fun defaultButtonColors(primary: Long, onPrimary: Long): ButtonColors {
    val container = Color(primary.toULong())
    val content = Color(onPrimary.toULong())
    return ButtonColors(container, content, content.copy(alpha = 0.12f), content.copy(alpha = 0.38f))
}

/** The photo button's label: an 18 dp photo icon, then Take photo. */
@Composable
fun photoLabel() {
    Icon(CameraUi.placeholderIcon("Photo", 0), null, Modifier.size(18.dp))
    Text(stringResource(R.string.capture_photo), Modifier.padding(start = 8.dp))
}

/** The interval button's label: an 18 dp timer icon, then Stop interval while it runs, else Start interval. */
@Composable
fun intervalLabel(active: Boolean) {
    Icon(CameraUi.placeholderIcon("Timer", 1), null, Modifier.size(18.dp))
    Text(stringResource(if (active) R.string.capture_stop_interval else R.string.capture_start_interval), Modifier.padding(start = 8.dp))
}

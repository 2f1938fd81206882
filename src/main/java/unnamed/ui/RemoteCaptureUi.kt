/*
 * Builds the companion screen that drives a remote device's camera. The route reads the device id
 * from the back-stack entry and gets the device console's view model for that id. From the console
 * it takes the device name, the API client for one-shot photos and the capture controls. A photo
 * request runs on the console's scope: busy state disables the button until the call ends, and
 * message state holds the text to show. The interval and recording sections render the controls'
 * status flows and call back only into those same controls, so all device state shown here comes
 * from those flows.
 */
@file:JvmName("RemoteCaptureUi")

package unnamed.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import com.zenrevan.lenscast.capture.model.IntervalCaptureConfig
import com.zenrevan.lenscast.capture.model.RecordingConfig
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import unnamed.CaptureControls
import unnamed.IntervalStatusActive
import unnamed.IntervalStatusIdle
import unnamed.IntervalStatusLoading
import unnamed.RecordingQuality
import unnamed.RecordingStatusActive
import unnamed.RecordingTrigger

/** A recording started from the companion: at once, with no end, in high quality with audio. */
@JvmField
val REMOTE_RECORDING = RecordingConfig(0L, 0L, RecordingQuality.HIGH, true, null, RecordingTrigger.MANUAL)

/**
 * A companion device's capture ("capture?device=ID"): Take photo has the device take one (POST
 * /api/capture through the device console's API session); a refused or failed capture shows why.
 * The device's gallery holds the photo. Below, the device's interval capture (every 5 s, at most
 * 100 photos) and its recording, each started, stopped and shown through the console's capture
 * controller.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteCaptureRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // Without a device argument nothing is composed, since every call below needs the id.
    val deviceId = entry.arguments?.getString("device") ?: return
    // The key "console-ID" gives one view model per device within this back-stack entry, so
    // returning to the entry reuses the same console and its client.
    val console: DeviceConsoleViewModel =
        viewModel(entry, "console-$deviceId", DevicesViewModelFactory(deviceId), entry.defaultViewModelCreationExtras)
    val device by console.device.collectAsState()
    // Null when the last capture succeeded or none has run yet; only the next attempt's result
    // replaces it.
    var message by remember { mutableStateOf<String?>(null) }
    // Set before launching and cleared in finally, so the button allows one request at a time
    // whether the call succeeds, fails or is cancelled.
    var busy by remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { RemoteTitle(stringResource(R.string.capture_section_quick), device?.name) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(enabled = !busy, onClick = {
                busy = true
                console.scope.launch {
                    // The value of the try expression becomes the message: null on success,
                    // otherwise the device's error or, lacking one, its reason.
                    message = try {
                        // With no current client, the thrown exception's message is the device id,
                        // so that id is what the screen shows.
                        val client = console.currentClient() ?: throw IllegalStateException(deviceId)
                        // Example: a result with success false, error null and a reason shows that
                        // reason; success true clears any earlier message.
                        client.captureNow().let { if (it.success) null else it.error ?: it.reason }
                    } catch (error: CancellationException) {
                        // Cancellation is rethrown so the console's scope can end the coroutine;
                        // caught as an ordinary Exception, it would be shown as an error.
                        throw error
                    } catch (error: Exception) {
                        // An exception without a message falls back to its toString, so a failure
                        // always leaves some text.
                        error.message ?: error.toString()
                    } finally {
                        busy = false
                    }
                }
            }) {
                Text(stringResource(R.string.capture_photo))
            }
            // The message appears in the theme's error colour under the button until the next
            // attempt replaces it.
            message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // The controls belong to the console, so their state outlives recomposition and this
            // section only renders it.
            RemoteIntervalAndRecording(console.captureControls)
            // The device id is URI-encoded so characters such as '/' or '&' cannot break the
            // gallery route's query.
            TextButton(onClick = { navController.navigate("gallery?device=" + Uri.encode(deviceId)) }) {
                Text(stringResource(R.string.camera_gallery_cd))
            }
        }
    }
}

/** The device's interval capture and recording: what runs (photos taken, time recorded, a scheduled start) and its start or stop. */
@Composable
private fun RemoteIntervalAndRecording(controls: CaptureControls) {
    // Both statuses are collected as Compose state, so a change reported for the device redraws
    // this section.
    val interval by controls.intervalStatus.collectAsState()
    val recording by controls.recordingStatus.collectAsState()
    Text(stringResource(R.string.capture_section_interval), style = MaterialTheme.typography.titleMedium)
    // While loading, only the heading is drawn, with no button, until the status settles.
    when (val status = interval) {
        is IntervalStatusActive -> {
            Text(stringResource(R.string.capture_interval_taken, status.progress.count))
            Button(onClick = controls::takeSnapshot, enabled = controls.isTimelapseCapable) {
                Text(stringResource(R.string.capture_stop_interval))
            }
        }
        // Each start passes a fresh default IntervalCaptureConfig; the button is enabled only when
        // the controls report the device capable of timelapse.
        IntervalStatusIdle -> Button(onClick = { controls.startIntervalCapture(IntervalCaptureConfig()) }, enabled = controls.isTimelapseCapable) {
            Text(stringResource(R.string.capture_start_interval))
        }
        IntervalStatusLoading -> {}
    }
    Text(stringResource(R.string.automation_param_recording), style = MaterialTheme.typography.titleMedium)
    // Any recording status other than active leaves only the heading, and the return ends the
    // composable there.
    val state = (recording as? RecordingStatusActive)?.state ?: return
    // The three cases exclude each other: recording shows elapsed seconds and stop, a pending
    // start shows its time and a cancel, otherwise a start-now button.
    if (state.recording) {
        Text(stringResource(R.string.capture_recording_elapsed, "${state.elapsedSeconds} s"))
        Button(onClick = controls::stopRecording, enabled = controls.isRecordingCapable) {
            Text(stringResource(R.string.capture_stop_recording))
        }
    } else if (state.startsAtMs != null) {
        // startsAtMs is epoch milliseconds, shown in the locale's short time style, for example
        // 14:30 or 2:30 PM.
        Text(stringResource(R.string.capture_scheduled_start, DateFormat.getTimeInstance(DateFormat.SHORT).format(Date(state.startsAtMs))))
        Button(onClick = controls::pauseRecording, enabled = controls.isRecordingCapable) {
            Text(stringResource(R.string.capture_cancel))
        }
    } else {
        // Starts with REMOTE_RECORDING: start and end both 0, high quality, audio on, manual
        // trigger.
        Button(onClick = { controls.startRecording(REMOTE_RECORDING) }, enabled = controls.isRecordingCapable) {
            Text(stringResource(R.string.capture_start_now))
        }
    }
}

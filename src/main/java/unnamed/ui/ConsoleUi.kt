/*
 * Builds one paired device's console screen from two view models. Both view models are keyed by
 * the device id on the same back-stack entry, so each device keeps its own pair while that entry
 * lives. ConsoleRoute reads their flows as state and starts the live view once. It sends each
 * switch to the owner of that setting: torch calls go through the console's client and then poll
 * status again, recording goes to the capture controller, and stream toggles go to
 * StreamViewModel. ConsoleLiveView draws whichever rung the live state names and owns the
 * hold-to-talk gesture, and ConsoleSwitchRow is the shared labelled switch row.
 */
@file:JvmName("ConsoleUi")

package unnamed.ui

import android.net.Uri
import android.view.SurfaceView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.companion.client.dto.AllSettings
import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel
import com.zenrevan.lenscast.companion.console.LiveViewState
import com.zenrevan.lenscast.companion.console.StreamRung
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import kotlinx.coroutines.launch
import unnamed.RecordingStatusActive
import unnamed.StreamViewModel

/**
 * A paired device's console ("camera?device=ID"): the device's name and status line as its
 * DeviceConsoleViewModel polls them, its torch steered through the console's API session, its
 * recording through the console's capture controller, its Web/RTSP streams switched through
 * StreamViewModel, and its settings, gallery, automation, capture and detection events;
 * above them the live view (opened with the console, on the view model's first rung that plays)
 * and the hold-to-talk button.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ConsoleRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // Without a device argument the route draws nothing at all; otherwise the id is used as given,
    // both for the view-model keys and for the sub-screen routes below.
    val deviceId = entry.arguments?.getString("device") ?: return
    // The key carries the device id, so a different device id yields a different stored view model
    // rather than reusing this one.
    val console: DeviceConsoleViewModel =
        viewModel(entry, "console-$deviceId", DevicesViewModelFactory(deviceId), entry.defaultViewModelCreationExtras)
    // Built by the same factory under a different key, so the stream and console models for one
    // device are separate instances.
    val streams: StreamViewModel =
        viewModel(entry, "stream-$deviceId", DevicesViewModelFactory(deviceId), entry.defaultViewModelCreationExtras)
    val device by console.device.collectAsState()
    val status by console.status.collectAsState()
    val error by console.error.collectAsState()
    val settings by streams.settingsState.collectAsState()
    // Null while there are no streaming settings, which keeps both stream switches hidden.
    val streaming = (settings as AllSettings?)?.streaming
    val live by console.liveView.collectAsState()
    // The Recording switch shows the device's own state, as its capture controller polls it.
    val recordingStatus by console.captureControls.recordingStatus.collectAsState()
    // Only an active status whose state says recording turns the switch on; any other status, null
    // included, shows it off.
    val recording = (recordingStatus as? RecordingStatusActive)?.state?.recording == true
    LaunchedEffect(console) {
        // The effect runs once per console instance. Checking that no rung is chosen and no reason
        // is recorded keeps a return to this screen from reopening a live view that is already
        // playing or has already ended with a reason.
        if (console.uiState.rung == null && console.uiState.reason == null) console.openLiveView()
    }
    // Encoded once and appended to every sub-screen route, so an id with reserved characters still
    // arrives whole as the device argument; for example "a b" becomes "a%20b".
    val query = "?device=" + Uri.encode(deviceId)
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(device?.name ?: deviceId) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.padding(padding).verticalScroll(rememberScrollState())) {
            ConsoleLiveView(console, live)
            val current = status
            // Shows the camera and thermal text while a status is known, otherwise the last error,
            // or an empty line when both are null.
            Text(current?.let { "${it.camera} · ${it.thermal}" } ?: error.orEmpty(), Modifier.padding(16.dp, 8.dp))
            if (current != null) {
                // The torch switch is always enabled; its click launches on the console's own
                // scope rather than one bound to this composition.
                ConsoleSwitchRow(stringResource(R.string.automation_action_torch), current.torchOn, true) { on ->
                    console.scope.launch {
                        // With no current client the set call is skipped, yet the status refresh
                        // still runs, so the switch falls back to whatever the device reports.
                        console.currentClient()?.setTorch(on)
                        console.refreshStatus()
                    }
                }
                // Disabled when the capture controller reports no recording capability; the switch
                // position only moves once the polled recording status does.
                ConsoleSwitchRow(stringResource(R.string.automation_param_recording), recording, console.captureControls.isRecordingCapable) { on ->
                    if (on) console.captureControls.startRecording(REMOTE_RECORDING) else console.captureControls.stopRecording()
                }
            }
            // Both stream switches exist only once the device's streaming settings are known.
            if (streaming != null) {
                // Each toggle copies the current streaming settings with one flag changed, leaving
                // the other flag as it was; canControl gates both switches.
                ConsoleSwitchRow(stringResource(R.string.camera_stream_kind_web), streaming.webStreamingEnabled, streams.canControl) { on ->
                    streams.updateStreaming { it.copy(webStreamingEnabled = on) }
                }
                ConsoleSwitchRow(stringResource(R.string.camera_stream_kind_rtsp), streaming.rtspEnabled, streams.canControl) { on ->
                    streams.updateStreaming { it.copy(rtspEnabled = on) }
                }
            }
            // The device's own screens, each read from and steered on that device.
            FlowRow(Modifier.fillMaxWidth().padding(8.dp)) {
                // Every sub-screen route gets the same encoded query built above, so each opens
                // for this device id.
                TextButton(onClick = { navController.navigate("settings$query") }) {
                    Text(stringResource(R.string.settings_section_streaming))
                }
                TextButton(onClick = { navController.navigate("gallery$query") }) {
                    Text(stringResource(R.string.camera_gallery_cd))
                }
                TextButton(onClick = { navController.navigate("automation$query") }) {
                    Text(stringResource(R.string.automation_title))
                }
                TextButton(onClick = { navController.navigate("capture$query") }) {
                    Text(stringResource(R.string.capture_section_quick))
                }
                TextButton(onClick = { navController.navigate("detection-events$query") }) {
                    Text(stringResource(R.string.automation_group_detection))
                }
            }
        }
    }
}

/** The test tag of the live view's latest MJPEG frame. */
const val CONSOLE_FRAME_TAG = "console-live-frame"

/**
 * The live view: the MJPEG rung's latest frame, the HLS rung's player on a surface (the WHEP
 * rung has no renderer here), the rung in use and its status, and the hold-to-talk button.
 */
@Composable
private fun ConsoleLiveView(console: DeviceConsoleViewModel, live: LiveViewState) {
    // Re-read whenever the live state changes, so a rung switch picks up whatever client or player
    // the console now holds; either may be null.
    val mjpeg = remember(live) { console.mjpegClient }
    val hls = remember(live) { console.hlsPlayer }
    // A fixed 4:3 black box keeps the layout's height while nothing is drawn, for instance before
    // the first frame or on a rung with no renderer.
    Box(Modifier.fillMaxWidth().aspectRatio(4f / 3f).background(Color.Black), contentAlignment = Alignment.Center) {
        if (live.rung == StreamRung.MJPEG && mjpeg != null) {
            // Collected only while the MJPEG rung is shown; a null frame leaves the black box
            // empty.
            val frame by mjpeg.frame.collectAsState()
            frame?.let { Image(it.asImageBitmap(), null, Modifier.fillMaxSize().testTag(CONSOLE_FRAME_TAG)) }
        } else if (live.rung == StreamRung.HLS && hls != null) {
            // The surface is attached to the player when the view is created and detached in
            // onRelease, so the player is not left drawing to a surface that is gone.
            AndroidView({ SurfaceView(it).also(hls.player::setVideoSurfaceView) }, Modifier.fillMaxSize(),
                onRelease = { hls.player.clearVideoSurfaceView(it) })
        }
    }
    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // Shows the rung and its status while a rung is chosen, otherwise the reason, otherwise
        // nothing.
        Text(live.rung?.let { "$it · ${live.status}" } ?: live.reason.orEmpty(), Modifier.weight(1f))
        // Local to this composition; it only colours the button while it is held.
        var talking by remember { mutableStateOf(false) }
        // Held: the phone's mic goes to the device's speaker until released.
        Surface(
            Modifier.pointerInput(console) {
                // onPress suspends for the whole press. The finally block runs on release and also
                // when the gesture is cancelled or the pointer input restarts, so each
                // startTalkback is matched by a stopTalkback.
                detectTapGestures(onPress = {
                    talking = true
                    console.startTalkback()
                    try {
                        tryAwaitRelease()
                    } finally {
                        console.stopTalkback()
                        talking = false
                    }
                })
            },
            shape = CircleShape,
            color = if (talking) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondaryContainer,
        ) {
            Icon(Icons.Filled.Mic, stringResource(R.string.settings_microphone), Modifier.padding(12.dp))
        }
    }
}

/**
 * A labelled switch row shared by the torch, recording and stream settings; it passes the switch's
 * new value straight to onChange.
 */
@Composable
private fun ConsoleSwitchRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The label takes all free width, pushing the switch to the row's end.
        Text(label, Modifier.weight(1f))
        // The label is also the switch's content description, so each switch is announced by its
        // label.
        Switch(checked, onChange, Modifier.semantics { contentDescription = label }, enabled = enabled)
    }
}

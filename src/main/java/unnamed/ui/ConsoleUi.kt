@file:JvmName("ConsoleUi")

package unnamed.ui

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import com.zenrevan.lenscast.companion.client.dto.RecordingStartRequest
import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import kotlinx.coroutines.launch
import unnamed.StreamViewModel

/**
 * A paired device's console ("camera?device=ID"): the device's name and status line as its
 * DeviceConsoleViewModel polls them, its torch and recording steered through the console's API
 * session, its Web/RTSP streams switched through StreamViewModel, and its settings and gallery.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConsoleRoute(entry: NavBackStackEntry, navController: NavHostController) {
    val deviceId = entry.arguments?.getString("device") ?: return
    val console: DeviceConsoleViewModel =
        viewModel(entry, "console-$deviceId", DevicesViewModelFactory(deviceId), entry.defaultViewModelCreationExtras)
    val streams: StreamViewModel =
        viewModel(entry, "stream-$deviceId", DevicesViewModelFactory(deviceId), entry.defaultViewModelCreationExtras)
    val device by console.device.collectAsState()
    val status by console.status.collectAsState()
    val error by console.error.collectAsState()
    val settings by streams.settingsState.collectAsState()
    val streaming = (settings as AllSettings?)?.streaming
    var recording by remember { mutableStateOf(false) }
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
        Column(Modifier.padding(padding)) {
            val current = status
            Text(current?.let { "${it.camera} · ${it.thermal}" } ?: error.orEmpty(), Modifier.padding(16.dp, 8.dp))
            if (current != null) {
                ConsoleSwitchRow(stringResource(R.string.automation_action_torch), current.torchOn, true) { on ->
                    console.scope.launch {
                        console.currentClient()?.setTorch(on)
                        console.refreshStatus()
                    }
                }
                ConsoleSwitchRow(stringResource(R.string.automation_param_recording), recording, true) { on ->
                    console.scope.launch {
                        val client = console.currentClient() ?: return@launch
                        (if (on) client.startRecording(RecordingStartRequest()) else client.stopRecording())
                        recording = client.getRecordingStatus().isRecording
                    }
                }
            }
            if (streaming != null) {
                ConsoleSwitchRow(stringResource(R.string.camera_stream_kind_web), streaming.webStreamingEnabled, streams.canControl) { on ->
                    streams.updateStreaming { it.copy(webStreamingEnabled = on) }
                }
                ConsoleSwitchRow(stringResource(R.string.camera_stream_kind_rtsp), streaming.rtspEnabled, streams.canControl) { on ->
                    streams.updateStreaming { it.copy(rtspEnabled = on) }
                }
            }
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                TextButton(onClick = { navController.navigate("settings$query") }) {
                    Text(stringResource(R.string.settings_section_streaming))
                }
                TextButton(onClick = { navController.navigate("gallery$query") }) {
                    Text(stringResource(R.string.camera_gallery_cd))
                }
            }
        }
    }
}

@Composable
private fun ConsoleSwitchRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked, onChange, Modifier.semantics { contentDescription = label }, enabled = enabled)
    }
}

/*
 * Builds the remote settings screens. Each route passes a title and a row builder to
 * RemoteSettingsScreen. That screen gets the device's StreamViewModel, collects its settings, and
 * calls the builder with the model and the streaming section once settings have been read. Every
 * row is a RemoteSwitchRow whose change hands a copy function to updateStreaming, so a switch
 * changes one field and keeps the rest as the model holds them.
 */
@file:JvmName("RemoteSettingsUi")

package unnamed.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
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
import com.zenrevan.lenscast.companion.client.dto.StreamingSettings
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import unnamed.StreamViewModel

/**
 * A companion device's streaming settings ("settings?device=ID"): the device's settings as its
 * StreamViewModel last read them; a switch hands its change of the streaming section to
 * StreamViewModel.updateStreaming, which writes it to the device (SettingsSyncAction).
 */
@Composable
fun RemoteSettingsRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // Two rows, RTSP and recording audio, each enabled only while the model reports canControl.
    RemoteSettingsScreen(entry, navController, R.string.settings_section_streaming) { model, streaming ->
        item {
            // The switch shows the last read value, so it flips only when the model's settings
            // change after the update, not on the tap alone.
            RemoteSwitchRow(stringResource(R.string.settings_enable_rtsp), streaming.rtspEnabled, model.canControl) { on ->
                model.updateStreaming { it.copy(rtspEnabled = on) }
            }
        }
        item {
            RemoteSwitchRow(stringResource(R.string.settings_recording_audio), streaming.recordingAudioEnabled, model.canControl) { on ->
                model.updateStreaming { it.copy(recordingAudioEnabled = on) }
            }
        }
    }
}

/**
 * A companion device's app settings ("app-settings?device=ID"): of this screen's settings, the one
 * switch the device's settings API carries (MQTT), written to the device as in RemoteSettingsRoute.
 */
@Composable
fun RemoteAppSettingsRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // The MQTT flag is part of the streaming section, so this route uses the same builder shape
    // with a single row.
    RemoteSettingsScreen(entry, navController, R.string.settings_app_title) { model, streaming ->
        item {
            RemoteSwitchRow(stringResource(R.string.settings_mqtt), streaming.mqttEnabled, model.canControl) { on ->
                model.updateStreaming { it.copy(mqttEnabled = on) }
            }
        }
    }
}

/** The device's settings, as its StreamViewModel last read them, under a top bar with back; rows once they are in. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun RemoteSettingsScreen(
    entry: NavBackStackEntry,
    navController: NavHostController,
    title: Int,
    rows: LazyListScope.(StreamViewModel, StreamingSettings) -> Unit,
) {
    // A missing device argument composes nothing, not even the top bar.
    val deviceId = entry.arguments?.getString("device") ?: return
    // The key "stream-ID" gives one model per device within this back-stack entry; both settings
    // routes use the same key form.
    val model: StreamViewModel = viewModel(entry, "stream-$deviceId", DevicesViewModelFactory(deviceId), entry.defaultViewModelCreationExtras)
    val settings by model.settingsState.collectAsState()
    // settingsState is untyped and is cast to a nullable AllSettings; null means nothing has been
    // read yet.
    val streaming = (settings as AllSettings?)?.streaming
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(title)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        if (streaming != null) {
            // While streaming is null, only the top bar shows, with no rows and no loading
            // indicator.
            LazyColumn(Modifier.padding(padding)) { rows(model, streaming) }
        }
    }
}

/**
 * A full-width row with the label taking the free space; the label is also the switch's content
 * description, so screen readers name the switch itself.
 */
@Composable
private fun RemoteSwitchRow(label: String, checked: Boolean, enabled: Boolean, onChange: (Boolean) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f))
        Switch(checked, onChange, Modifier.semantics { contentDescription = label }, enabled = enabled)
    }
}

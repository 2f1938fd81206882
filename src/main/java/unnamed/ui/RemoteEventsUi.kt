/*
 * Shows a remote device's detection events. The route acquires the device's pooled connection,
 * refreshes its events once off the main thread, and renders the connection's event flow as cards.
 * Each event is copied into the local DetectionEvent type the card takes. RemoteTitle is the
 * two-line title that the remote screens put in their top bars.
 */
@file:JvmName("RemoteEventsUi")

package unnamed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.capture.DetectionEvent
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A companion device's detection events ("detection-events?device=ID"): the events the device
 * recorded, read from it by the device's pooled connection (DeviceConnection.refreshEvents, GET
 * /api/detection/events), each in this device's event card.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteDetectionEventsRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // No device argument means nothing is composed.
    val deviceId = entry.arguments?.getString("device") ?: return
    val app = LocalContext.current.applicationContext as MainApplication
    // remember(deviceId) acquires from the pool once per device id, so recomposition does not
    // acquire again; a different id acquires that device's connection.
    val connection = remember(deviceId) { DevicesViewModelFactory.partsOf(app).second.acquire(deviceId) }
    // Keyed on the connection, the refresh runs once per acquired connection on the IO dispatcher
    // and is cancelled if the route leaves composition.
    LaunchedEffect(connection) { withContext(Dispatchers.IO) { connection.refreshEvents() } }
    // The list starts as whatever the connection already holds and changes when the refresh
    // publishes events.
    val events by connection.events.collectAsState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = { RemoteTitle(stringResource(R.string.automation_group_detection), connection.findDevice()?.name) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        if (events.isEmpty()) {
            // The empty text uses the same padding as the list, which stays composed beneath it
            // with no items.
            Text(stringResource(R.string.detection_empty), Modifier.padding(padding).padding(16.dp))
        }
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Event ids are the item keys, so they must be unique, because LazyColumn throws on a
            // duplicate key. Each remote event is copied field by field into a DetectionEvent for
            // the card.
            items(events, key = { it.id }) { event ->
                DetectionEventCard(
                    DetectionEvent(event.id, event.type, event.source, event.timestampMs, event.snapshotJpegBase64,
                        event.dispatchedActions, event.zones, event.labels, event.clipMediaId, event.clipFileName),
                )
            }
        }
    }
}

/** A companion device's screen title: what it shows, over the device's name. */
@Composable
fun RemoteTitle(title: String, deviceName: String?) {
    // The name line is left out while the device name is null, for example before the device is
    // found.
    Column {
        Text(title)
        if (deviceName != null) Text(deviceName, style = MaterialTheme.typography.bodySmall)
    }
}

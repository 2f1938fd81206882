/*
 * Draws the companion device list and routes the user's actions to DevicesViewModel. DevicesRoute
 * builds one DevicesActions bundle of callbacks and passes it, with the collected state, to
 * DevicesScaffold. ConnectionStatusContent draws both the top bar actions and the body from that
 * state, and deviceItems and DeviceCard fill the list. Removal takes two steps: a card's delete
 * button asks the view model to hold that id as pending, and the scaffold's dialog either confirms
 * it or clears it with null. The remaining functions and values wrap Material 3 pieces.
 */
@file:JvmName("DevicesUi")

package unnamed.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.companion.ui.DevicesViewModel
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import unnamed.ArgumentCallback
import unnamed.ComposeContentLambda4
import unnamed.ConnectionStatusContent
import unnamed.DeviceEntry
import unnamed.DeviceState
import unnamed.DevicesActions
import unnamed.DevicesUiState
import unnamed.EmphasisModifier
import unnamed.ReadyState
import unnamed.TransformRouter
import unnamed.ValueSource

/**
 * The devices screen ("devices" route): the companion roster's devices from DevicesViewModel, in a
 * scaffold whose top bar holds back, capture-all and refresh, with the list (ConnectionStatusContent
 * variant 0) as its body and an add-device button over a ready list.
 */
@Composable
fun DevicesRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // The factory gets no device id here, unlike the console's, which passes one.
    val model: DevicesViewModel = viewModel(entry, null, DevicesViewModelFactory(null), entry.defaultViewModelCreationExtras)
    // Every change to the view model's state recomposes the whole scaffold through this value.
    val state by model.state.collectAsState()
    // Back from the add-device form (or any screen), the list reads the roster again.
    LaunchedEffect(model) { model.refreshDevices() }
    // Remembered on the model and the controller, so recompositions hand down the same actions
    // object; the seven callbacks are positional and must follow DevicesActions' order.
    val actions = remember(model, navController) {
        DevicesActions(
            ValueSource { navController.popBackStack() },
            ArgumentCallback { id -> unnamed.CallbackDispatcher(unnamed.RouteNavigator.of(navController), 1).invoke(id) },
            ValueSource { model.refreshDevices() },
            ValueSource { model.captureAll() },
            ArgumentCallback { id -> model.requestRemove(id as String?) },
            ArgumentCallback { id -> model.confirmRemove(id as String) },
            ValueSource { navController.navigate("add-device") },
        )
    }
    DevicesScaffold(state, actions)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DevicesScaffold(state: DevicesUiState, actions: DevicesActions) {
    // The top bar's actions and the body are both drawn by ConnectionStatusContent from the same
    // state and actions: variant 1 for the bar, variant 0 for the list.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.companion_devices)) },
                navigationIcon = {
                    IconButton(onClick = { actions.onBack.get() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
                actions = {
                    ComposerAdapter(ConnectionStatusContent(state, actions, 1), ComposerAdapter.READABLE)
                        .invoke(EmphasisModifier(this), currentComposer, 0)
                },
            )
        },
        floatingActionButton = {
            // The list leaves 96 dp below its last row for this button; the empty state has its own.
            if (state is ReadyState) {
                ExtendedFloatingActionButton(
                    text = { addDeviceLabel() },
                    icon = { addDeviceIcon() },
                    onClick = { actions.onAddDevice.get() },
                )
            }
        },
    ) { padding ->
        ComposerAdapter(ConnectionStatusContent(state, actions, 0), ComposerAdapter.READABLE)
            .invoke(padding, currentComposer, 0)
    }
    // A removal asked for on a card waits for this confirmation.
    val pending = (state as? ReadyState)?.let { ready -> ready.rows.firstOrNull { it.device.id == ready.pendingRemovalId } }
    // Shown only in the ready state when the pending id matches a row; a null id or an id with no
    // row shows nothing.
    if (pending != null) {
        // Dismissing and cancelling both send null, which clears the request; confirming passes
        // the row's device id.
        AlertDialog(
            onDismissRequest = { actions.onRequestRemove.invoke(null) },
            title = { Text(stringResource(R.string.companion_remove_title, pending.device.name)) },
            confirmButton = {
                TextButton(onClick = { actions.onConfirmRemove.invoke(pending.device.id) }) { Text(stringResource(R.string.companion_remove)) }
            },
            dismissButton = {
                TextButton(onClick = { actions.onRequestRemove.invoke(null) }) { Text(stringResource(R.string.companion_cancel)) }
            },
        )
    }
}

/** M3 CircularProgressIndicator with its defaults. */
@Composable
fun progressIndicator() {
    CircularProgressIndicator()
}

/** One line of body text in the theme's secondary colour. */
@Composable
fun secondaryBodyText(text: String) {
    Text(text, color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.bodyLarge)
}

@Composable
fun spacer(modifier: Modifier) {
    Spacer(modifier)
}

/** A filled button with a leading icon and a label. */
@Composable
fun iconLabelButton(icon: @Composable () -> Unit, label: @Composable () -> Unit, onClick: () -> Unit, modifier: Modifier) {
    Button(onClick = onClick, modifier = modifier) {
        icon()
        // Keeps 8 dp between the icon and the label.
        Spacer(Modifier.width(8.dp))
        label()
    }
}

@Composable
fun iconButton(onClick: () -> Unit, modifier: Modifier, enabled: Boolean, content: @Composable () -> Unit) {
    IconButton(onClick = onClick, modifier = modifier, enabled = enabled, content = content)
}

/** A lazy column with the given padding and vertical arrangement; content adds the items. */
@Composable
fun lazyColumn(modifier: Modifier, contentPadding: PaddingValues, arrangement: Arrangement.Vertical, content: LazyListScope.() -> Unit) {
    LazyColumn(modifier = modifier, contentPadding = contentPadding, verticalArrangement = arrangement, content = content)
}

/**
 * Plain floats are read as dp, so paddingValues(16f, 0f, 16f, 96f) pads 16 dp at the sides and 96
 * dp below.
 */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)

/** The device rows, keyed by device id (TransformRouter kind 16), all of content type "device-card" (kind 17). */
fun deviceItems(scope: LazyListScope, rows: List<DeviceEntry>, actions: DevicesActions) {
    // Two routers, one for keys and one for content types, are built on each call.
    val key = TransformRouter(16)
    val contentType = TransformRouter(17)
    // A null key throws at the !!, and a lazy list does not allow two items with the same key, so
    // the device ids in rows must be unique.
    scope.items(rows, key = { key.invoke(it)!! }, contentType = { contentType.invoke(it) }) { row -> DeviceCard(row, actions) }
}

/**
 * A device's card; a tap opens the device. Its body is ComposeContentLambda4's (
 * icon, name, address, last seen); the probe state and the remove button stand where its detail
 * row and menu, which stay out, would be.
 */
@Composable
fun DeviceCard(row: DeviceEntry, actions: DevicesActions) {
    // A tap anywhere on the card opens the device by id, except on the delete button, which takes
    // its own clicks.
    Card(onClick = { actions.onOpenDevice.invoke(row.device.id) }, modifier = Modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the body all the width left after the state label and the button.
            Box(Modifier.weight(1f)) {
                ComposerAdapter(ComposeContentLambda4(row, null, null, 0), ComposerAdapter.READABLE).invoke(null, currentComposer, 0)
            }
            // The probe state is shown as a short label in the secondary colour.
            Text(stateLabel(row.state), color = MaterialTheme.colorScheme.secondary, style = MaterialTheme.typography.labelMedium)
            // Only requests removal; the confirming happens in the scaffold's dialog.
            IconButton(onClick = { actions.onRequestRemove.invoke(row.device.id) }) {
                Icon(Icons.Filled.Delete, stringResource(R.string.companion_remove))
            }
        }
    }
}

/**
 * The when is exhaustive over the four states, so a new DeviceState will not compile until it gets
 * a label.
 */
@Composable
private fun stateLabel(state: DeviceState): String = stringResource(
    when (state) {
        DeviceState.PROBING -> R.string.companion_state_probing
        DeviceState.ONLINE -> R.string.companion_state_online
        DeviceState.UNAUTHORIZED -> R.string.companion_state_unauthorized
        DeviceState.OFFLINE -> R.string.companion_state_offline
    }
)

/**
 * Has no content description, since the button's text already names the action.
 */
val addDeviceIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, null) }

val addDeviceLabel: @Composable () -> Unit = { Text(stringResource(R.string.companion_add_device)) }

/**
 * Carries its own description, since this icon comes with no text.
 */
val captureAllIcon: @Composable () -> Unit = { Icon(Icons.Filled.PlayArrow, stringResource(R.string.companion_capture_all)) }

/**
 * Described for the same reason as the capture-all icon.
 */
val refreshIcon: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, stringResource(R.string.companion_refresh)) }

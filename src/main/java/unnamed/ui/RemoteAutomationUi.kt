/*
 * Shows a companion device's automation rules as a list of switches and writes changes back to
 * that device. The route takes the device id from the back stack entry and gets or creates that
 * device's AutomationViewModel through RemoteAutomationFactory. It then collects the model's rules
 * flow. Each switch builds the changed list from the controller's current rules and saves it. The
 * factory ties the manager's coroutine scope to the view model's life.
 */
@file:JvmName("RemoteAutomationUi")

package unnamed.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.R
import com.zenrevan.lenscast.automation.AutomationViewModel
import com.zenrevan.lenscast.automation.schedule.AutomationRule
import com.zenrevan.lenscast.companion.ui.DevicesViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import unnamed.DeviceAutomationManager
import unnamed.DispatchingLambda2

/**
 * A companion device's automation ("automation?device=ID"): the device's rules, read and written by
 * its DeviceAutomationManager (GET/PUT /api/automation on the device) under AutomationViewModel; a
 * rule's switch writes the rule list with that rule enabled or disabled to the device.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RemoteAutomationRoute(entry: NavBackStackEntry, navController: NavHostController) {
    // Without a device argument the route draws nothing.
    val deviceId = entry.arguments?.getString("device") ?: return
    val app = LocalContext.current.applicationContext as MainApplication
    // The key holds the device id, so each device gets its own view model in the entry's store.
    // The factory runs only when no model exists under that key.
    val model: AutomationViewModel =
        viewModel(entry, "automation-$deviceId", RemoteAutomationFactory(app, deviceId), entry.defaultViewModelCreationExtras)
    val rules by model.rules.collectAsState()
    // The title's device name is null when the device is not in the store.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { RemoteTitle(stringResource(R.string.automation_title), app.companionDeviceStore().findDevice(deviceId)?.name) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.companion_back))
                    }
                },
            )
        },
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Rules without an id are keyed by name, so each key must stay unique within the list.
            items(rules, key = { it.id ?: it.name }) { rule ->
                Row(Modifier.fillMaxWidth().padding(16.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(rule.name, Modifier.weight(1f))
                    // The switch always shows rule.enabled, so a tap shows only once model.rules
                    // emits the change. The new list is built from the controller's current rules,
                    // not this composition's, and join waits for the save inside the action.
                    Switch(rule.enabled, { on ->
                        model.handleAction { c -> c.saveRules(DispatchingLambda2(0, rule.id ?: "", on).invoke(c.rules.value) as List<AutomationRule>).join() }
                    }, Modifier.semantics { contentDescription = rule.name })
                }
            }
        }
    }
}

/**
 * The device's AutomationViewModel over a DeviceAutomationManager on the device's pooled client
 * (else a new one); a "viewer" role may look but not write. The manager's first read starts here,
 * and its scope ends with the view model.
 */
private class RemoteAutomationFactory(private val app: MainApplication, private val deviceId: String) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        val (clients, pool) = DevicesViewModelFactory.partsOf(app)
        val device = app.companionDeviceStore().findDevice(deviceId)
        // A pooled session for the device is used when there is one, else a new client; an unknown
        // device leaves the client null.
        val client = device?.let { pool.acquire(it.id).obtainSession() ?: clients.create(it) }
        // SupervisorJob keeps one failed child from cancelling the scope's other work.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Writing is allowed only for a known device whose role is not "viewer".
        val manager = DeviceAutomationManager(client, device != null && device.role != "viewer", scope)
        manager.startFetch()
        // The model is built whatever modelClass asks for, and closing it cancels the scope and
        // with it the manager's work.
        return AutomationViewModel(manager).apply { addCloseable { scope.cancel() } } as T
    }
}

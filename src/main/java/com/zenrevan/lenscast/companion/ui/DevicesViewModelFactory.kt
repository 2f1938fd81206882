/*
 * Builds the companion view model asked for, matched by exact class, from the application found in
 * the creation extras. Every model gets the same per-app pair of client factory and connection
 * pool from partsOf, which builds the pair once and keeps it in a weak map keyed by the app. A new
 * supervisor scope on the IO dispatcher is made on every create call. The console and stream
 * models also need the deviceId given to the constructor.
 */
package com.zenrevan.lenscast.companion.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel
import java.util.WeakHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import unnamed.DeviceClientFactory
import unnamed.KeyedEntryPool
import unnamed.LambdaDispatcher2
import unnamed.NsdDiscoveryClient
import unnamed.StreamViewModel

/**
 * Builds the companion screens' view models from the application in the creation extras: the
 * devices list over the app's companion roster, the pairing form that adds to it, and a device's
 * console and its stream switches (by [deviceId]). All share
 * the app's one client factory and its pool of device connections, so a device opened from the
 * list keeps its connection.
 */
class DevicesViewModelFactory(private val deviceId: String? = null) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Throws if the extras carry no application or it is not a MainApplication.
        val app = extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as MainApplication
        val parts = partsOf(app)
        // Each model gets its own scope: its onCleared cancels it.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // Classes are compared for equality, so a subclass of a listed model falls through to the
        // final branch.
        val model: ViewModel = if (modelClass == DeviceConsoleViewModel::class.java) {
            // requireNotNull throws IllegalArgumentException when the factory was built without a
            // deviceId; the stream branch below has the same precondition.
            DeviceConsoleViewModel(requireNotNull(deviceId), parts.second, scope, app)
        } else if (modelClass == StreamViewModel::class.java) {
            // The device's pooled client, else a new one; a "viewer" role may look but not switch.
            val device = app.companionDeviceStore().findDevice(requireNotNull(deviceId))
            LambdaDispatcher2(app, parts.first, deviceId, 13).invoke(device) as ViewModel
        } else if (modelClass == AddDeviceViewModel::class.java) {
            AddDeviceViewModel(app.companionDeviceStore(), parts.first, scope, NsdDiscoveryClient(app))
        } else {
            // Any class not matched above gets a DevicesViewModel, so for an unrelated class the
            // cast below throws ClassCastException.
            DevicesViewModel(app.companionDeviceStore(), parts.first, parts.second, parts.first::create, scope)
        }
        return modelClass.cast(model)!!
    }

    companion object {
        /**
         * Weak keys let an entry go once its app is unreachable; WeakHashMap is not thread-safe,
         * so every access holds its lock.
         */
        private val shared = WeakHashMap<MainApplication, Pair<DeviceClientFactory, KeyedEntryPool>>()

        /** The app's client factory (credentials beside its roster) and its connection pool, made once per app. */
        @JvmStatic
        fun partsOf(app: MainApplication): Pair<DeviceClientFactory, KeyedEntryPool> = synchronized(shared) {
            // getOrPut runs under the lock, so the pair is built once per app even when two create
            // calls race.
            shared.getOrPut(app) {
                val clients = DeviceClientFactory(app.filesDir) { KeyedEntryPool(app.companionDeviceStore(), it, app.appScope) }
                clients to clients.clientCache.value
            }
        }
    }
}

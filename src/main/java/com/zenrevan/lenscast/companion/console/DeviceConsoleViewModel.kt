package com.zenrevan.lenscast.companion.console

import androidx.lifecycle.ViewModel
import com.zenrevan.lenscast.companion.client.dto.AllSettings
import com.zenrevan.lenscast.companion.client.dto.DeviceStatus
import com.zenrevan.lenscast.companion.model.CompanionDevice
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import unnamed.CompanionApiClient
import unnamed.DeviceConnection
import unnamed.DeviceConsolePollLoop
import unnamed.KeyedEntryPool

/**
 * One paired device's console: its roster entry, live status (refreshed every five seconds while
 * the console is open) and settings, read through the device's pooled connection.
 */
class DeviceConsoleViewModel(
    val deviceId: String,
    private val connections: KeyedEntryPool,
    val scope: CoroutineScope,
) : ViewModel() {
    val connection: DeviceConnection = connections.acquire(deviceId)

    private val deviceState = MutableStateFlow<CompanionDevice?>(null)
    val device: StateFlow<CompanionDevice?> = deviceState.asStateFlow()

    private val statusState = MutableStateFlow<DeviceStatus?>(null)
    val status: StateFlow<DeviceStatus?> = statusState.asStateFlow()

    private val settingsState = MutableStateFlow<AllSettings?>(null)
    val settings: StateFlow<AllSettings?> = settingsState.asStateFlow()

    // The last failure's message; cleared by the next successful status read.
    private val errorState = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = errorState.asStateFlow()

    var pollJob: Job? = null

    init {
        scope.launch { load() }
        pollJob = scope.launch { DeviceConsolePollLoop(this@DeviceConsoleViewModel, 2).invoke(this) }
    }

    /** The device's API session, or null while the device is not in the roster. */
    fun currentClient(): CompanionApiClient? = connection.obtainSession()

    /** The first load when the console opens. */
    suspend fun load() = DeviceConsolePollLoop(this, 0).invoke(scope)

    /** A full reload on the user's request. */
    suspend fun refresh() = DeviceConsolePollLoop(this, 1).invoke(scope)

    /** What is known before the network answers: the roster entry and the connection's last status. */
    fun loadInitialState() {
        deviceState.value = connection.findDevice()
        connection.status.value?.let { if (statusState.value == null) statusState.value = it }
    }

    suspend fun loadSettings() {
        val client = currentClient() ?: return
        read { settingsState.value = client.getAllSettings() }
    }

    suspend fun refreshStatus() {
        val client = currentClient() ?: return
        if (read { statusState.value = client.getStatus() }) errorState.value = null
    }

    private suspend fun read(block: suspend () -> Unit): Boolean = try {
        block()
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        errorState.value = e.message ?: e.javaClass.simpleName
        false
    }

    override fun onCleared() {
        scope.cancel()
        connections.release(deviceId)
    }
}

package com.zenrevan.lenscast.companion.ui

import androidx.lifecycle.ViewModel
import com.zenrevan.lenscast.companion.model.CompanionDevice
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import unnamed.AuthException
import unnamed.ClientException
import unnamed.CompanionApiClient
import unnamed.CompanionRoster
import unnamed.ComposeFunction1
import unnamed.DeviceClientFactory
import unnamed.DeviceEntry
import unnamed.DeviceState
import unnamed.DevicesUiState
import unnamed.DevicesUiStateEmpty
import unnamed.DevicesUiStateLoading
import unnamed.KeyedEntryPool
import unnamed.ReadyState

class DevicesViewModel(
    private val deviceRepository: CompanionRoster,
    private val clientFactory: DeviceClientFactory,
    private val preferences: KeyedEntryPool,
    private val probe: (CompanionDevice) -> Any,
    private val scope: CoroutineScope,
) : ViewModel() {
    private val _state = MutableStateFlow<DevicesUiState>(DevicesUiStateLoading)
    val state: StateFlow<DevicesUiState> = _state.asStateFlow()

    private val _events = Channel<Any>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    // Limits how many devices are probed at the same time
    private val semaphore = Semaphore(4)
    private var probeJob: Job? = null
    private var refreshJob: Job? = null

    init {
        refreshDevices()
    }

    fun refreshDevices() {
        // Stops probes from an earlier refresh so they cannot overwrite rows that have just been
        // reset to PROBING.
        refreshJob?.cancel()
        val devices = deviceRepository.getRoster()
        // Replaces the whole state, so every row starts as PROBING and pendingRemovalId and
        // capturingAll are cleared.
        _state.update { _ ->
            if (devices.isEmpty()) DevicesUiStateEmpty
            else ReadyState(
                false,
                devices.map { DeviceEntry(it, DeviceState.PROBING) },
                null,
            )
        }
        // An empty roster launches no probe job.
        if (devices.isEmpty()) return
        refreshJob = scope.launch {
            val jobs = devices.map { device ->
                async {
                    // With 10 devices, at most 4 probes run at once and the others wait for a
                    // permit.
                    val st = semaphore.withPermit { probeDevice(device) }
                    updateDeviceStatus(device.id, st)
                }
            }
            jobs.awaitAll()
        }
    }

    suspend fun probeDevice(device: CompanionDevice): DeviceState {
        return try {
            val client = probe(device) as CompanionApiClient
            // The response is discarded. Only whether the call succeeds or throws decides the
            // state.
            client.getStatus()
            DeviceState.ONLINE
        } catch (e: CancellationException) {
            throw e
        } catch (e: AuthException) {
            DeviceState.UNAUTHORIZED
        } catch (e: ClientException) {
            DeviceState.OFFLINE
        } catch (_: IOException) {
            DeviceState.OFFLINE
        }
    }

    /**
     * This has no effect unless the state is ReadyState, and an unknown id leaves the rows
     * unchanged.
     */
    fun updateDeviceStatus(deviceId: String, newState: DeviceState) {
        _state.update { currentState ->
            if (currentState !is ReadyState) return@update currentState
            ReadyState(currentState.capturingAll, currentState.rows.map { entry ->
                if (entry.device.id == deviceId) entry.copy(state = newState) else entry
            }, currentState.pendingRemovalId)
        }
    }

    override fun onCleared() {
        // Cancelling the scope stops every refresh and probe coroutine launched on it.
        scope.cancel()
    }
}

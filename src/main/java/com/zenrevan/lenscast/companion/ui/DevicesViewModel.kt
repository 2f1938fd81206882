/*
 * Backs the device list screen by reading the roster, checking each device in the background and
 * publishing the outcome as a state flow plus a one-shot event channel. refreshDevices first shows
 * every row as PROBING, then probes devices at most four at a time and writes each result back by
 * device id. Removal takes two calls: requestRemove marks a row, then confirmRemove rewrites the
 * roster and releases that device's client and preferences. captureAll reuses the same semaphore
 * and probe function to take photos on ONLINE devices. All background work runs in the injected
 * scope, which onCleared cancels.
 */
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
import android.util.Log
import com.squareup.moshi.JsonAdapter
import unnamed.AuthException
import unnamed.CaptureAllFinished
import unnamed.DeviceRemovedEvent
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

    /**
     * receiveAsFlow hands each event to only one collector, and trySend drops the event instead of
     * suspending when the buffer is full.
     */
    private val _events = Channel<Any>(Channel.BUFFERED)
    val events = _events.receiveAsFlow()

    // Limits how many devices are probed at the same time
    private val semaphore = Semaphore(4)
    /**
     * Only captureAll sets this job; refreshJob holds the probes started by refreshDevices.
     */
    private var probeJob: Job? = null
    private var refreshJob: Job? = null

    init {
        refreshDevices()
    }

    fun refreshDevices() {
        // Cancelling the previous run keeps its late probe results from overwriting the rows
        // rebuilt below.
        refreshJob?.cancel()
        val devices = deviceRepository.getRoster()
        // The whole state is replaced, so any pending removal is cleared and capturingAll reads
        // false.
        _state.update { _ ->
            if (devices.isEmpty()) DevicesUiStateEmpty
            else ReadyState(
                false,
                devices.map { DeviceEntry(it, DeviceState.PROBING) },
                null,
            )
        }
        if (devices.isEmpty()) return
        refreshJob = scope.launch {
            val jobs = devices.map { device ->
                async {
                    // The permit covers only the network probe; the state update runs after the
                    // permit is released.
                    val st = semaphore.withPermit { probeDevice(device) }
                    updateDeviceStatus(device.id, st)
                }
            }
            jobs.awaitAll()
        }
    }

    suspend fun probeDevice(device: CompanionDevice): DeviceState {
        return try {
            // Only the call's success matters; the status body is discarded.
            val client = probe(device) as CompanionApiClient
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

    fun updateDeviceStatus(deviceId: String, newState: DeviceState) {
        // Only the row whose id matches changes: rows [a PROBING, b PROBING] with (b, ONLINE)
        // become [a PROBING, b ONLINE]. An unknown id leaves every row as it was.
        _state.update { currentState ->
            if (currentState !is ReadyState) return@update currentState
            ReadyState(currentState.capturingAll, currentState.rows.map { entry ->
                if (entry.device.id == deviceId) entry.copy(state = newState) else entry
            }, currentState.pendingRemovalId)
        }
    }

    /** Asks to remove a device: the screen confirms the row named by pendingRemovalId. */
    fun requestRemove(deviceId: String?) {
        // Passing null clears the pending removal.
        _state.update { if (it is ReadyState) ReadyState(it.capturingAll, it.rows, deviceId) else it }
    }

    /**
     * Removes the device from the roster (read, filtered and written under the roster's monitor),
     * forgets its credentials and drops its connection, then its row; removing the last row shows
     * the empty state.
     */
    fun confirmRemove(deviceId: String) {
        // Looked up first, so the removal event can still name the device.
        val device = deviceRepository.findDevice(deviceId)
        val store = deviceRepository
        // The cache is replaced before the file is written, so the in-memory roster stays current
        // even when the write fails and is only logged.
        synchronized(store) {
            val devices = store.getRoster()
            if (devices.any { it.id == deviceId }) {
                val remaining = devices.filter { it.id != deviceId }
                store.cachedRoster = remaining
                try {
                    store.file.parentFile?.mkdirs()
                    store.file.writeText((store.adapter.value as JsonAdapter<Any>).toJson(remaining))
                } catch (e: Exception) {
                    Log.w("CompanionRoster", "Failed to persist companion roster", e)
                }
            }
        }
        // These run even when the id was not in the roster.
        clientFactory.delete(deviceId)
        preferences.release(deviceId)
        _state.update { current ->
            if (current !is ReadyState) return@update current
            // Rows [a, b] with a removed leave [b] and clear the pending removal; removing the
            // only row switches to the empty state.
            val kept = current.rows.filter { it.device.id != deviceId }
            if (kept.isEmpty()) DevicesUiStateEmpty else ReadyState(current.capturingAll, kept, null)
        }
        // No event is sent when the device was not found before removal.
        if (device != null) _events.trySend(DeviceRemovedEvent(device.name))
    }

    /** Takes a photo on every ONLINE device at once; capturingAll holds while they run. */
    fun captureAll() {
        // Returns early when the list is not ready, a capture is already running, or no row is
        // ONLINE.
        val ready = _state.value as? ReadyState ?: return
        if (ready.capturingAll) return
        val devices = ready.rows.filter { it.state == DeviceState.ONLINE }.map { it.device }
        if (devices.isEmpty()) return
        // The flag is set before the launch, so a second call returns early until the first run
        // ends.
        _state.update { if (it is ReadyState) ReadyState(true, it.rows, it.pendingRemovalId) else it }
        probeJob?.cancel()
        probeJob = scope.launch {
            val taken = devices.map { device ->
                async {
                    semaphore.withPermit {
                        try {
                            (probe(device) as CompanionApiClient).captureNow().success
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            // Any failure counts as a photo not taken.
                            false
                        }
                    }
                }
            }.awaitAll().count { it }
            _state.update { if (it is ReadyState) ReadyState(false, it.rows, it.pendingRemovalId) else it }
            // With three ONLINE devices and two successful captures, this sends
            // CaptureAllFinished(2, 3).
            _events.trySend(CaptureAllFinished(taken, devices.size))
        }
    }

    override fun onCleared() {
        // Cancelling the scope also stops any running refresh or capture job.
        scope.cancel()
    }
}

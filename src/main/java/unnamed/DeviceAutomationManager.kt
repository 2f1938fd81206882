package unnamed

import com.zenrevan.lenscast.companion.client.dto.DeviceStatus
import com.zenrevan.lenscast.companion.client.dto.RemoteAutomationState
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Mirrors the remote automation state of a companion device into flows and
 * pushes local changes back through [client].
 */
class DeviceAutomationManager(
    val client: CompanionApiClient?,
    override val automationEnabled: Boolean,
    val scope: CoroutineScope,
) : AutomationController {

    var started: Boolean = false

    val statusFlow: MutableStateFlow<RemoteAutomationState?> = MutableStateFlow(null)

    override val status: StateFlow<AutomationStatus?>

    override val isConnected: StateFlow<Boolean>

    override val enabled: StateFlow<Boolean>

    override val cameraFacing: StateFlow<CameraFacing>

    override val streamingToken: StateFlow<String?>

    init {
        // Every exposed state starts from its stateIn default until the shared source first emits.
        val ticks = FlowUtils.stateIn(
                    LambdaFlow(StatusTicker(this, null, 0), 7),
                    scope,
                    SharingDefaults.started(),
                    0L,
                )
        val source = MappedFlow(FlowPairing.pair(ticks, statusFlow), this, 11)
        status = FlowUtils.stateIn(StatusFieldFlow(source, 0), scope, SharingDefaults.started(), DefaultRtcConfig)
        isConnected = FlowUtils.stateIn(
                    CombinedFlow(statusFlow, status, ConnectionCheck(3, null, 2)),
                    scope,
                    SharingDefaults.started(),
                    false,
                )
        enabled = FlowUtils.stateIn(StatusFieldFlow(source, 1), scope, SharingDefaults.started(), false)
        cameraFacing = FlowUtils.stateIn(StatusFieldFlow(source, 2), scope, SharingDefaults.started(), DefaultCameraFacing)
        streamingToken = FlowUtils.stateIn(StatusFieldFlow(source, 3), scope, SharingDefaults.started(), null)
    }

    override val pendingCommand: MutableStateFlow<String?> = MutableStateFlow(null)

    override val deviceSummary: StateFlow<DeviceSummary> = FlowUtils.stateIn(
                    LambdaFlow(DeviceStatusPoller(this, null, 13), 7),
                    scope,
                    SharingDefaults.started(),
                    DeviceSummary.DEFAULT,
                )

    val statusRefreshMutex = Mutex()

    val requestCounter = AtomicInteger(0)

    override fun updateSelection(selection: ArrayList<*>): Deferred<Unit> {
        return submitUpdate(null, selection)
    }

    /**
     * Does nothing when there is no client or automation is off.
     */
    override fun startFetch() {
        val c = client
        if (c != null && automationEnabled) {
            scope.launch(block = AutomationFetchTask(this, c, null, 6))
            return
        }
    }

    override fun setCameraFacing(facing: String) {
        val c = client
        if (c != null && automationEnabled) {
            scope.launch(block = CameraFacingTask(this, c, facing, null, 5))
            return
        }
    }

    suspend fun refreshIfCurrent() {
        val c = client ?: return
        // The counter is read before the network call, so a request issued during it makes this
        // result stale.
        val requestId = requestCounter.get()
        val result = try {
            c.getAutomation()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it propagates, while other failures leave statusFlow
            // unchanged.
            throw e
        } catch (e: Exception) {
            return
        }
        // Holding the lock keeps the counter check and the write together against other holders.
        statusRefreshMutex.withLock {
            // Drop the result if another request was issued meanwhile
            if (requestCounter.get() == requestId) {
                statusFlow.value = result
            }
        }
    }

    /**
     * Unlike refreshIfCurrent, this writes the result unconditionally and returns false when there
     * is no client or the fetch fails.
     */
    suspend fun refresh(): Boolean {
        val c = client ?: return false
        val result = try {
            c.getAutomation()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return false
        }
        statusFlow.value = result
        return true
    }

    /**
     * When there is no client or automation is off, the deferred is completed at once so awaiting
     * callers never hang. Otherwise it is tied to the end of the launched job through
     * DeferredCompletion.
     */
    fun submitUpdate(enabled: Boolean?, selection: ArrayList<*>?): CompletableDeferred<Unit> {
        val done = CompletableDeferred<Unit>()
        val c = client
        if (c != null && automationEnabled) {
            scope.launch(block = AutomationUpdateTask(this, done, c, enabled, selection, null))
                .invokeOnCompletion(DeferredCompletion(done, 1))
            return done
        }
        done.complete(Unit)
        return done
    }

    suspend fun refreshDeviceStatus(): DeviceSummary? {
        // null means there is no client or the request failed, while cancellation still
        // propagates.
        val c = client ?: return null
        val status: DeviceStatus = try {
            c.getStatus()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
        return DeviceSummary(status.primaryState, status.secondaryState)
    }

    /**
     * The returned deferred is ignored, so the caller does not wait for the update.
     */
    override fun setEnabled(value: Boolean) {
        submitUpdate(value, null)
    }
}

package unnamed

import com.zenrevan.lenscast.automation.schedule.AutomationRule
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Builds the coroutine that writes the engage gate and/or the rule list to the device and reports
 * the outcome through [result]. A null [enabledOverride] or [actions] keeps the device's current value.
 */
internal fun writeAutomationJob(
    device: DeviceAutomationManager,
    result: CompletableDeferred<Unit>,
    client: RemoteAutomationClient,
    enabledOverride: Boolean?,
    actions: ArrayList<AutomationRule>?,
): suspend CoroutineScope.() -> Unit = {
    try {
        // A write needs state to edit, so wait for the device's first read.
        withTimeoutOrNull(5000L) { device.statusFlow.filterNotNull().first() }
            ?: throw IOException("automation write dropped: the device never answered its first read")
        device.statusRefreshMutex.withLock {
            if (device.needsRefresh) {
                // Stays true if the refresh fails, so the next write tries again.
                device.needsRefresh = !device.refresh()
            }
            val current = device.statusFlow.value ?: return@withLock
            try {
                device.statusFlow.value = client.writeAutomation(
                    enabled = enabledOverride ?: current.enabled,
                    rules = actions ?: current.rules,
                )
            } catch (e: CancellationException) {
                // Cancellation is not a write failure, so the device is not marked for refresh.
                throw e
            } catch (e: Exception) {
                // A failed write leaves the device state unknown, so the next write refreshes
                // first.
                device.needsRefresh = true
                throw e
            }
            // Counted only after the device accepted the write.
            device.requestCounter.incrementAndGet()
        }
        result.complete(Unit)
    } catch (e: CancellationException) {
        // Waiters see the cancellation, and rethrowing lets it reach the scope.
        result.cancel(e)
        throw e
    } catch (e: Exception) {
        // Other failures reach the caller through result instead of the scope.
        result.completeExceptionally(e)
    }
}

/** DeviceAutomationManager.startFetch's task: the device's first read of its automation state. */
class AutomationFetchTask(
    private val device: DeviceAutomationManager,
    private val client: RemoteAutomationClient,
    completion: Any?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = device.refreshIfCurrent()
}

/** DeviceAutomationManager.submitUpdate's task: the write built by [writeAutomationJob]. */
class AutomationUpdateTask(
    private val device: DeviceAutomationManager,
    private val result: CompletableDeferred<Unit>,
    private val client: RemoteAutomationClient,
    private val enabledOverride: Boolean?,
    private val actions: ArrayList<*>?,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        writeAutomationJob(device, result, client, enabledOverride, actions as ArrayList<AutomationRule>?).invoke(scope)
}

/**
 * Ends the update's deferred with its job: a job cancelled or failed before its write reported
 * passes that on, so no caller waits forever; a deferred already ended is left as it is.
 */
class DeferredCompletion(private val result: CompletableDeferred<Unit>, kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (cause != null) result.completeExceptionally(cause) else result.complete(Unit)
    }
}

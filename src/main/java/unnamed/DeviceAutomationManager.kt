package unnamed

import com.zenrevan.lenscast.automation.schedule.AutomationRule
import com.zenrevan.lenscast.companion.client.dto.DeviceStatus
import com.zenrevan.lenscast.streaming.model.AutomationTestArmRequestDto
import com.zenrevan.lenscast.streaming.model.AutomationTestResponseDto
import com.zenrevan.lenscast.companion.client.dto.RemoteAutomationState
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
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

    val statusRefreshMutex = Mutex()

    val requestCounter = AtomicInteger(0)

    /** Set when a write failed: the device's state is unknown, so the next write reads it first. */
    var needsRefresh: Boolean = false

    // What AutomationViewModel reads: the device's rules as last read or written.
    override val rules: StateFlow<List<AutomationRule>> =
        statusFlow.map { it?.rules.orEmpty() }.stateIn(scope, SharingStarted.Eagerly, emptyList())

    // The states the rules' conditions look at are the device's own, read by its engine, not here.
    private val unknown = MutableStateFlow<Any?>(null)
    override val streaming: StateFlow<*> = unknown
    override val viewers: StateFlow<*> = unknown
    override val battery: StateFlow<*> = unknown
    override val power: StateFlow<*> = unknown
    override val recording: StateFlow<*> = unknown

    private val saving = MutableStateFlow(false)
    override val syncState = AutomationSyncState(saving)

    /** Writes [rules] to the device in place of its list (the engage gate kept). */
    override fun saveRules(rules: List<AutomationRule>): Job {
        saving.value = true
        return submitUpdate(null, ArrayList(rules)).also { it.invokeOnCompletion { saving.value = false } }
    }

    /** "Test now" on the device (POST /api/automation/test); false without a client or for a rule it refuses. */
    override suspend fun testRule(ruleId: String): Boolean =
        client?.call(AutomationTestResponseDto::class.java, ApiMethod.POST, "/api/automation/test", AutomationTestArmRequestDto(ruleId))?.success ?: false

    fun updateSelection(selection: ArrayList<*>): Deferred<Unit> {
        return submitUpdate(null, selection)
    }

    /**
     * Does nothing when there is no client or automation is off.
     */
    fun startFetch() {
        val c = client
        if (c != null && automationEnabled) {
            scope.launch(block = AutomationFetchTask(this, c, null, 6))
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

    /**
     * The returned deferred is ignored, so the caller does not wait for the update.
     */
    fun setEnabled(value: Boolean) {
        submitUpdate(value, null)
    }
}

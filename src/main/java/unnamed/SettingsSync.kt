/*
 * Fetches system info, lenses, settings and audit pages through an optional API client and exposes
 * them as state flows. Fetched values land in mutable state flows, which are combined with a
 * shared refresh flow, so the first subscriber triggers refreshAll and each public flow picks one
 * slot of the combined list. Export and command calls share one mutex so they run one at a time,
 * while settings sync holds a separate one. Failures other than cancellation become null, false or
 * an unchanged value.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicInteger

class SettingsSync(
    private val api: CompanionApiClient?,
    private val enabled: Boolean,
    private val scope: CoroutineScope
) {
    private var job: Job? = null
    private val systemInfoState = MutableStateFlow<Any?>(null)
    private val lensesState = MutableStateFlow<Any?>(null)
    private val settingsState = MutableStateFlow<Any?>(null)
    val auditResult = MutableStateFlow<AuditPage?>(null)
    private val statusFlow = MutableStateFlow<String?>(null)
    val status: StateFlow<String?> = statusFlow.asStateFlow()

    private val exportLock = Mutex()
    private val resultLock = Mutex()
    // An audit page is dropped when this changes while its request is in flight
    val generation = AtomicInteger(0)

    /**
     * Replay is 1 and sharing is WhileSubscribed, so refreshAll runs again whenever collection
     * restarts after all subscribers left.
     */
    private val refreshEvents = flow {
        refreshAll()
        emit(Unit)
    }.shareIn(scope, SharingStarted.WhileSubscribed(replayExpirationMillis = 0), 1)

    /**
     * combine emits nothing until every source has a value; the state flows always have one, so
     * the first list waits only for refreshEvents, that is, for refreshAll to finish.
     */
    private val snapshot = combine(refreshEvents, systemInfoState, lensesState, settingsState, auditResult) { _, systemInfo, lenses, settings, audit ->
        listOf(systemInfo, lenses, settings, audit)
    }

    /**
     * Each view stays active while it has subscribers and holds null until the first combined list
     * arrives.
     */
    val systemInfoFlow: StateFlow<Any?> = snapshot.map { it[0] }.stateIn(scope, SharingStarted.WhileSubscribed(), null)
    val lensesFlow: StateFlow<Any?> = snapshot.map { it[1] }.stateIn(scope, SharingStarted.WhileSubscribed(), null)
    val settingsFlow: StateFlow<Any?> = snapshot.map { it[2] }.stateIn(scope, SharingStarted.WhileSubscribed(), null)
    val auditFlow: StateFlow<Any?> = snapshot.map { it[3] }.stateIn(scope, SharingStarted.WhileSubscribed(), null)

    suspend fun exportSettings(): String? {
        // Returns null without any call when there is no client or the feature is off.
        if (api == null || !enabled) return null
        return try {
            exportLock.withLock { api.execute(ApiMethod.GET, "/api/settings/export", null) as String }
        } catch (e: CancellationException) { throw e } catch (e: Exception) { null }
    }

    suspend fun syncCommands() {
        if (api == null) return
        resultLock.withLock {
            // A failed fetch keeps the previous settings value.
            try { settingsState.value = api.getSettings() } catch (e: CancellationException) { throw e } catch (e: Exception) { }
        }
    }

    suspend fun refreshAll() {
        if (api == null) return
        // Each fetch is guarded on its own, so a failing system info call still lets lenses load.
        try { systemInfoState.value = api.getSystemInfo() } catch (e: CancellationException) { throw e } catch (e: Exception) { }
        try { lensesState.value = api.getLenses() } catch (e: CancellationException) { throw e } catch (e: Exception) { }
    }

    suspend fun executeCommand(command: String): Boolean {
        if (api == null || !enabled) return false
        return try {
            exportLock.withLock { api.sendCommand(command).success }
        } catch (e: CancellationException) { throw e } catch (e: Exception) { false }
    }

    suspend fun fetchAudit(pageSize: Int): Boolean {
        if (api == null) return false
        val gen = generation.get()
        val response = try { api.getAuditLog(pageSize) } catch (e: CancellationException) { throw e } catch (e: Exception) { return false }
        if (generation.get() != gen) return false
        // endReached is false only when the page came back full and fewer entries than total
        // arrived; for example, pageSize 20 with 20 entries and total 50 gives false, while 12
        // entries gives true.
        val endReached = !(response.entries.size < response.total && response.entries.size >= pageSize)
        auditResult.value = AuditPage(response.entries, response.total, pageSize, false, endReached)
        return true
    }
}

package unnamed

import com.zenrevan.lenscast.companion.client.dto.DeviceStatus
import com.zenrevan.lenscast.companion.client.dto.RemoteDetectionEvent
import com.zenrevan.lenscast.companion.model.CompanionDevice
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.ConnectionState2 as ConnectionState

/**
 * Owns the live remote session for one device: connection state, status polling and
 * detection-event streaming. Device identity comes from [roster].
 *
 * If the device has no roster entry or no [clientFactory], no session can be built: the
 * connection loop reports OFFLINE and [requireSession] fails fast.
 *
 * @property deviceName The device being managed, used to look up identity from the roster.
 */
@Suppress("LargeClass")
class DeviceConnection(private val deviceName: String) {
    // Source of the device's roster entry; connection timestamps are written back to it.
    @Volatile @JvmField
    var roster: CompanionRoster? = null

    // Used by obtainSession() to authorize the CompanionApiClient it builds.
    @Volatile @JvmField
    var clientFactory: DeviceClientFactory? = null

    /** The [CoroutineScope] that [start] derives the connection's own scope from. */
    @Volatile @JvmField
    var scope: CoroutineScope? = null

    /** The current [CompanionApiClient] session, or null until [obtainSession] builds one. */
    @Volatile
    var session: CompanionApiClient? = null

    /** The [ApiClient] used for streaming, or null until [obtainApiClient] builds one. */
    @Volatile
    var apiClient: ApiClient? = null

    /** Locally applied enabled flag (a device starts enabled), null if not yet applied. */
    @Volatile
    var lastEnabled: Boolean? = null

    /** Job running the device event stream started by [startStatusPoll]. */
    @Volatile
    var eventJob: Job? = null

    /** Job running the detection-event stream loop. */
    @Volatile
    var pollJob: Job? = null

    /** Whether [monitorLinkHealth] is currently running. */
    @Volatile
    var monitoring: Boolean = false

    private val stateFlow = MutableStateFlow(ConnectionState.IDLE)

    /** The live connection health for this device, as a [StateFlow]. */
    val state: StateFlow<ConnectionState> = stateFlow.asStateFlow()

    private val statusFlow = MutableStateFlow<DeviceStatus?>(null)

    /** The latest device status response, or null if not yet fetched. */
    val status: StateFlow<DeviceStatus?> = statusFlow.asStateFlow()

    private val eventsFlow = MutableStateFlow<List<RemoteDetectionEvent>>(emptyList())

    /** Buffered remote detection events. */
    val events: StateFlow<List<RemoteDetectionEvent>> = eventsFlow.asStateFlow()

    // -------------------------------------------------------------------------
    // Internal helpers
    // -------------------------------------------------------------------------

    /**
     * Delays in milliseconds between reconnect attempts. Consecutive failures wait
     * progressively longer from this list.
     */
    @Volatile
    internal var backoff = BackoffPolicy()

    private val clock: () -> Long = { System.currentTimeMillis() }

    /** Suspends for the given number of milliseconds; every wait in this class goes through it. */
    @Volatile
    internal var delay: suspend (Long) -> Unit = { kotlinx.coroutines.delay(it) }

    /** Returns the session for this device, or throws if none can be built. */
    fun requireSession(): CompanionApiClient = obtainSession()
        ?: error(
            "No roster entry (or credentials) for device \"" + deviceName + "\" — the session cannot " +
                "dial its API; connectionState is OFFLINE (see the class KDoc's fail-fast note).",
        )

    /**
     * Non-null only while started; start and cancelJobs claim and release it atomically.
     */
    private val scopeRef = AtomicReference<CoroutineScope?>(null)

    // While false, the periodic status and event polls are skipped.
    private val polling = AtomicBoolean(true)

    // True while the device event stream is not running.
    private val idle = AtomicBoolean(false)

    // Time the device event stream last showed signs of life.
    private val lastSeenMs = AtomicLong(0L)

    private val streamRef = AtomicReference<EventStream?>(null)

    // Detection-event stream; kept apart from streamRef, which holds the device event stream.
    private val eventStreamRef = AtomicReference<EventStream?>(null)

    /**
     * Guards monitoring, eventJob and pollJob while jobs are swapped.
     */
    private val mutex = Mutex()

    // Per-device event buffer; see [generation] for how stale fetches are discarded.
    private val buffer = DetectionEventBuffer()

    private val deviceStatusAdapter: JsonAdapter<DeviceStatus> =
        MoshiHolder.moshi.adapter(DeviceStatus::class.java)

    private val remoteEventAdapter: JsonAdapter<RemoteDetectionEvent> =
        MoshiHolder.moshi.adapter(RemoteDetectionEvent::class.java)

    private val mapAdapter: JsonAdapter<Map<String, String>> = MoshiHolder.moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, String::class.java),
    )

    /**
     * Guards generation and changes to buffer; publishEvents is called while holding it.
     */
    private val lock = Any()

    // Bumped by bumpGeneration(); a fetch that started under an older generation is discarded.
    private var generation: Long = 0L

    /**
     * Starts a new generation: clears the buffered events and publishes the empty buffer, so
     * fetches still in flight from the previous generation are dropped.
     */
    fun bumpGeneration() {
        synchronized(lock) {
            generation++
            buffer.clear()
            publishEvents()
        }
    }

    /**
     * Pushes the current buffered events to [eventsFlow] – the single place allowed
     * to touch [eventsFlow].value. The buffer is read under its own lock so each push is
     * consistent with the buffer's current state.
     */
    private fun publishEvents() {
        // Retries if another writer replaced the flow's value between the read and the
        // compare-and-set.
        while (true) {
            val current = eventsFlow.value
            val snapshot = synchronized(buffer.lock) { buffer.items }
            if (eventsFlow.compareAndSet(current, snapshot)) break
        }
    }

    /**
     * Looks up the current roster entry for this device, or null if it does not exist.
     */
    fun findDevice(): CompanionDevice? =
        roster?.findDevice(deviceName)

    /**
     * Launches [subscribeEvents] on the current scope and returns its job. Without a scope, marks
     * the stream idle and returns an already completed job.
     */
    fun startStatusPoll(): Job {
        idle.set(false)
        lastSeenMs.set(clock())
        // Resetting idle and lastSeenMs first keeps monitorLinkHealth from treating the new stream
        // as down or stale before it has connected.
        val job = scopeRef.get()?.launch { subscribeEvents(this) }
        if (job == null) {
            idle.set(true)
            // An already completed job, so callers can cancel or join it like a real one.
            return CompletableDeferred(Unit)
        }
        return job
    }

    /**
     * Fetches detection events through [client] and appends them to the buffer, unless the
     * generation changed while the fetch was running.
     */
    suspend fun fetchAndStoreEvents(client: CompanionApiClient) {
        // The generation is read before the suspending fetch, and the lock is not held across it.
        // The second check drops the result if bumpGeneration ran in between.
        val expected = synchronized(lock) { generation }

        val response = runSafely { client.getDetectionEvents() }.getOrNull() ?: return

        synchronized(lock) {
            if (generation == expected) {
                buffer.append(response.events)
                publishEvents()
            }
        }
    }

    // -------------------------------------------------------------------------
    // Polling loops
    // -------------------------------------------------------------------------

    /**
     * Runs [block] and returns its outcome as a [Result]; an [Exception] becomes a failure,
     * while [CancellationException] is rethrown.
     */
    suspend fun <T> runSafely(block: suspend () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            // Rethrown so cancellation propagates instead of turning into a failed Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * Apply this device's enabled preference. When it changes, the session is dropped and, if
     * the link is being monitored, both streams are restarted.
     */
    suspend fun applyEnabled(enabled: Boolean) {
        // The owner is captured before waiting for the mutex. The check inside skips the change if
        // the scope was released or replaced while waiting.
        val owner = scopeRef.get() ?: return
        mutex.withLock {
            if (scopeRef.get() == owner) {
                val device = findDevice()
                // A missing roster entry also counts as a change, so the flag is still recorded.
                if (device == null || (lastEnabled ?: true) != enabled) {
                    lastEnabled = enabled
                    // Clearing both clients makes the next obtainSession build a fresh session
                    // from the overridden entry.
                    session = null
                    apiClient = null
                    if (monitoring) {
                        eventJob?.cancel()
                        pollJob?.cancel()
                        pollJob = owner.launch { streamDetectionEvents(this) }
                        eventJob = startStatusPoll()
                    }
                }
            }
        }
    }

    /**
     * Fetches the detection events from the device and replaces the buffered ones with them,
     * unless the generation changed while the fetch was running.
     */
    suspend fun refreshEvents() {
        val client = obtainSession() ?: return

        val expected = synchronized(lock) { generation }

        val response = runSafely { client.getDetectionEvents() }.getOrNull() ?: return

        synchronized(lock) {
            if (generation == expected) {
                buffer.clear()
                buffer.append(response.events)
                publishEvents()
            }
        }
    }

    /**
     * Returns the streaming [ApiClient], building it once from [client]'s HTTP client with
     * its timeouts disabled. It is reset whenever [obtainSession] builds a new session.
     */
    fun obtainApiClient(client: CompanionApiClient): ApiClient = apiClient ?: ApiClient(
        client.httpClient.newBuilder().apply {
            // Streams stay open indefinitely.
            readTimeout(0L, TimeUnit.MILLISECONDS)
            // A zero timeout means no limit, so a quiet stream is not cut off.
            callTimeout(0L, TimeUnit.MILLISECONDS)
        }.build(),
    ).also { apiClient = it }

    /**
     * Claims a supervised child of [scope] and launches the connection loop and the
     * detection-event stream on it. Without [scope] the device is marked OFFLINE; if a scope
     * has already been claimed, this is a no-op.
     */
    fun start() {
        val parent = scope ?: run {
            // Written directly because updateConnectionState refuses every state but IDLE while no
            // scope is claimed.
            stateFlow.value = ConnectionState.OFFLINE
            return
        }
        val context = parent.coroutineContext
        // The SupervisorJob is a child of the parent's Job, so cancelling the parent cancels this
        // scope, and a failing child does not cancel its siblings or the parent. Dropping the
        // parent's Job key keeps the rest of its context, such as the dispatcher.
        val owned = CoroutineScope(context.minusKey(Job) + SupervisorJob(context[Job]))

        // Atomically claim the single scope slot; if another caller got there first, we lost the race.
        while (true) {
            // Only the first caller claims the slot and launches the loops. If the slot is cleared
            // between the failed CAS and the read below, the loop tries to claim it again.
            if (scopeRef.compareAndSet(null, owned)) {
                owned.launch { runConnectionLoop() }
                pollJob = owned.launch { streamDetectionEvents(this) }
                return
            }
            // Another caller already started; re-check that the scope is actually there.
            scopeRef.get() ?: continue
            return
        }
    }

    // -------------------------------------------------------------------------
    // Streaming
    // -------------------------------------------------------------------------

    /**
     * Opens the device event stream and suspends until it closes. If no session can be built,
     * marks the stream idle instead.
     */
    suspend fun subscribeEvents(owner: CoroutineScope) {
        val client = obtainSession()
        if (client == null) {
            idle.set(true)
            return
        }

        val stream = obtainApiClient(client).subscribe(client.urlFor("/api/events"), client.authHeaders())
        // The stream is closed here if the coroutine was cancelled while subscribing, before it is
        // published to streamRef.
        if (!currentCoroutineContext().isActive) {
            stream.cancel()
            return
        }

        streamRef.set(stream)
        idle.set(false)

        // Start the staleness clock afresh for the new subscription.
        lastSeenMs.set(clock())

        val reader = owner.launch {
            stream.events.collect { data ->
                lastSeenMs.set(clock())
                // lastSeenMs is updated before parsing, so even a payload that cannot be parsed
                // proves the stream is alive.
                val update = runCatching { deviceStatusAdapter.fromJson(data) }.getOrNull() ?: return@collect
                statusFlow.value = update
            }
        }
        try {
            // Suspends until the stream reports closure. Cancelling eventJob also ends here, and
            // the cleanup still runs.
            stream.closed.first()
        } finally {
            reader.cancel()
            stream.cancel()

            // Compare-and-set streamRef back to null so a replacement stream is left untouched.
            while (true) {
                // Clears the slot only while it still holds this stream. A newer stream in the
                // slot is left untouched.
                if (streamRef.compareAndSet(stream, null)) break
                if (streamRef.get() != stream) break
            }

            // Tells monitorLinkHealth the stream is down so it restarts it.
            idle.set(true)
        }
    }

    /**
     * Streams detection events while the device is connected. When the stream breaks, polls
     * the events every ten seconds for a minute before dialling the stream again.
     */
    private suspend fun streamDetectionEvents(owner: CoroutineScope) {
        while (currentCoroutineContext().isActive) {
            // Each round waits for CONNECTED, so the stream is never dialled while reconnecting or
            // offline.
            stateFlow.first { it == ConnectionState.CONNECTED }

            val client = obtainSession()
            if (client == null) {
                delay(1_000L)
                continue
            }

            val stream = obtainApiClient(client).subscribe(
                client.urlFor("/api/detection/events/stream"),
                client.authHeaders(),
            )
            if (!currentCoroutineContext().isActive) {
                stream.cancel()
                return
            }
            eventStreamRef.set(stream)

            val reader = owner.launch {
                stream.events.collect { data ->
                    val event = runCatching { remoteEventAdapter.fromJson(data) }.getOrNull() ?: return@collect
                    synchronized(lock) {
                        buffer.append(listOf(event))
                        publishEvents()
                    }
                }
            }

            var failed = false
            try {
                while (currentCoroutineContext().isActive) {
                    // Waits for closure in one-second slices so cancellation is noticed between
                    // slices. A non-null result means the stream closed by itself.
                    if (withTimeoutOrNull(1_000L) { stream.closed.first() } != null) {
                        failed = true
                        break
                    }
                }
            } finally {
                reader.cancel()
                stream.cancel()
                // Spins until this stream is cleared from the slot or the slot holds a different
                // stream.
                while (!eventStreamRef.compareAndSet(stream, null) && eventStreamRef.get() == stream) {
                }
            }

            // Returns when cancelled or when the wait ended without the stream closing; only a
            // stream that closed by itself falls back to polling.
            if (!currentCoroutineContext().isActive || !failed) return

            // Fetches once at once, then about every 10 s until 60 s have passed: roughly six
            // fetches before the stream is dialled again.
            fetchAndStoreEvents(client)
            var nextPollAt = clock() + 10_000L
            val fallbackUntil = clock() + 60_000L
            while (currentCoroutineContext().isActive) {
                delay(1_000L)
                val now = clock()
                if (now >= fallbackUntil) break
                // While polling is off, fetches are skipped but the 60 s window still runs out.
                if (polling.get() && now >= nextPollAt) {
                    fetchAndStoreEvents(client)
                    nextPollAt = now + 10_000L
                }
            }
        }
    }

    /**
     * Fetches the device status once and publishes it to [statusFlow]; failures are ignored.
     */
    private suspend fun syncStatus() {
        val client = obtainSession() ?: return
        val update = runSafely { client.getStatus() }.getOrNull() ?: return
        statusFlow.value = update
    }

    /**
     * Runs the main connection loop: fetches the status, hands over to [monitorLinkHealth] while
     * connected, and after failures retries with the [backoff] delays. Ends in AUTH_FAILED or
     * OFFLINE, tearing everything down via [cancelJobs].
     */
    private suspend fun runConnectionLoop() {
        var attempt = 0
        while (true) {
            if (!currentCoroutineContext().isActive) return

            updateConnectionState(if (attempt == 0) ConnectionState.CONNECTING else ConnectionState.RECONNECTING)
            // No session can be built; falls through to OFFLINE below.
            val client = obtainSession() ?: break

            val result = runSafely { client.getStatus() }
            val current = result.getOrNull()
            if (current != null) {
                statusFlow.value = current
                updateConnectionState(ConnectionState.CONNECTED)
                attempt = 0
                when (monitorLinkHealth()) {
                    LinkOutcome.AUTH -> {
                        updateConnectionState(ConnectionState.AUTH_FAILED)
                        cancelJobs()
                        return
                    }
                    // Attempt 1 makes the next pass report RECONNECTING, and a failure then waits
                    // on the second backoff entry.
                    LinkOutcome.LINK_DEAD -> attempt = 1
                }
                continue
            }

            // Rejected credentials end the loop at once, without retries.
            if (result.exceptionOrNull() is AuthException) {
                updateConnectionState(ConnectionState.AUTH_FAILED)
                cancelJobs()
                return
            }

            val nextAttempt = attempt + 1
            // Give up a few attempts after the backoff schedule has reached its last step.
            if (nextAttempt - backoff.delaysMs.size + 1 >= 3) {
                updateConnectionState(ConnectionState.OFFLINE)
                cancelJobs()
                return
            }

            updateConnectionState(ConnectionState.RECONNECTING)
            // The index is clamped, so every attempt past the end of the schedule waits the last
            // delay.
            delay(backoff.delaysMs[minOf(attempt, backoff.delaysMs.size - 1)])
            attempt = nextAttempt

            // Refreshes the published status between attempts, unless polling is off.
            if (polling.get()) syncStatus()
        }

        // No session can be built for this device.
        updateConnectionState(ConnectionState.OFFLINE)
        cancelJobs()
    }

    /**
     * Watches the link while connected. Once a second it restarts the device event stream when
     * that stream is down or stale, and polls the status on the scheduler's cadence. Returns
     * [LinkOutcome.AUTH] when the device rejects the credentials, and [LinkOutcome.LINK_DEAD]
     * after three failed status polls without fresh stream traffic or when the coroutine stops.
     */
    @Suppress("StringLiteralDuplication")
    private suspend fun monitorLinkHealth(): LinkOutcome {
        val scheduler = PollScheduler(mapOf(PollTarget.STATUS to 3))
        var lastRestartAt = clock()
        var failures = 0
        // monitoring and eventJob are set under the mutex so applyEnabled never sees one without
        // the other.
        mutex.withLock {
            monitoring = true
            eventJob = startStatusPoll()
        }
        try {
            while (currentCoroutineContext().isActive) {
                delay(1_000L)
                if (!polling.get()) continue

                val now = clock()
                val streamDown = idle.get()
                val gap = (now - lastSeenMs.get()).toDouble()
                val stale = (
                    if (gap < 5000.0) LinkHealth.Healthy
                    else if (gap < 10000.0) LinkHealth.Degraded
                    else LinkHealth.Stale
                    ) == LinkHealth.Stale
                // With a gap of 7 s the stream is Degraded: not stale, so no restart, but not
                // fresh either, so status polls still count against the link.
                val fresh = !streamDown && now - lastSeenMs.get() < 5000.0

                if (!streamDown && !stale) {
                    if (stateFlow.value == ConnectionState.RECONNECTING) {
                        updateConnectionState(ConnectionState.CONNECTED)
                    }
                } else {
                    updateConnectionState(ConnectionState.RECONNECTING)
                    // Restart the device event stream, at most once every three seconds.
                    if (now - lastRestartAt >= 3000L) {
                        lastRestartAt = now
                        mutex.withLock {
                            eventJob?.cancel()
                            eventJob = startStatusPoll()
                        }
                    }
                }

                if (scheduler.dueTargets(fresh).contains(PollTarget.STATUS)) {
                    val result = runSafely { requireSession().getStatus() }
                    val current = result.getOrNull()
                    if (current != null) {
                        statusFlow.value = current
                        failures = 0
                    } else {
                        if (result.exceptionOrNull() is AuthException) return LinkOutcome.AUTH
                        failures++
                    }
                    // A failed status poll only ends the link while stream traffic is also stale,
                    // so a live event stream keeps the link up even if three polls fail in a row.
                    if (failures >= 3 && !fresh) return LinkOutcome.LINK_DEAD
                } else if (fresh && failures > 0) {
                    // Fresh stream traffic clears earlier poll failures.
                    failures = 0
                }
            }
            // The loop only exits when the coroutine stops.
            return LinkOutcome.LINK_DEAD
        } finally {
            // NonCancellable lets the mutex be taken and eventJob cancelled even while this
            // coroutine is being cancelled.
            withContext(NonCancellable) {
                mutex.withLock {
                    monitoring = false
                    eventJob?.cancel()
                }
            }
        }
    }

    // -------------------------------------------------------------------------
    // Session and job lifecycle
    // -------------------------------------------------------------------------

    /**
     * Returns the current [CompanionApiClient] session for this device, creating it if necessary.
     * If [session] is null or its device entry changed, a new one is built and the streaming
     * [apiClient] is reset. Returns null if no roster entry exists or no factory is configured.
     */
    fun obtainSession(): CompanionApiClient? {
        val device = findDevice() ?: return null

        // The session is reused only while the roster entry equals the one it was built for.
        session?.let { current ->
            if (current.device == device) return current
        }
        val factory = clientFactory ?: return null
        return CompanionApiClient(device) { factory.credentialsFor(deviceName) }.also {
            session = it
            // The streaming client was derived from the old session's HTTP client, so it is
            // rebuilt next time.
            apiClient = null
        }
    }

    /**
     * Releases the claimed scope, cancels both streams and then the scope itself. Does nothing
     * if no scope is claimed.
     */
    fun cancelJobs() {
        // getAndSet means only the first caller tears down; later calls find the slot empty and
        // return.
        val scope = scopeRef.getAndSet(null) ?: return
        streamRef.getAndSet(null)?.cancel()
        eventStreamRef.getAndSet(null)?.cancel()
        // This also cancels the loops running in the scope, including the caller when it runs
        // there.
        scope.cancel()
    }

    /**
     * Publishes [newState]. Without a claimed scope only IDLE is published. On a change to
     * CONNECTED or OFFLINE, the roster entry's last-seen time is updated.
     */
    fun updateConnectionState(newState: ConnectionState) {
        // The value before the update decides whether the roster timestamp is written.
        val value = stateFlow.value
        while (true) {
            val current = stateFlow.value
            // Without a claimed scope, only IDLE may be published.
            if (scopeRef.get() == null && newState != ConnectionState.IDLE) break

            // If another thread changed the value in between, the CAS fails and we retry.
            if (stateFlow.compareAndSet(current, newState)) break
        }

        if (value != newState) {
            // When transitioning to CONNECTED or OFFLINE, record the time on the roster entry.
            if ((newState == ConnectionState.CONNECTED || newState == ConnectionState.OFFLINE)) {
                // Without a roster or a roster entry the timestamp is skipped.
                val currentRoster = roster ?: return
                val device = currentRoster.findDevice(deviceName) ?: return
                currentRoster.saveDevice(device.copy(lastSeenMs = clock()))
            }
        }
    }
}

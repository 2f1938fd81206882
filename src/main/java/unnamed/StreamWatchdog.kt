package unnamed

import android.util.Log
import com.zenrevan.lenscast.MainApplication
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val TAG = "StreamWatchdog"

/**
 * Watches the stream while a session (or the server alone) runs: every [intervalSeconds] it checks
 * health, and on failures escalates recovery (SOFT, MEDIUM, HARD, per [WatchdogPolicy]) through the
 * streaming session, up to [maxRetries] attempts before it gives up in FAILED. The watch loop is
 * the one CoroutineWork's last variant runs.
 */
class StreamWatchdog(private val application: MainApplication) {
    @JvmField val lock = Any()

    /** Settings (watchdog_enabled, watchdog_max_retries 1..20, watchdog_check_interval_seconds 3..30). */
    @Volatile @JvmField var enabled: Boolean = true
    @Volatile @JvmField var maxRetries: Int = 5
    @Volatile @JvmField var intervalSeconds: Int = 5

    @JvmField var watchJob: Job? = null
    @JvmField var mode: WatchdogMode = WatchdogMode.NONE
    @JvmField var watching: Boolean = false

    @Volatile @JvmField var stats: WatchdogStats = WatchdogStats()
    @JvmField val recoveryCount = AtomicInteger(0)
    private val failures = AtomicInteger(0)

    private val stateFlow = MutableStateFlow(WatchState.IDLE)
    val state: StateFlow<WatchState> = stateFlow.asStateFlow()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun updateState(state: WatchState) {
        stateFlow.value = state
    }

    fun setWatchState(state: WatchState) = updateState(state)

    /** Starts watching the streaming session (StreamingSession calls it once streaming began). */
    fun start() {
        synchronized(lock) {
            if (!enabled) {
                Log.d(TAG, "Watchdog disabled; not watching the session")
                return
            }
            cancelWatch()
            startWatch(WatchdogMode.SESSION)
        }
    }

    /** Stops watching and clears the failure count. */
    fun stop() {
        synchronized(lock) {
            cancelWatch()
            watching = false
            failures.set(0)
            updateState(WatchState.IDLE)
        }
    }

    fun cancelWatch() {
        watchJob?.cancel()
        watchJob = null
        mode = WatchdogMode.NONE
    }

    fun startWatch(mode: WatchdogMode) {
        this.mode = mode
        watching = true
        stats = WatchdogStats.copyWith(stats, 0, 0L, System.currentTimeMillis(), 0L, 0L, null, 59)
        baseline = null
        watchJob = scope.launch { watch(mode) }
    }

    /** The last snapshot at which every frame counter that should move had moved. */
    private var baseline: StreamHealthState? = null

    /**
     * Null when healthy, else the failure reason (a [StreamHealthStatus] name). A counter that
     * stays put for 15 s after the baseline is a stall; the camera's counter is the timestamp of
     * the latest cached frame.
     */
    suspend fun checkHealth(): String? {
        val manager = application.streamingManager()
        val now = System.currentTimeMillis()
        val clients = manager.getClientStats()
        val rtsp = manager.getRtspServerStats()
        val last = baseline
        val frameMark = manager.frameCache.frame?.timestampNs ?: 0L
        val snapshot =
            StreamHealthState(
                mode == WatchdogMode.SESSION && !application.cameraSession().isEnabled(),
                // The server is not probed over the network: unknown.
                null,
                // A locked session operation (a start, stop or recovery) is under way.
                application.streamingSession().operationActive,
                mode != WatchdogMode.NONE,
                manager.isRunning(),
                mode != WatchdogMode.SESSION || manager.isAnyActive(),
                now,
                // Outside a session no stream runs, so nothing can stall: the baseline is now.
                if (mode == WatchdogMode.SESSION) last?.currentTime ?: now else now,
                frameMark,
                last?.frameCount ?: frameMark,
                clients.activeClients,
                clients.totalFrames.toLong(),
                last?.clientFrameCount ?: clients.totalFrames.toLong(),
                manager.rtspServer.started.get(),
                rtsp.listening,
                rtsp.activeCount,
                rtsp.packetsSent,
                last?.rtspFrameCount ?: rtsp.packetsSent,
            )
        val moved =
            last == null ||
                (snapshot.frameCount != last.frameCount &&
                    (snapshot.clientCount == 0 || snapshot.clientFrameCount != last.clientFrameCount) &&
                    (snapshot.rtspClientCount == 0 || snapshot.rtspFrameCount != last.rtspFrameCount))
        if (moved) baseline = snapshot
        stats = WatchdogStats.copyWith(stats, clients.activeClients, clients.totalBytes, 0L, 0L, now, null, 44)
        return StreamHealth.evaluateStreamStatus(snapshot)?.name
    }

    suspend fun recover(level: RecoveryLevel): Boolean = application.streamingSession().recover(level)

    private suspend fun watch(mode: WatchdogMode) {
        Log.d(TAG, "Watchdog monitoring started (mode=$mode, interval=${intervalSeconds}s, maxRetries=$maxRetries)")
        updateState(WatchState.MONITORING)
        while (true) {
            delay(intervalSeconds * 1000L)
            // In SESSION mode, disabling the watchdog ends monitoring at the next check.
            if (!enabled && mode == WatchdogMode.SESSION) {
                Log.d(TAG, "Watchdog disabled during monitoring, stopping")
                return
            }
            val failure = checkHealth()
            if (failure != null) {
                Log.w(TAG, "Health check failed: $failure")
                stats = WatchdogStats.copyWith(stats, 0, 0L, 0L, 0L, 0L, failure, 31)
                failures.incrementAndGet()
            }
            // The policy sees the failure count after this failure has been added.
            val decision = WatchdogPolicy.decide(failure, failures.get(), maxRetries, null)
            when (decision.action) {
                WatchdogAction.RECOVER -> {
                    val recovery = decision.recovery ?: continue
                    decision.nextState?.let(::updateState)
                    Log.d(TAG, "Attempting $recovery recovery (attempt ${failures.get()}/$maxRetries, backoff ${decision.backoffMs}ms)")
                    delay(decision.backoffMs)
                    val recovered = recover(recovery)
                    // Decided again with the result; RESET means the recovery worked.
                    val after = WatchdogPolicy.decide(failure, failures.get(), maxRetries, recovered)
                    if (after.action == WatchdogAction.RESET) {
                        Log.d(TAG, "Recovery successful after $recovery attempt")
                        recoveryCount.incrementAndGet()
                        failures.set(0)
                        baseline = null
                        val now = System.currentTimeMillis()
                        stats = WatchdogStats.copyWith(stats, 0, 0L, 0L, now, now, null, 39)
                    } else {
                        Log.w(TAG, "$recovery recovery failed")
                    }
                    after.nextState?.let(::updateState)
                }
                WatchdogAction.FAIL -> {
                    Log.e(TAG, "Max retries ($maxRetries) exhausted. Watchdog entering FAILED state.")
                    decision.nextState?.let(::updateState)
                    return
                }
                // Healthy after failures: the count is reset, the stored error cleared when asked.
                WatchdogAction.RESET -> {
                    Log.d(TAG, "Stream healthy again, resetting failure count")
                    failures.set(0)
                    if (decision.clearError) {
                        stats = WatchdogStats.copyWith(stats, 0, 0L, 0L, 0L, 0L, null, 31)
                    }
                    decision.nextState?.let(::updateState)
                }
                WatchdogAction.CONTINUE -> Unit
            }
        }
    }
}

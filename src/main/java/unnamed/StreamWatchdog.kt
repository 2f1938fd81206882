/*
 * start and stop both run under lock: they tear down any previous loop, and start launches one
 * CoroutineWork2 job in the watchdog's own scope, which then calls checkHealth, recover and
 * streamServer on this instance. health builds a StreamHealthState from the streaming manager, the
 * RTSP server and the camera session, then compares its frame counters with baseline and lets
 * StreamHealth decide. State changes go out through the state flow, and stats is replaced whole on
 * each reset or check.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.MainApplication
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

private const val TAG = "StreamWatchdog"

/**
 * Watches the stream while a session (or the server alone) runs: every [intervalSeconds] it checks
 * health, and on failures escalates recovery (SOFT, MEDIUM, HARD, per [WatchdogPolicy]) through the
 * streaming session, up to [maxRetries] attempts before it gives up in FAILED. The watch loop is
 * CoroutineWork's last variant, which runs as CoroutineWork2.
 */
class StreamWatchdog(private val application: MainApplication) {
    /**
     * Guards start and stop, so one cancel-then-launch sequence cannot interleave with another.
     */
    @JvmField val lock = Any()

    /** Settings (watchdog_enabled, watchdog_max_retries 1..20, watchdog_check_interval_seconds 3..30). */
    @Volatile @JvmField var enabled: Boolean = true
    @Volatile @JvmField var maxRetries: Int = 5
    @Volatile @JvmField var intervalSeconds: Int = 5

    @JvmField var watchJob: Job? = null
    @JvmField var mode: WatchdogMode = WatchdogMode.NONE
    @JvmField var watching: Boolean = false

    /**
     * Volatile and replaced through copyWith rather than changed in place, so a reader sees one
     * whole value.
     */
    @Volatile @JvmField var stats: WatchdogStats = WatchdogStats()
    @JvmField val recoveryCount = AtomicInteger(0)
    @JvmField val failureCounter = FailureCounter()
    @JvmField val clock = ClockUtils.clock

    private val stateFlow = MutableStateFlow(WatchState.IDLE)
    val state: StateFlow<WatchState> = stateFlow.asStateFlow()

    /**
     * Uses a SupervisorJob, so a failing watch loop does not cancel the scope and a later start
     * can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun updateState(state: WatchState) {
        stateFlow.value = state
    }

    fun setWatchState(state: WatchState) = updateState(state)

    /** Starts watching the streaming session (StreamingSession calls it once streaming began). */
    fun start() {
        synchronized(lock) {
            // When disabled, start returns without touching a watch that is already running.
            if (!enabled) {
                Log.d(TAG, "Watchdog disabled; not watching the session")
                return
            }
            // The old loop is cancelled first, so at most one watch job exists.
            cancelWatch()
            startWatch(WatchdogMode.SESSION)
        }
    }

    /** Stops watching and clears the failure count. */
    fun stop() {
        synchronized(lock) {
            cancelWatch()
            watching = false
            failureCounter.reset()
            updateState(WatchState.IDLE)
        }
    }

    /**
     * start and stop call this under lock; cancellation is cooperative, so the old loop stops at
     * its next suspension point.
     */
    fun cancelWatch() {
        watchJob?.cancel()
        watchJob = null
        mode = WatchdogMode.NONE
    }

    fun startWatch(mode: WatchdogMode) {
        this.mode = mode
        watching = true
        stats = WatchdogStats.copyWith(stats, 0, 0L, System.currentTimeMillis(), 0L, 0L, null, 59)
        // Cleared so the first check of the new watch takes its own snapshot as the baseline.
        baseline = null
        @Suppress("UNCHECKED_CAST")
        watchJob = scope.launch(block = CoroutineWork2(mode, this, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The last snapshot at which every frame counter that should move had moved. */
    private var baseline: StreamHealthState? = null

    /**
     * Null when healthy, else the failure reason (a [StreamHealthStatus] name). A counter that
     * stays put for 15 s after the baseline is a stall; the camera's counter is the timestamp of
     * the latest cached frame.
     */
    fun health(): String? {
        val manager = application.streamingManager()
        val now = System.currentTimeMillis()
        val clients = manager.getClientStats()
        val rtsp = manager.getRtspServerStats()
        val last = baseline
        // Without a cached frame the counter is 0, so the camera counter cannot move.
        val frameMark = manager.frameCache.frame?.timestampNs ?: 0L
        // The baseline's time and counters are passed beside the current ones; without a baseline,
        // each current value serves as its own baseline.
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
        // Every counter that should move must have moved: the camera timestamp always, web frames
        // only with web viewers, and RTSP packets only with RTSP clients. If the camera ticks but
        // one web viewer's frame total stays put, baseline keeps its old time, so checks at 5 s
        // and 10 s still measure from 0 s and the gap keeps growing.
        val moved =
            last == null ||
                (snapshot.frameCount != last.frameCount &&
                    (snapshot.clientCount == 0 || snapshot.clientFrameCount != last.clientFrameCount) &&
                    (snapshot.rtspClientCount == 0 || snapshot.rtspFrameCount != last.rtspFrameCount))
        if (moved) baseline = snapshot
        stats = WatchdogStats.copyWith(stats, clients.activeClients, clients.totalBytes, 0L, 0L, now, null, 44)
        // evaluateStreamStatus returns null for a healthy stream, and health passes that null on.
        return StreamHealth.evaluateStreamStatus(snapshot)?.name
    }

    /** The watch loop's health check, called with the loop's own frame: [health]'s answer. */
    fun checkHealth(completion: Continuation<*>): Any? = health()

    /** The watch loop's recovery, called with the loop's own frame: COROUTINE_SUSPENDED, or whether it worked. */
    @Suppress("UNCHECKED_CAST")
    fun recover(level: RecoveryLevel, completion: Continuation<*>): Any? =
        suspend { application.streamingSession().recover(level) }
            .startCoroutineUninterceptedOrReturn(completion as Continuation<Boolean>)

    /** The web stream server as the watch loop reads it after a recovery. */
    fun streamServer() = StreamServer(application.streamingManager())

    /** The watch loop's count of failed checks since the stream was last healthy. */
    class FailureCounter {
        @JvmField val failures = AtomicInteger(0)

        fun reset() = failures.set(0)
    }

    /**
     * The web stream server at one moment: its viewer count, the bytes sent to the viewers now
     * connected, and its session (none while the web stream is off).
     */
    class StreamServer(manager: StreamingManager) {
        /**
         * Both values are read once, when this snapshot is built, and do not follow later changes.
         */
        @JvmField val clientCount = manager.clientCount
        @JvmField val bytesServed = AtomicLong(manager.streamStats.totalBytesSent())

        fun sessionInfo(): SessionInfo {
            val start = ClockUtils.webStartTime
            // A negative webStartTime means no web stream is running; check then throws
            // IllegalStateException with this message.
            check(start >= 0L) { "No web stream runs" }
            return SessionInfo(start)
        }
    }

    class SessionInfo(@JvmField val startTime: Long)
}

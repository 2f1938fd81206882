/*
 * Runs a streaming session. startStreaming binds the camera and mic, attaches a camera keep-alive
 * owner, launches camera and mic keep-alive loops on a private scope and starts the streaming
 * foreground service, falling back to the server foreground service when a background start is
 * refused. stopStreaming releases those pieces and hands the service back. Two mutexes order the
 * work: startMutex serializes start, stop and mic re-assertion, and recoveryMutex serializes
 * graded recovery with runLocked operations; hard recovery takes startMutex while still holding
 * recoveryMutex. isStreaming changes under a plain lock, so stopServerIfIdle cannot stop the
 * service between a check and the work that follows it.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.content.ContextCompat
import com.zenrevan.lenscast.streaming.StreamingService
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Owns a streaming run's lifecycle: the streaming foreground service, the camera and mic
 * keep-alives, and graded recovery of the camera session.
 */
internal class StreamingSession(
    private val context: Context,
    private val cameraProvider: CameraProvider,
    managerFactory: () -> StreamingManager,
    private val cameraSession: CameraSession,
    private val micController: MicController,
    private val keyguardMonitor: KeyguardMonitor,
    private val powerHolder: PowerHolder,
    serverFactory: () -> StreamWatchdog,
) {
    /** Constructed on first access. */
    val server: StreamWatchdog by lazy(serverFactory)
    /**
     * Built from managerFactory on first access, like server; start, stop, keep-alive attach and
     * every recovery level go through it.
     */
    val manager: StreamingManager by lazy(managerFactory)

    /**
     * Every write happens inside synchronized(lock): set at the first step of a fresh start,
     * cleared by a failed start or a completed stop.
     */
    private val isStreaming = AtomicBoolean(false)
    /**
     * Monitor that pairs isStreaming changes with the decision to start, keep or stop the
     * foreground service.
     */
    private val lock = Any()

    /**
     * Loop from micController.runKeepAlive; replaced on each fresh start and cleared by
     * cancelMicJob.
     */
    private var micKeepAliveJob: Job? = null
    /**
     * Loop from cameraSession.runKeepAlive; the previous job is cancelled before a new one is
     * stored here.
     */
    private var cameraKeepAliveJob: Job? = null

    /** Whether an operation passed to [runLocked] is currently running. */
    @Volatile
    var operationActive: Boolean = false
        internal set

    /** Serializes starting and stopping the streaming session. */
    private val startMutex = Mutex()

    /** Serializes recovery and [runLocked] operations. */
    private val recoveryMutex = Mutex()

    /**
     * SupervisorJob keeps a failing keep-alive loop from cancelling its sibling or the scope;
     * Dispatchers.Default runs both loops off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** Runs [block] bounded by [timeoutMs]; returns false if it did not finish in time. */
    private suspend fun awaitWithTimeout(timeoutMs: Long, block: () -> Unit): Boolean =
        withTimeoutOrNull(timeoutMs) { block() } != null

    /**
     * Bounded keep-alive attach. Returns false only on timeout; a denied attach while the keyguard
     * is locked marks the camera as keyguard-blocked and takes the power hold.
     */
    private suspend fun attachKeepAlive(): Boolean {
        var granted = false
        // The captured granted flag carries attachOwner's result out, because the block given to
        // awaitWithTimeout returns Unit. Unit is non-null, so a null from withTimeoutOrNull can
        // only mean the timeout fired.
        if (!awaitWithTimeout(2000L) { granted = cameraSession.attachOwner() }) return false
        if (granted) {
            // A granted attach clears the blocked mark only when the keyguard is unlocked; a grant
            // while locked leaves any earlier mark in place.
            if (!keyguardMonitor.state.locked.value) manager.setCameraBlocked(false)
        } else {
            // refresh runs before locked is read, so the denial is judged against the refreshed
            // keyguard state.
            keyguardMonitor.refresh()
            val locked = keyguardMonitor.state.locked.value
            Log.w(
                "StreamingSession",
                "Keep-alive attach rebind failed (keyguardLocked=$locked)",
            )
            // A denial with the keyguard unlocked is only logged. A locked one marks the camera
            // blocked and takes the power hold; releaseKeepAlive and unwindFailedStart clear both.
            if (locked) {
                manager.setCameraBlocked(true)
                powerHolder.acquire()
            }
        }
        // A denied attach and a granted one both count as completed; startStreaming aborts only on
        // the timeout case.
        return true
    }

    /**
     * Start the keep-alives and open the service's streaming composition. When a session is
     * already running, only the streaming foreground service is re-asserted.
     */
    suspend fun startStreaming() =
        startMutex.withLock {
            // A repeat call while streaming rebinds nothing and only resends the foreground start,
            // for example when an output starts after the session is up.
            if (isStreaming.get()) {
                try {
                    sendServiceIntent("com.zenrevan.lenscast.START_STREAMING")
                } catch (e: Exception) {
                    // The exception is rethrown unless it is a SecurityException or, on Android 12
                    // (S) and later, one that ForegroundStartPolicy.isRestricted accepts. For
                    // example, an IllegalStateException on API 30 is rethrown, while a restricted
                    // one on API 31 is logged and ignored.
                    if (e !is SecurityException &&
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !ForegroundStartPolicy.isRestricted(e))
                    ) {
                        throw e
                    }
                    Log.w(
                        "StreamingSession",
                        "Streaming FGS re-assert skipped in background: ${e.javaClass.simpleName}",
                    )
                }
                Log.d("StreamingSession", "Streaming session foreground type re-asserted for late output start")
                // The running session and its keep-alive jobs are left untouched.
                return@withLock
            }
            // Marked as streaming before any work, so a concurrent stopServerIfIdle will not stop
            // the service partway through a start.
            synchronized(lock) { isStreaming.set(true) }
            // These flags record how far the start got, so unwindFailedStart releases the
            // keep-alive owner and the foreground service only if they were taken.
            var keepAliveAttached = false
            var foregroundStarted = false
            try {
                // The camera is prepared and bound, the mic started and the battery ceiling
                // applied before the keep-alive owner is attached. A throw at any step skips the
                // rest and goes to the unwind.
                cameraSession.prepare()
                cameraSession.bind()
                micController.start()
                manager.applyBatteryCeiling(cameraSession.sessionState.batteryCeiling.value)
                // error() throws IllegalStateException, so a timed-out attach takes the same
                // unwind path as any other failure, with keepAliveAttached still false.
                if (!attachKeepAlive()) error("Camera keep-alive attach timed out")
                keepAliveAttached = true
                // Any leftover loop from an earlier run is cancelled before its reference is
                // overwritten, so it is not left running unreferenced.
                cameraKeepAliveJob?.cancel()
                cameraKeepAliveJob = scope.launch { cameraSession.runKeepAlive() }
                micKeepAliveJob?.cancel()
                micKeepAliveJob = scope.launch { micController.runKeepAlive() }
                try {
                    sendServiceIntent("com.zenrevan.lenscast.START_STREAMING")
                    // Set only when the streaming-service start itself succeeded; the
                    // server-foreground fallback below leaves it false.
                    foregroundStarted = true
                } catch (e: Exception) {
                    if (e !is SecurityException &&
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || !ForegroundStartPolicy.isRestricted(e))
                    ) {
                        throw e
                    }
                    Log.w(
                        "StreamingSession",
                        "Streaming FGS start denied in background; keeping session active",
                        e,
                    )
                    // Host the session on the server foreground service instead.
                    startServerForeground()
                }
                // Reached on either foreground path. A throw here still unwinds everything,
                // including the streaming service when foregroundStarted is true.
                server.start()
                Log.d("StreamingSession", "Streaming session begun")
            } catch (e: Exception) {
                Log.e(
                    "StreamingSession",
                    "Failed to begin streaming session; unwinding",
                    e,
                )
                // The unwind runs before isStreaming is cleared, so stopServerIfIdle cannot stop
                // the service while the unwind is still deciding its fate. The original exception
                // is then rethrown to the caller.
                unwindFailedStart(keepAliveAttached, foregroundStarted)
                synchronized(lock) { isStreaming.set(false) }
                throw e
            }
        }

    /** Sends [action] to the streaming service, as a foreground start for the start actions. */
    private fun sendServiceIntent(action: String) {
        // Built fresh for every action, so each send carries the current stream URL and audio
        // state from manager.
        val serviceIntent =
            Intent(context, StreamingService::class.java).apply {
                this.action = action
                // A null URL passes the String? cast and is put as a null extra.
                putExtra("stream_url", manager.streamUrlFlow.value as String?)
                // Only the two start actions carry an audio flag. START_STREAMING always sets it,
                // true or false. For example, an active RTMP push with audio allowed but recording
                // active adds nothing, so the flag then depends on the other paths.
                if (action == "com.zenrevan.lenscast.START_STREAMING") {
                    // Audio is active when any capture path is feeding the stream.
                    putExtra(
                        "stream_audio_active",
                        manager.audioCapture.running.get() ||
                            (
                                manager.rtspServer.startRequested.get() &&
                                    manager.rtspServer.audioEnabled &&
                                    !manager.rtspServer.audioBlocked
                            ) || (
                                manager.rtmpPusher.isActive() &&
                                    manager.audioAllowed.get() &&
                                    !manager.recordingActive
                            ) || (manager.whipPusher.isActive() && manager.whipAudioAllowed()),
                    )
                } else if (action == "com.zenrevan.lenscast.START_SERVER" && manager.audioCapture.running.get()) {
                    // START_SERVER sets the flag only while audioCapture is running and otherwise
                    // leaves it out.
                    putExtra("stream_audio_active", true)
                }
            }
        // From API 26 (O), the start actions use startForegroundService, which obliges the service
        // to call startForeground soon after. Other actions, and older releases, use plain
        // startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
            (
                action == "com.zenrevan.lenscast.START_STREAMING" ||
                    action == "com.zenrevan.lenscast.START_SERVER"
            )
        ) {
            ContextCompat.startForegroundService(context, serviceIntent)
        } else {
            context.startService(serviceIntent)
        }
    }

    /** Starts the server foreground service; a denied start is logged and swallowed. */
    private fun startServerForeground() {
        // runCatching absorbs any failure of the START_SERVER send, including a refused background
        // foreground start, so the fallback inside startStreaming cannot turn into a failed start.
        runCatching { sendServiceIntent("com.zenrevan.lenscast.START_SERVER") }
            .onFailure {
                Log.w("StreamingSession", "Server foreground start deferred: ${it.javaClass.simpleName}")
            }
    }

    /**
     * Stops StreamingService whether or not a session or operation is live; stopServerIfIdle is
     * the guarded form.
     */
    fun stopServer() {
        // A failed stopService must not cancel the caller.
        runCatching { context.stopService(Intent(context, StreamingService::class.java)) }
            .onFailure {
                Log.w("StreamingSession", "Server foreground stop failed: ${it.javaClass.simpleName}")
            }
    }

    /** Stops the service unless a session is streaming or a locked operation is running. */
    fun stopServerIfIdle() {
        // The check and the stop share lock, the same monitor that guards isStreaming writes, so a
        // start cannot set the flag between them.
        synchronized(lock) {
            if (isStreaming.get() || operationActive) return
            stopServer()
        }
    }

    /**
     * join waits until the mic loop has finished before the reference is cleared, so a later
     * micController.stop does not overlap it.
     */
    private suspend fun cancelMicJob() {
        micKeepAliveJob?.cancel()
        micKeepAliveJob?.join()
        micKeepAliveJob = null
    }

    /** Releases what a failed start acquired; each step is best-effort. */
    private suspend fun unwindFailedStart(keepAliveAttached: Boolean, foregroundStarted: Boolean) {
        // The camera job is only cancelled, not joined, unlike the mic job below.
        cameraKeepAliveJob?.cancel()
        cameraKeepAliveJob = null
        runCatching { server.stop() }
        cancelMicJob()
        // The blocked mark and the power hold are cleared unconditionally, because attachKeepAlive
        // may set them even on a denied attach.
        manager.setCameraBlocked(false)
        powerHolder.release()
        runCatching { cameraSession.release() }
        runCatching { micController.stop() }
        if (keepAliveAttached) {
            // Attempted only if the attach completed, and bounded by the same 2000 ms as the
            // attach.
            runCatching { withTimeoutOrNull(2000L) { cameraSession.releaseOwner() } }
        }
        // Only a successful streaming-service start is reversed: it becomes the server foreground
        // when that setting is on, and otherwise the service is stopped. A fallback server
        // foreground started during the failed attempt is left running.
        if (foregroundStarted) {
            runCatching {
                if (manager.serverForegroundEnabled.value as Boolean) {
                    sendServiceIntent("com.zenrevan.lenscast.START_SERVER")
                } else {
                    context.stopService(Intent(context, StreamingService::class.java))
                }
            }
        }
    }

    /**
     * User-initiated stop: end the streaming session unless an output is still active. The
     * service is handed back to the server foreground when that is enabled.
     */
    suspend fun stopStreaming() =
        startMutex.withLock {
            // When not streaming, the service is stopped only if it is idle, and not at all while
            // the server foreground setting is on.
            if (!isStreaming.get()) {
                if (!(manager.serverForegroundEnabled.value as Boolean)) stopServerIfIdle()
                return@withLock
            }
            // While manager reports any output active, the call returns without stopping anything
            // and isStreaming stays true.
            if (manager.isAnyActive()) return@withLock
            // The keep-alive loops are stopped before cameraSession.release and micController.stop
            // run.
            cameraKeepAliveJob?.cancel()
            cameraKeepAliveJob = null
            cancelMicJob()
            server.stop()
            cameraSession.release()
            micController.stop()
            releaseKeepAlive()
            // Clearing the flag and choosing the service's next state share one lock block, so
            // stopServerIfIdle sees either the streaming state or the final service decision.
            synchronized(lock) {
                isStreaming.set(false)
                if (manager.serverForegroundEnabled.value as Boolean) startServerForeground() else stopServer()
            }
            Log.d("StreamingSession", "Streaming session ended")
        }

    /** Foreground resume: re-asserts the streaming foreground service and restarts the server. */
    fun reassertOnResume() {
        // Takes no startMutex, so it can run alongside a start or stop; only the isStreaming check
        // and the send are under lock.
        var streaming = false
        synchronized(lock) {
            if (isStreaming.get()) {
                // Sent inside lock, so a concurrent stop cannot clear isStreaming and stop the
                // service between the check and the send. An exception from the send reaches the
                // caller.
                sendServiceIntent("com.zenrevan.lenscast.START_STREAMING")
                streaming = true
            }
        }
        if (!streaming) return
        Log.d("StreamingSession", "Streaming session foreground re-asserted on resume")
        // Runs outside lock; any failure of server.start is swallowed.
        runCatching { server.start() }
    }

    /** Bounded camera rebind; returns true only if it finished in time and was granted. */
    suspend fun rebindCamera(): Boolean {
        // The same bounded attach as attachKeepAlive, but a timeout returns false, and a locked
        // denial sets only the blocked mark without taking the power hold.
        var granted = false
        val completed = awaitWithTimeout(2000L) { granted = cameraSession.attachOwner() }
        // A timeout skips the keyguard check. For example, completed=true, granted=false and
        // locked=true marks the camera blocked and returns false.
        if (completed && !granted) {
            keyguardMonitor.refresh()
            if (keyguardMonitor.state.locked.value) manager.setCameraBlocked(true)
        }
        return completed && granted
    }

    /** Keyguard unlocked: re-binds the camera only when streaming. */
    suspend fun rebindOnUnlock() {
        // Without a session there is nothing to rebind; this check takes neither startMutex nor
        // lock.
        if (!isStreaming.get()) return
        if (!rebindCamera()) {
            Log.d("StreamingSession", "Unlock rebind did not land; leaving the heal to the resume seam")
        }
    }

    /** Runs the recovery for [level] behind [recoveryMutex]. */
    suspend fun recover(level: RecoveryLevel): Boolean =
        recoveryMutex.withLock { runRecovery(level) }

    /** Graded camera-session recovery. */
    private suspend fun runRecovery(level: RecoveryLevel):
        Boolean {
        // Runs under recoveryMutex, shared with runLocked, so a recovery and an operation never
        // overlap. SOFT only rebinds, MEDIUM restarts the streaming server around a pause, and
        // HARD stops all outputs and re-initializes the camera.
        return when (level) {
            RecoveryLevel.SOFT -> {
                Log.d("StreamingSession", "Soft recovery: rebinding CameraX use cases")
                var rebound = rebindCamera()
                // The retry happens only when the rebind failed and the selected lens is reported
                // missing.
                if (!rebound && cameraProvider.isSelectedLensMissing()) {
                    Log.w(
                        "StreamingSession",
                        "Soft recovery: selected lens missing; recovering provider and retrying bind",
                    )
                    // recoverProvider runs on the main dispatcher. The && short-circuits, so the
                    // second rebind runs only if the provider recovered.
                    rebound = withContext(Dispatchers.Main) { cameraProvider.recoverProvider() } && rebindCamera()
                }
                if (!rebound) {
                    Log.w("StreamingSession", "Soft recovery: camera rebind failed (timed out or denied)")
                }
                rebound
            }

            RecoveryLevel.MEDIUM -> {
                Log.d(
                    "StreamingSession",
                    "Medium recovery: restarting streaming server + rebinding camera",
                )
                // The live state is captured before the pause so applyStreamState can restore it
                // afterwards.
                val wasLive = manager.getStreamState()
                manager.pauseLiveStreaming()
                // A failed server restart returns before the camera rebind and before
                // applyStreamState.
                if (!manager.ensureServerRunning()) {
                    Log.e("StreamingSession", "Medium recovery: failed to restart server")
                    return false
                }
                // The rebind result is not checked; MEDIUM returns true once the server is
                // running.
                rebindCamera()
                manager.applyStreamState(wasLive)
                true
            }

            RecoveryLevel.HARD -> {
                Log.d("StreamingSession", "Hard recovery: full re-initialization")
                val wasLive = manager.getStreamState()
                manager.stopAllStreaming()
                // reinitialize runs on the main dispatcher, and runCatching turns a throw into a
                // failed Result, so this level returns false instead of propagating the error.
                val reinit = withContext(Dispatchers.Main) { runCatching { cameraSession.reinitialize() } }
                if (reinit.isFailure) {
                    Log.e(
                        "StreamingSession",
                        "Hard recovery: camera re-initialization failed",
                        reinit.exceptionOrNull(),
                    )
                    return false
                }
                // Taken while recoveryMutex is still held, so the bind leg cannot interleave with
                // startStreaming or stopStreaming; it is skipped when no session is streaming.
                startMutex.withLock {
                    if (isStreaming.get()) rebindAfterRecovery()
                }
                // Restart every enabled output.
                val streamingManager = manager
                val webStreamingEnabled = streamingManager.webEnabled
                val rtspServer = streamingManager.rtspServer
                val rtmpPusher = streamingManager.rtmpPusher
                val whipPusher = streamingManager.whipPusher
                val secondaryRtmpPusher = streamingManager.srtPusher
                // If all five output flags are off, nothing is restarted and the method falls
                // through to return false.
                if (!webStreamingEnabled.get() &&
                    !rtspServer.started.get() &&
                    !rtmpPusher.pusher.pushEnabled.get() &&
                    !whipPusher.pusher.pushEnabled.get() &&
                    !secondaryRtmpPusher.pusher.pushEnabled.get()
                ) {
                    Log.w("StreamingManager", "Cannot start streaming: every output is disabled")
                } else if (!webStreamingEnabled.get() || streamingManager.startWeb()) {
                    if (rtspServer.started.get()) {
                        streamingManager.startRtsp()
                    }
                    if (rtmpPusher.pusher.pushEnabled.get()) {
                        streamingManager.startRtmpPush()
                    }
                    if (whipPusher.pusher.pushEnabled.get()) {
                        streamingManager.startWhipPush()
                    }
                    if (secondaryRtmpPusher.pusher.pushEnabled.get()) {
                        streamingManager.startSrtPush()
                    }
                    Log.d("StreamingManager", "Streaming started at ${streamingManager.webUrlFlow.value}")
                    // Restores the live state captured before stopAllStreaming.
                    manager.applyStreamState(wasLive)
                    return true
                }
                Log.e("StreamingSession", "Hard recovery: failed to restart streaming")
                false
            }
        }
    }

    /** Re-runs the bind leg of [startStreaming] after a hard recovery. */
    private suspend fun rebindAfterRecovery() {
        // Unlike startStreaming, this calls no bind() and launches no keep-alive loops; the camera
        // is reattached through rebindCamera.
        cameraSession.prepare()
        micController.start()
        manager.applyBatteryCeiling(cameraSession.sessionState.batteryCeiling.value)
        // A failed rebind is only logged, and HARD recovery goes on to restart the outputs.
        if (!rebindCamera()) {
            Log.w("StreamingSession", "Post-recovery camera rebind failed (timed out or denied)")
        }
    }

    /**
     * Re-asserts the foreground service's mic verdict: the streaming service when streaming,
     * otherwise the server foreground when that is enabled.
     */
    suspend fun reassertMicForeground() =
        startMutex.withLock {
            // Holds startMutex, so this cannot race a start or stop. The START_STREAMING resend
            // recomputes stream_audio_active.
            if (isStreaming.get()) {
                sendServiceIntent("com.zenrevan.lenscast.START_STREAMING")
                Log.d("StreamingSession", "Foreground mic verdict re-asserted")
            } else if (manager.serverForegroundEnabled.value as Boolean) {
                // isStreaming is rechecked under lock, the same monitor as its writes, before the
                // server foreground is started.
                synchronized(lock) {
                    if (!isStreaming.get()) {
                        startServerForeground()
                    }
                }
                Log.d("StreamingSession", "Server foreground mic verdict re-asserted")
            }
        }

    /** Releases the camera keep-alive, bounded so a stuck release cannot block the caller. */
    suspend fun releaseKeepAlive() {
        // detachOwner is bounded by 2000 ms; a timeout is only logged, and the method goes on.
        if (!awaitWithTimeout(2000L) { cameraSession.detachOwner() }) {
            Log.w(
                "StreamingSession",
                "Keep-alive release did not complete within 2000ms",
            )
        }
        // The blocked mark and the power hold are cleared even when the detach timed out.
        manager.setCameraBlocked(false)
        powerHolder.release()
    }

    /** Runs [op] under [recoveryMutex] with [operationActive] set for its duration. */
    suspend fun <T> runLocked(op: suspend () -> T): T =
        recoveryMutex.withLock {
            // While this is true, stopServerIfIdle will not stop the service; finally clears it
            // even when op throws or is cancelled.
            operationActive = true
            try {
                op()
            } finally {
                operationActive = false
            }
        }
}

package unnamed

import android.content.BroadcastReceiver
import android.content.Intent
import android.util.Log
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.automation.AutomationReceiver
import com.zenrevan.lenscast.capture.model.CaptureHistory
import com.zenrevan.lenscast.capture.model.RecordingConfig
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One class carries four unrelated bodies, chosen by variant 0 to 3. Each secondary constructor
 * fixes the variant and the slot every argument lands in, and invokeSuspend and create read those
 * same slots back.
 */
class AutomationActionCoroutine private constructor(
    private val variant: Byte,
    private var capturedB: Any? = null,
    private var capturedD: Any? = null,
    private var capturedE: Any? = null,
    private val capturedA: Any? = null,
    private val capturedC: Any? = null,
) {

    constructor(
        pagerSync: PagerSync,
        historyId: String,
        pagerState: rv0,
        histories: vv2<*>,
        dismissHandler: oy2,
    ) : this(2, pagerSync, historyId, pagerState, histories, dismissHandler)

    constructor(
        transitionState: a34<Any?>,
        targetState: Any?,
        transition: t35<Any?>,
    ) : this(3, targetState, null, null, transitionState, transition)

    constructor(
        intent: Intent,
        application: MainApplication,
        finished: AtomicBoolean,
        pendingResult: BroadcastReceiver.PendingResult,
    ) : this(0, null, intent, application, finished, pendingResult)

    constructor(
        items: List<*>,
        entries: ArrayList<*>,
    ) : this(1, null, null, null, items, entries)

    suspend fun invokeSuspend(): Any? {
        when (variant.toInt()) {
            0 -> {
                val intent = capturedD as Intent
                val application = capturedE as MainApplication
                val finished = capturedA as AtomicBoolean
                val pendingResult = capturedC as BroadcastReceiver.PendingResult
                // Set when the capture callbacks take over finishing the broadcast
                var finishDeferred = false
                try {
                    try {
                        when (AutomationIntents.parseAction(intent.action)) {
                            null -> {}
                            AutomationAction.START_STREAM -> {
                                val streamManager = application.streamManager
                                val state = application.streamStateStore.currentState()
                                val rtspEnabled = state.rtspEnabled
                                // Both protocols enabled gives BOTH and RTSP alone gives RTSP.
                                // Everything else falls back to WEB, including neither being
                                // enabled.
                                val streamMode = if (state.webEnabled && rtspEnabled) StreamMode.BOTH
                                    else if (rtspEnabled) StreamMode.RTSP
                                    else StreamMode.WEB
                                StreamControls.start(streamManager, streamMode)
                            }
                            AutomationAction.STOP_STREAM -> {
                                val streamManager = application.streamManager
                                streamManager.stop()
                            }
                            AutomationAction.CAPTURE_PHOTO -> {
                                // The flag is set only when takePhoto returns a non-null value
                                // without throwing. A throw or a null result leaves it false, so
                                // the finally block still finishes the broadcast.
                                finishDeferred = runCatching {
                                    PhotoCaptureRunner.takePhoto(
                                        application.photoCapture(),
                                        CaptureResultCallback(finished, pendingResult, 1),
                                        CaptureErrorCallback(finished, pendingResult, 5),
                                        1
                                    )
                                }.getOrNull() != null
                            }
                            AutomationAction.START_RECORDING -> {
                                val recordingManager = application.recordingManager()
                                // A missing extra reads as 0, and values are clamped to 0..3600.
                                // For example, 5000 becomes 3600 and -5 becomes 0.
                                val durationSeconds = intent.getIntExtra("durationSeconds", 0)
                                    .coerceIn(0, 3600)
                                val audioFromSettings = application.settings().recordingSettings.audioEnabled.value as Boolean
                                RecordingManager.start(
                                    recordingManager,
                                    RecordingConfig(
                                        durationSeconds.toLong(),
                                        0L,
                                        RecordingQuality.HIGH,
                                        audioFromSettings
                                    )
                                )
                            }
                            AutomationAction.STOP_RECORDING -> {
                                application.recordingManager().stopRecording()
                            }
                            AutomationAction.FOCUS_LOCK -> {
                                val hasEnabled = intent.hasExtra("enabled")
                                val enabledExtra = intent.getBooleanExtra("enabled", false)
                                val currentlyLocked = application.focusController().isFocusLocked()
                                // Without an "enabled" extra, the current lock state is applied
                                // again rather than toggled.
                                val enabled = if (hasEnabled) enabledExtra else currentlyLocked
                                withContext(Dispatchers.Main, ApplyFocusLock(application, enabled, null))
                            }
                            AutomationAction.INTERVAL_CAPTURE -> {
                                val intervalCapture = application.captureCoordinator().intervalCapture
                                val hasEnabled = intent.hasExtra("enabled")
                                val enabledExtra = intent.getBooleanExtra("enabled", false)
                                val running = intervalCapture.active.get()
                                // Without an "enabled" extra, the running state is kept. A running
                                // capture is started again, and a stopped one goes through the
                                // stop path.
                                val enabled = if (hasEnabled) enabledExtra else running
                                if (enabled) {
                                    intervalCapture.start()
                                    val hasDuration = intent.hasExtra("durationSeconds")
                                    val durationSeconds = intent.getIntExtra("durationSeconds", 0)
                                    // Multiplying by 1000L widens to Long first, so large second
                                    // counts do not overflow Int. For example, 90 becomes 90000.
                                    // The value is not clamped here.
                                    val durationMs: Long? = if (hasDuration) durationSeconds * 1000L else null
                                    if (durationMs != null) {
                                        application.autoStopTimer.schedule(
                                            durationMs,
                                            StopIntervalCapture(intervalCapture, 0)
                                        )
                                    }
                                } else {
                                    val autoStopTimer = application.autoStopTimer
                                    // Any pending auto-stop job is cleared under the timer's lock
                                    // before the capture stops.
                                    synchronized(autoStopTimer.lock) {
                                        autoStopTimer.job?.f(null)
                                    }
                                    intervalCapture.stop()
                                }
                            }
                        }
                        // Refresh widget state after action
                        StreamWidgetUpdates.refresh(application)
                    } catch (e: Exception) {
                        Log.w(
                            "AutomationReceiver",
                            "Automation action ${intent.action} failed: ${e.message}"
                        )
                    }
                } finally {
                    // The broadcast is finished here unless the photo path handed that job to its
                    // result and error callbacks. Finishing in both places would complete the
                    // pending result twice.
                    if (!finishDeferred) {
                        AutomationReceiver.finish(finished, pendingResult)
                    }
                }
                return Unit
            }
            1 -> {
                val items = capturedA as List<*>
                val result = capturedE
                // The loop returns on its first element, so a non-empty list yields null. An empty
                // list yields the value passed to invoke, and a null first element throws.
                for (element in items) {
                    if (element == null) throw NullPointerException()
                    ht3.s()
                    return null
                }
                return result
            }
            2 -> {
                val pagerState = capturedE as rv0
                val pagerSync = capturedB as PagerSync
                @Suppress("UNCHECKED_CAST")
                val histories = (capturedA as vv2<*>).value as List<CaptureHistory>
                val historyId = capturedD as String
                val currentPage = pagerState.l()
                var targetIndex = -1
                var position = 0
                for (history in histories) {
                    if (history.id == historyId) {
                        targetIndex = position
                        break
                    }
                    position++
                }
                // A found id that differs from the current page is the target. A missing id clamps
                // the current page to the last index, so size 3 with page 5 gives 2. An empty list
                // gives no move.
                val page: Int? = if (targetIndex >= 0) {
                    if (currentPage != targetIndex) targetIndex else null
                } else {
                    val size = histories.size
                    val clamped = if (size <= 0) null
                        else if (currentPage < size) currentPage
                        else size - 1
                    if (clamped == null || clamped == currentPage) null else clamped
                }
                // Animate once the pager has been synced, otherwise jump straight to the page
                val command = if (page != null) {
                    if (pagerSync.initialized) AnimateToPage(page) else JumpToPage(page)
                } else {
                    null
                }
                // initialized is set only once a non-empty list has been seen. The first real
                // selection therefore jumps, and later ones animate.
                if (histories.isNotEmpty()) {
                    pagerSync.initialized = true
                }
                if (command != null) {
                    val dismissHandler = capturedC as oy2
                    when (command) {
                        is JumpToPage -> l93.v(pagerState, command.page)
                        is AnimateToPage -> l93.g(pagerState, command.page)
                        is PagerDismiss -> dismissHandler.b()
                    }
                }
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val transitionState = capturedA as a34<Any?>
                val targetState = capturedB
                @Suppress("UNCHECKED_CAST")
                val transition = capturedC as t35<Any?>
                // When the target differs from the stored state, the transition is reset to
                // fraction 0 before the new target is stored.
                val currentState = transitionState.n.value
                if (targetState != currentState) {
                    transitionState.T()
                    transitionState.Y(0.0f)
                    transition.p(targetState)
                    transition.n(0L)
                    transitionState.M(currentState)
                    transitionState.n.value = targetState
                }
                val mutex: jw2 = transitionState.j0
                // L is read between j0.a() and j0.f(null). The finally block makes f(null) run
                // even if the read throws.
                mutex.a()
                val composedState = try {
                    transitionState.L
                } finally {
                    mutex.f(null)
                }
                if (targetState != composedState) {
                    if (transitionState.l0 == Long.MIN_VALUE) {
                        cj.F(coroutineContext).H(transitionState.o0)
                    } else {
                        transitionState.R()
                    }
                    transitionState.a0()
                }
                val fraction = transitionState.Y
                if (transitionState.H.value == targetState) {
                    return Unit
                }
                // Seeking state is rebuilt only while the fraction is below 1, and only when there
                // is no state yet or it already has a spec in b.
                if (fraction.g() < 1.0f) {
                    val seeking = transitionState.n0
                    if (seeking == null || seeking.b != null) {
                        var velocity = a34.r0
                        val spec = if (seeking != null) seeking.b else null
                        if (seeking != null && spec != null) {
                            velocity = spec.l(seeking.a, seeking.e, a34.s0, seeking.f ?: a34.r0) as kf
                        } else if (seeking != null && seeking.a != 0L) {
                            val duration = seeking.g
                            // Dividing by 1E9 gives seconds. A duration of 500000000 gives 0.5, so
                            // velocity becomes 2.0.
                            val seconds = (if (duration == Long.MIN_VALUE) transitionState.Q else duration) / 1E9f
                            // The negated test also rejects NaN, which leaves the default velocity
                            // in place.
                            if (!(seconds <= 0.0f)) {
                                velocity = kf(1.0f / seconds)
                            }
                        }
                        val state = seeking ?: t24()
                        state.b = null
                        state.c = false
                        state.d = fraction.g()
                        state.e.e(0, fraction.g())
                        state.g = transitionState.Q
                        state.a = 0L
                        state.f = velocity
                        // h is the remaining share of g. A fraction of 0.25 with g = 1000 gives
                        // 750.
                        state.h = ((1.0 - fraction.g()) * state.g).roundToLong()
                        transitionState.n0 = state
                    }
                }
                transitionState.V()
                transitionState.M(targetState)
                transitionState.Z()
                transitionState.Y(0.0f)
                return Unit
            }
        }
    }

    /**
     * create builds a fresh instance from the captured slots, so this instance is never changed.
     * Only variants 0 and 1 keep the argument, in capturedB and capturedE, while 2 and 3 ignore
     * it.
     */
    fun create(value: Any?): AutomationActionCoroutine = when (variant.toInt()) {
        0 -> AutomationActionCoroutine(
            capturedD as Intent,
            capturedE as MainApplication,
            capturedA as AtomicBoolean,
            capturedC as BroadcastReceiver.PendingResult,
        ).also { it.capturedB = value }
        1 -> AutomationActionCoroutine(
            capturedA as List<*>,
            capturedC as ArrayList<*>,
        ).also { it.capturedE = value }
        2 -> AutomationActionCoroutine(
            capturedB as PagerSync,
            capturedD as String,
            capturedE as rv0,
            capturedA as vv2<*>,
            capturedC as oy2,
        )
        else -> {
            @Suppress("UNCHECKED_CAST")
            AutomationActionCoroutine(
                capturedA as a34<Any?>,
                capturedB,
                capturedC as t35<Any?>,
            )
        }
    }

    /**
     * Each call runs on a new instance made by create.
     */
    suspend fun invoke(value: Any?): Any? = create(value).invokeSuspend()
}

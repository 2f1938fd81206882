/*
 * Handles one automation broadcast away from the receiver's thread. The public constructor
 * captures the receiver's intent, application, finish flag and pending result into slots, and
 * invoke copies them into a fresh instance whose invokeSuspend does the work. invokeSuspend maps
 * the intent action to a stream, photo, recording, focus or interval-capture operation on the
 * application's managers, then refreshes the widget. Failures in either step are logged, not
 * rethrown. The broadcast is finished in a finally block unless a photo capture has been handed
 * the finish flag and pending result.
 */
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
 * The automation receiver's work (variant 0): runs the action a broadcast names, refreshes the
 * widget and finishes the broadcast. Variants 1 to 3 stand in AutomationActionCoroutine2. The
 * constructor fixes the variant and the slot every argument lands in, and invokeSuspend and create
 * read those same slots back.
 */
class AutomationActionCoroutine private constructor(
    private val variant: Byte,
    private var capturedB: Any? = null,
    private var capturedD: Any? = null,
    private var capturedE: Any? = null,
    private val capturedA: Any? = null,
    private val capturedC: Any? = null,
) : suspend (Any?) -> Any? {

    /**
     * Variant 0 entry point: intent goes to capturedD, application to capturedE, finished to
     * capturedA and pendingResult to capturedC, which leaves capturedB empty until create fills
     * it.
     */
    constructor(
        intent: Intent,
        application: MainApplication,
        finished: AtomicBoolean,
        pendingResult: BroadcastReceiver.PendingResult,
    ) : this(0, null, intent, application, finished, pendingResult)

    /**
     * Only variant 0 runs here, and any other variant throws IllegalStateException. Returns Unit
     * once the action, the widget refresh and the finish step are done.
     */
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
                        // A null parse result runs no action, but the widget is still refreshed
                        // and the broadcast still finished.
                        when (AutomationIntents.parseAction(intent.action)) {
                            null -> {}
                            AutomationAction.START_STREAM -> {
                                val streamManager = application.streamManager
                                val state = application.streamStateStore.currentState()
                                val rtspEnabled = state.rtsp
                                // Web and RTSP both on gives BOTH, and RTSP alone gives RTSP.
                                // Every other case, including both off, falls back to WEB.
                                val streamMode = if (state.web && rtspEnabled) StreamMode.BOTH
                                    else if (rtspEnabled) StreamMode.RTSP
                                    else StreamMode.WEB
                                StreamControls.start(streamManager, streamMode)
                            }
                            AutomationAction.STOP_STREAM -> {
                                val streamManager = application.streamManager
                                streamManager.stop()
                            }
                            AutomationAction.CAPTURE_PHOTO -> {
                                // runCatching turns a throwing takePhoto into null, so
                                // finishDeferred stays false and the finally block finishes the
                                // broadcast. A non-null result leaves finishing to the callbacks,
                                // which receive finished and pendingResult.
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
                                // A missing extra reads as 0, and values are clamped to 0..3600,
                                // so 7200 becomes 3600 and -5 becomes 0.
                                val durationSeconds = intent.getIntExtra("durationSeconds", 0)
                                    .coerceIn(0, 3600)
                                // A setting value that is not a Boolean throws ClassCastException
                                // here, which the catch below logs.
                                val audioFromSettings = application.settings().recordingSettings.audioEnabled.value as Boolean
                                RecordingManager.start(
                                    recordingManager,
                                    RecordingConfig(
                                        durationSeconds.toLong(),
                                        0L,
                                        RecordingQuality.HIGH,
                                        audioFromSettings,
                                        null,
                                        RecordingTrigger.MANUAL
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
                                // The extra wins whenever it is present, even when false. Without
                                // it, the current lock state is passed on as it is.
                                val enabled = if (hasEnabled) enabledExtra else currentlyLocked
                                // Switches to the main dispatcher to run ApplyFocusLock and
                                // suspends until it returns.
                                withContext(Dispatchers.Main, ApplyFocusLock(application, enabled, null))
                            }
                            AutomationAction.INTERVAL_CAPTURE -> {
                                val intervalCapture = application.captureCoordinator().intervalCapture
                                val hasEnabled = intent.hasExtra("enabled")
                                val enabledExtra = intent.getBooleanExtra("enabled", false)
                                val running = intervalCapture.active.get()
                                val enabled = if (hasEnabled) enabledExtra else running
                                if (enabled) {
                                    intervalCapture.start()
                                    val hasDuration = intent.hasExtra("durationSeconds")
                                    val durationSeconds = intent.getIntExtra("durationSeconds", 0)
                                    // Int times Long is computed as Long, so 90 seconds gives
                                    // 90000 ms with no Int overflow. Without the extra no
                                    // auto-stop is scheduled.
                                    val durationMs: Long? = if (hasDuration) durationSeconds * 1000L else null
                                    if (durationMs != null) {
                                        application.autoStopTimer.schedule(
                                            durationMs,
                                            StopIntervalCapture(intervalCapture, 0)
                                        )
                                    }
                                } else {
                                    val autoStopTimer = application.autoStopTimer
                                    // Cancels any pending auto-stop job under the timer's own lock
                                    // before capture stops. When job is null, the cancel is
                                    // skipped.
                                    synchronized(autoStopTimer.lock) {
                                        autoStopTimer.job?.cancel(null)
                                    }
                                    intervalCapture.stop()
                                }
                            }
                        }
                        // Refresh widget state after action
                        StreamWidgetUpdates.refresh(application)
                    } catch (e: Exception) {
                        // The catch covers both the action and the widget refresh, so a failing
                        // action also skips the refresh. CancellationException is an Exception
                        // too, so it is logged here and not propagated.
                        Log.w(
                            "AutomationReceiver",
                            "Automation action ${intent.action} failed: ${e.message}"
                        )
                    }
                } finally {
                    // Runs even when a Throwable that is not an Exception escapes, so the
                    // broadcast is finished on every path except a deferred photo capture.
                    if (!finishDeferred) {
                        AutomationReceiver.finish(finished, pendingResult)
                    }
                }
                return Unit
            }
            else -> throw IllegalStateException("Variant $variant runs in AutomationActionCoroutine2")
        }
    }

    /**
     * create builds a fresh instance from the captured slots, so this instance is never changed.
     * Variant 0 keeps the argument in capturedB.
     */
    fun create(value: Any?): AutomationActionCoroutine = when (variant.toInt()) {
        // Rebuilds through the public constructor so the four captured values land in the same
        // slots. The casts throw ClassCastException if a slot holds another type.
        0 -> AutomationActionCoroutine(
            capturedD as Intent,
            capturedE as MainApplication,
            capturedA as AtomicBoolean,
            capturedC as BroadcastReceiver.PendingResult,
        ).also { it.capturedB = value }
        else -> throw IllegalStateException("Variant $variant runs in AutomationActionCoroutine2")
    }

    /**
     * Each call builds a new instance, so this object can be invoked repeatedly without runs
     * sharing capturedB.
     */
    override suspend fun invoke(value: Any?): Any? = create(value).invokeSuspend()
}

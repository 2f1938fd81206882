/*
 * AutomationControls.of keeps one set per MainApplication, and the extension accessors below all
 * go through it, so repeated calls share the same focus flag, capture state and timer. Focus
 * locking and interval capture each keep an AtomicBoolean beside the call that does the work.
 * AutoStopTimer keeps at most one pending job, and StopIntervalCapture is the block that ends a
 * capture.
 */
package unnamed

import androidx.work.WorkManager
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.capture.IntervalCaptureWorker
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** The focus lock, interval capture and auto-stop timer the automation actions drive, one set per application. */
class AutomationControls private constructor(app: MainApplication) {
    @JvmField val focus = FocusController(app)
    @JvmField val coordinator = CaptureCoordinator(IntervalCapture(app))
    @JvmField val autoStop = AutoStopTimer(app.appScope)

    companion object {
        // Weak keys let a set be dropped once its application is no longer reachable, and of is
        // synchronized because WeakHashMap alone is not thread-safe.
        private val byApp = WeakHashMap<MainApplication, AutomationControls>()

        @JvmStatic
        @Synchronized
        fun of(app: MainApplication): AutomationControls = byApp.getOrPut(app) { AutomationControls(app) }
    }
}

fun MainApplication.focusController(): FocusController = AutomationControls.of(this).focus

fun MainApplication.captureCoordinator(): CaptureCoordinator = AutomationControls.of(this).coordinator

val MainApplication.autoStopTimer: AutoStopTimer get() = AutomationControls.of(this).autoStop

/** Focus lock: locking focuses the open camera on the frame's centre. */
class FocusController(private val app: MainApplication) {
    private val locked = AtomicBoolean(false)

    fun isFocusLocked(): Boolean = locked.get()

    fun setFocusLocked(enabled: Boolean) {
        locked.set(enabled)
        if (enabled) {
            // With no open camera no focus runs, but the flag is still set; unlocking only clears
            // the flag.
            app.cameraProvider().camera?.startFocus(0.5f, 0.5f)
        }
    }
}

/** Applies a focus lock (run on the main dispatcher). */
class ApplyFocusLock(
    private val app: MainApplication,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        app.focusController().setFocusLocked(enabled)
    }
}

class CaptureCoordinator(@JvmField val intervalCapture: IntervalCapture)

/**
 * Interval capture started by automation: the app's IntervalCaptureWorker with the default
 * interval capture settings (a photo every 5 s, 100 at most).
 */
class IntervalCapture(private val app: MainApplication) {
    @JvmField val active = AtomicBoolean(false)

    fun start() {
        // The flag is set before the work is enqueued, and stop clears it before cancelling the
        // worker's unique work by name.
        active.set(true)
        IntervalCaptureWorker.enqueue(app, 5L, 100, 0)
    }

    fun stop() {
        active.set(false)
        WorkManager.getInstance(app).cancelUniqueWork(IntervalCaptureWorker.WORK_NAME)
    }
}

/** Runs one block after a delay; a new schedule replaces the pending one. */
class AutoStopTimer(private val scope: CoroutineScope) {
    @JvmField val lock = Any()
    @JvmField var job: Job? = null

    fun schedule(delayMs: Long, block: () -> Unit) {
        synchronized(lock) {
            // Cancelling and relaunching happen under one lock, so two racing schedules cannot
            // both leave a job pending.
            job?.cancel(null)
            job = scope.launch {
                delay(delayMs)
                // A job cancelled during its delay never reaches the block.
                block()
            }
        }
    }
}

/** Stops an interval capture when its automation duration ends. */
class StopIntervalCapture(private val capture: IntervalCapture, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        capture.stop()
    }
}

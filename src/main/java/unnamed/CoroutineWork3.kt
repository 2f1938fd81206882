/*
 * Runs the start of an interval capture as a hand-built suspend state machine: each resume
 * re-enters startIntervalCapture, which branches on label to continue after the step that last
 * suspended. Step 0 sends the start request to the client, step 1 checks its result and takes the
 * controller's interval status lock, step 2 counts a refresh request and starts the refresh, and
 * step 3 releases the lock once the refresh resumes. The extension functions at the end adapt each
 * suspend call to this style by passing the frame as the continuation and returning
 * COROUTINE_SUSPENDED or the finished value.
 */
package unnamed

import com.zenrevan.lenscast.capture.model.IntervalCaptureConfig
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex

/**
 * A companion device's interval capture start, which CaptureController launches: CoroutineWork's
 * variant 7. [slot2] holds the client, [slot3] the config,
 * [captured] the controller; slot0 and slot1 keep its lock and itself across the waits.
 */
class CoroutineWork3(first: Any?, second: Any?, third: Any?, completion: Continuation<Any?>?, kind: Byte) :
    Continuation3(completion), suspend (CoroutineScope) -> Unit {
    /**
     * Selects where the next resume continues: 0 before the first step, 1 after the client's
     * start, 2 after the lock is acquired, 3 after the refresh; any other value is rejected.
     */
    @JvmField
    var label: Byte = 0

    /**
     * Holds the lock from the acquire onward, so the label 3 branch can release it after the
     * refresh resumes.
     */
    @JvmField
    var slot0: Any? = null

    /**
     * Holds the scheduler only while waiting for the lock, so the label 2 branch can read it back.
     */
    @JvmField
    var slot1: Any? = null

    @JvmField
    var slot2: Any? = first

    @JvmField
    var slot3: Any? = second

    @JvmField
    val captured: Any? = third

    /**
     * Builds a fresh frame at label 0 that copies the client, config and controller but no
     * suspension state, so one instance can be invoked repeatedly; the scope argument is not kept.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CoroutineWork3(slot2, slot3, captured, completion as Continuation<Any?>, 7)

    /**
     * Runs the new frame's first step on the caller's continuation; if that step returns
     * COROUTINE_SUSPENDED, the caller suspends too and is resumed when the frame completes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        suspendCoroutineUninterceptedOrReturn<Any?> { (create(scope, it) as CoroutineWork3).invokeSuspend(Result.success(Unit)) }
    }

    /** The resume value as the body reads it: the value, or a failure that ResultChecks throws. */
    override fun invokeSuspend(result: Result<Any?>): Any? =
        startIntervalCapture(result.exceptionOrNull()?.let { ResultFailure(it) } ?: result.getOrNull())

    /**
     * Asks the companion to start interval capture, then reloads the scheduler under its lock. Any
     * Exception ends the coroutine with Unit, while CancellationException is rethrown.
     */
    private fun startIntervalCapture(outcome: Any?): Any? {
        val config = slot3 as IntervalCaptureConfig
        val suspended: Any = COROUTINE_SUSPENDED
        val state = label.toInt()
        if (state == 0) {
            // This rethrows a failure delivered with the first call.
            ResultChecks.throwIfFailure(outcome)
        } else if (state !in 1..3) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            // Label 3 means the reload finished. The lock is released whether its outcome is a
            // success or a failure.
            if (state == 3) {
                val lock = slot0 as AsyncLockImpl
                try {
                    ResultChecks.throwIfFailure(outcome)
                } catch (e: Throwable) {
                    lock.release(null)
                    throw e
                }
                lock.release(null)
                return UnitValue.VALUE
            }
            val scheduler: IntervalScheduler
            val lock: AsyncLockImpl
            // Resumed after the lock was acquired: the scheduler and lock come back from the
            // slots, and a failed acquire is thrown before any work is done.
            if (state == 2) {
                scheduler = slot1 as IntervalScheduler
                lock = slot0 as AsyncLockImpl
                ResultChecks.throwIfFailure(outcome)
            } else {
                if (state == 0) {
                    val client = slot2 as CompanionClient
                    val interval = config.intervalSeconds.toInt()
                    val captureLimit = config.totalCaptures
                    val format = config.flashMode.name
                    // Set before the call so that a later resume enters the label 1 branch rather
                    // than sending the request again.
                    label = 1
                    // The remote start runs before the lock is taken, so the lock is not held
                    // across it.
                    if (client.startIntervalCapture(interval, captureLimit, format, this) === suspended) {
                        return suspended
                    }
                } else {
                    // A failed start is thrown here and caught below, so the lock is never taken
                    // after a failed request.
                    ResultChecks.throwIfFailure(outcome)
                }
                scheduler = captured as IntervalScheduler
                lock = scheduler.lock
                // Stored before acquiring, so the label 2 branch finds them if the acquire
                // suspends.
                slot0 = lock
                slot1 = scheduler
                label = 2
                // A kotlinx Mutex is not reentrant, so this must not run while the same coroutine
                // already holds intervalStatusMutex.
                if (lock.acquire(this) === suspended) {
                    return suspended
                }
            }
            val reloaded: Any?
            try {
                // pendingReloads is incremented while the lock is held and before the reload
                // starts.
                scheduler.pendingReloads.incrementAndGet()
                slot0 = lock
                // The scheduler is not needed after the reload, so it is not kept across the
                // suspension.
                slot1 = null
                // Set before the call, so a suspended refresh resumes into the branch that
                // releases the lock.
                label = 3
                reloaded = scheduler.reload(this)
            } catch (e: Throwable) {
                lock.release(null)
                throw e
            }
            if (reloaded === suspended) {
                return suspended
            }
            // The refresh finished without suspending, so the lock is released here; when it
            // suspends, the label 3 branch releases it instead.
            lock.release(null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // failures end the coroutine normally
        }
        return UnitValue.VALUE
    }
}

// The names variant 7 gives the capture controller (its interval status lock, request id and
// refresh), the lock and the client's start, each called with the frame: COROUTINE_SUSPENDED, or
// the value once done.
typealias IntervalScheduler = CaptureController

typealias AsyncLockImpl = Mutex

val CaptureController.lock: Mutex get() = intervalStatusMutex

/**
 * Counts refresh requests; each one is incremented under the lock before its refresh starts.
 */
val CaptureController.pendingReloads: AtomicInteger get() = intervalStatusRequestId

/**
 * Runs updateIntervalStatus as a coroutine whose completion is the caller's frame, so that frame
 * is resumed with the result.
 */
@Suppress("UNCHECKED_CAST")
fun CaptureController.reload(completion: Continuation<*>): Any? =
    suspend { updateIntervalStatus() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

@Suppress("UNCHECKED_CAST")
fun Mutex.acquire(completion: Continuation<*>): Any? =
    suspend { lock() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

/**
 * Unlocking with a null owner matches a lock taken without one, as acquire takes it.
 */
fun Mutex.release(owner: Any?) = unlock(owner)

@Suppress("UNCHECKED_CAST")
fun CompanionApiClient.startIntervalCapture(intervalSeconds: Int, totalCaptures: Int, flashMode: String, completion: Continuation<*>): Any? =
    suspend { startIntervalCapture(intervalSeconds, totalCaptures, flashMode) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

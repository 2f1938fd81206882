/*
 * Runs the watchdog's poll loop as a hand-built suspend state machine. Each round waits the
 * interval, checks health and lets WatchdogPolicy choose an action; on RECOVER it also waits a
 * backoff, recovers and decides again with the result. label records where to resume after a
 * suspension, and slot0 to slot2 carry the failure, the watchdog and the recovery kind over a
 * suspension, because locals are rebuilt on every resume. The loop returns only when monitoring is
 * disabled or the policy decides FAIL; every other path goes back to the wait.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * The stream watchdog's watch loop: CoroutineWork's last variant (kind 12), moved here unchanged
 * from that grab-bag. [slot3] holds the watch mode, [captured] the StreamWatchdog; the other slots
 * keep the failure, the watchdog and the recovery kind across the waits.
 */
class CoroutineWork2(first: Any?, second: Any?, completion: Continuation<Any?>?) :
    AbstractSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    @JvmField
    var label: Byte = 0

    @JvmField
    var slot0: Any? = null

    @JvmField
    var slot1: Any? = null

    @JvmField
    var slot2: Any? = null

    @JvmField
    var slot3: Any? = first

    @JvmField
    val captured: Any? = second

    /**
     * A fresh frame gets the same mode and watchdog and starts at label 0; the value argument is
     * not used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        CoroutineWork2(slot3, captured, completion as Continuation<Any?>)

    /**
     * Each invoke builds a new frame, so running the lambda twice runs two separate loops, each
     * starting with a Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as CoroutineWork2).invokeSuspend(Result.success(UnitValue.VALUE))

    /** A failed resume value is thrown here; the loop gets the value itself. */
    override fun invokeSuspend(result: Result<Any?>): Any? = resume(result.getOrThrow())

    private fun resume(outcome: Any?): Any? {
        val suspended: Any = COROUTINE_SUSPENDED
        // label tells which suspension point this resume comes from: 1 after the interval wait, 2
        // after the health check, 3 after the backoff and 4 after recovery; 0 is the first run.
        val state = label.toInt()
        // These locals do not survive a suspension; the resume branches refill them from the slots
        // or from outcome.
        lateinit var recoveryKind: RecoveryLevel
        lateinit var watchdog: StreamWatchdog
        var failure: String? = null
        var recoveryResult: Any? = null
        var healthResult: Any? = null
        var step: Int
        when (state) {
            0 -> {
                ResultChecks.throwIfFailure(outcome)
                val mode = slot3 as WatchdogMode
                // The interval and the retry limit are read here only for the log. Each wait reads
                // intervalSeconds afresh and each decision reads maxRetries afresh, so a change
                // takes effect in the next round.
                val interval = (captured as StreamWatchdog).intervalSeconds
                val maxRetries = (captured as StreamWatchdog).maxRetries
                Log.d(
                    "StreamWatchdog",
                    "Watchdog monitoring started (mode=" + mode + ", interval=" + interval +
                        "s, maxRetries=" + maxRetries + ")"
                )
                (captured as StreamWatchdog).updateState(WatchState.MONITORING)
                step = 0
            }
            1 -> {
                ResultChecks.throwIfFailure(outcome)
                step = 1
            }
            2 -> {
                ResultChecks.throwIfFailure(outcome)
                // The health check's result arrives as the resume value, so it is taken from
                // outcome rather than checked again.
                healthResult = outcome
                step = 2
            }
            3 -> {
                // Resumed after the backoff wait, so what step 2 saved before suspending is
                // restored.
                recoveryKind = slot2 as RecoveryLevel
                watchdog = slot1 as StreamWatchdog
                failure = slot0 as String?
                ResultChecks.throwIfFailure(outcome)
                step = 3
            }
            4 -> {
                recoveryKind = slot2 as RecoveryLevel
                watchdog = slot1 as StreamWatchdog
                failure = slot0 as String?
                ResultChecks.throwIfFailure(outcome)
                // Resumed after recover, so outcome is the recovery's Boolean result.
                recoveryResult = outcome
                step = 4
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // 0: wait, 1: health check, 2: decide, 3: recover, 4: evaluate recovery
        while (true) {
            when (step) {
                0 -> {
                    // This is the poll interval in milliseconds, e.g. 5 seconds gives a
                    // 5000 ms wait.
                    val delayMs = (captured as StreamWatchdog).intervalSeconds * 1000L
                    // Nothing from the previous round is kept across the wait.
                    slot0 = null
                    slot1 = null
                    slot2 = null
                    // label is set before the delay, so whether the delay returns at once or
                    // resumes later, work goes on at the health check.
                    label = 1
                    // Timing.delayMs returns the suspended marker when it really waits; any other
                    // value means it finished at once.
                    if (Timing.delayMs(delayMs, this) !== suspended) {
                        step = 1
                        continue
                    }
                    return suspended
                }
                1 -> {
                    val monitor = captured as StreamWatchdog
                    // In every mode, disabling the watchdog ends monitoring at the next
                    // check.
                    if (!monitor.enabled) {
                        Log.d("StreamWatchdog", "Watchdog disabled during monitoring, stopping")
                        return UnitValue.VALUE
                    }
                    label = 2
                    // checkHealth may finish without suspending; its result is then used directly
                    // and no resume happens.
                    healthResult = monitor.checkHealth(this)
                    if (healthResult !== suspended) {
                        step = 2
                        continue
                    }
                    return suspended
                }
                2 -> {
                    val monitor = captured as StreamWatchdog
                    // A null health result means healthy. A non-null string is the failure
                    // reason: it is written into stats and counted before the policy
                    // decides.
                    failure = healthResult as String?
                    if (failure != null) {
                        Log.w("StreamWatchdog", "Health check failed: " + failure)
                        monitor.stats = WatchdogStats.copyWith(monitor.stats, 0, 0L, 0L, 0L, 0L, failure, 31)
                        monitor.failureCounter.failures.incrementAndGet()
                    }
                    // The policy sees the failure count after this failure has been added.
                    val decision = WatchdogPolicy.decide(
                        failure, monitor.failureCounter.failures.get(), monitor.maxRetries, null
                    )
                    when (decision.action) {
                        WatchdogAction.RECOVER -> {
                            val recovery = decision.recovery
                            // A RECOVER decision without a recovery kind falls through to
                            // the next wait.
                            if (recovery != null) {
                                watchdog = monitor
                                val nextState = decision.nextState
                                // A RECOVER decision may leave the state unchanged by giving no
                                // next state.
                                if (nextState != null) {
                                    watchdog.updateState(nextState)
                                }
                                // The attempt number in the log is the failure count: with
                                // maxRetries 3, the second failed check with no reset in between
                                // logs attempt 2/3.
                                val attempt = watchdog.failureCounter.failures.get()
                                val maxRetries = watchdog.maxRetries
                                val backoff = decision.backoffMs
                                Log.d(
                                    "StreamWatchdog",
                                    "Attempting " + recovery + " recovery (attempt " + attempt + "/" +
                                        maxRetries + ", backoff " + backoff + "ms)"
                                )
                                val backoffMs = decision.backoffMs
                                slot0 = failure
                                slot1 = watchdog
                                slot2 = recovery
                                label = 3
                                // The backoff delay comes before the recovery. The slots
                                // keep failure, watchdog and kind for the recovery and
                                // evaluation steps.
                                if (Timing.delayMs(backoffMs, this) !== suspended) {
                                    // When the backoff returns at once, the locals are still set,
                                    // so step 3 runs without reading the slots.
                                    recoveryKind = recovery
                                    step = 3
                                    continue
                                }
                                return suspended
                            }
                        }
                        WatchdogAction.FAIL -> {
                            Log.e(
                                "StreamWatchdog",
                                "Max retries (" + monitor.maxRetries +
                                    ") exhausted. Watchdog entering FAILED state."
                            )
                            val nextState = decision.nextState
                            if (nextState != null) {
                                // After FAIL the coroutine ends; nothing in this loop starts
                                // monitoring again.
                                monitor.updateState(nextState)
                            }
                            return UnitValue.VALUE
                        }
                        // Healthy after failures: the counter is reset, and the stored
                        // error is cleared only when the decision asks for it.
                        WatchdogAction.RESET -> {
                            Log.d("StreamWatchdog", "Stream healthy again, resetting failure count")
                            monitor.failureCounter.reset()
                            if (decision.clearError) {
                                monitor.stats = WatchdogStats.copyWith(monitor.stats, 0, 0L, 0L, 0L, 0L, null, 31)
                            }
                            val nextState = decision.nextState
                            if (nextState != null) {
                                monitor.updateState(nextState)
                            }
                        }
                        // CONTINUE leaves the counters and the state as they are and goes straight
                        // to the next wait.
                        WatchdogAction.CONTINUE -> {}
                        else -> {
                            WhenFailures.noBranch()
                            return null
                        }
                    }
                }
                3 -> {
                    // Saved again right before recover, so that a suspension inside recover can
                    // restore them in branch 4.
                    slot0 = failure
                    slot1 = watchdog
                    slot2 = recoveryKind
                    label = 4
                    recoveryResult = watchdog.recover(recoveryKind, this)
                    if (recoveryResult === suspended) {
                        return suspended
                    }
                    step = 4
                    continue
                }
                else -> {
                    // Reached through step 4, with recoveryResult set either directly or from the
                    // resume value.
                    val recovered = recoveryResult as Boolean
                    // The decision is taken again with the recovery result, and RESET is
                    // treated as a successful recovery.
                    val decision = WatchdogPolicy.decide(
                        failure, watchdog.failureCounter.failures.get(), watchdog.maxRetries, recovered
                    )
                    // Any action other than RESET counts as a failed recovery here, CONTINUE
                    // included.
                    if (decision.action == WatchdogAction.RESET) {
                        Log.d("StreamWatchdog", "Recovery successful after " + recoveryKind + " attempt")
                        // A success raises recoveryCount and clears the failure count, so the next
                        // failed check starts counting from 1 again.
                        watchdog.recoveryCount.incrementAndGet()
                        watchdog.failureCounter.reset()
                        // If sessionInfo throws, the start time already in stats is kept.
                        val startTime: Long = try {
                            watchdog.streamServer().sessionInfo().startTime
                        } catch (e: Exception) {
                            watchdog.stats.streamStartTime
                        }
                        // The new stats take the live client count and the bytes served from the
                        // stream server, the start time from above, two separate clock readings
                        // that can differ, and no error text.
                        watchdog.stats = WatchdogStats.copyWith(
                            watchdog.stats,
                            (watchdog.streamServer().clientCount.value as Number).toInt(),
                            watchdog.streamServer().bytesServed.get(),
                            startTime,
                            (watchdog.clock.now() as Number).toLong(),
                            (watchdog.clock.now() as Number).toLong(),
                            null,
                            32
                        )
                    } else {
                        // A failed recovery leaves the failure count as it was, so the next failed
                        // check adds to it and the policy sees a higher count.
                        Log.w("StreamWatchdog", recoveryKind.toString() + " recovery failed")
                    }
                    // The policy's next state is applied whether the recovery succeeded or failed.
                    val nextState = decision.nextState
                    if (nextState != null) {
                        watchdog.updateState(nextState)
                    }
                }
            }
            // Every path through steps 2 and 4 that does not return loops back to the
            // wait.
            step = 0
        }
    }
}

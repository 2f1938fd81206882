/*
 * Runs one of two coroutine bodies, chosen by variant. Variant 0 moves the selection store's index
 * target to a stored index. Variant 1 keeps reconnecting an SRT publisher while its running flag
 * is set, and reports each state through the listener. The started flag tells resume whether it is
 * re-entering after a suspension, and counter carries the index or the attempt number across that
 * suspension.
 */
package unnamed

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

class SrtRetryCoroutine : ContinuationBase2, Function2 {
    /**
     * False on the first resume and set to true before any suspension, so a later resume knows to
     * continue rather than start over.
     */
    var started: Boolean = false
    val variant: Byte
    val target: Any?
    var counter: Int = 0

    constructor(store: SelectionStore?, index: Int, continuation: Continuation<Any?>) : super(2, continuation) {
        variant = 0
        target = store
        counter = index
    }

    constructor(publisher: SrtPublisher?, continuation: Continuation<Any?>) : super(2, continuation) {
        variant = 1
        this.target = publisher
    }

    /**
     * Both branches run the same code; the behavior differs only through the variant that create
     * copies.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0.toByte() -> (create(p2 as Continuation<*>, p1 as TaskScope) as SrtRetryCoroutine).resume(Unit)
            else -> (create(p2 as Continuation<*>, p1 as TaskScope) as SrtRetryCoroutine).resume(Unit)
        }
    }

    override fun create(continuation: Continuation<*>, p: Any?): Continuation<*> {
        return when (variant) {
            0.toByte() -> SrtRetryCoroutine(target as SelectionStore, counter, continuation as Continuation<Any?>)
            else -> SrtRetryCoroutine(target as SrtPublisher, continuation as Continuation<Any?>)
        }
    }

    override fun resume(o: Any?): Any? {
        return when (variant) {

            0.toByte() -> {
                val coroutineSuspended = SuspendState.COROUTINE_SUSPENDED

                // A second resume means moveTo has already finished, so only a failure result
                // needs checking.
                if (started) {
                    ResultChecks.throwOnFailure(o)
                    Unit
                } else {
                    ResultChecks.throwOnFailure(o)
                    val mover = (target as SelectionStore).indexTarget
                    val index = counter
                    started = true
                    // The suspension marker is passed up when moveTo suspends; otherwise the body
                    // completes right away.
                    if (mover.moveTo(index, this) === coroutineSuspended) coroutineSuspended else Unit
                }
            }
            else -> {
                val publisher = target as SrtPublisher
                val listener = publisher.stateListener
                val running: AtomicBoolean = publisher.running
                var i: Int
                if (started) {
                    // counter holds the attempt number saved before the delay, and resuming
                    // continues with the next attempt.
                    val last = counter  // counter = attempt
                    ResultChecks.throwOnFailure(o)
                    i = last + 1
                } else {
                    ResultChecks.throwOnFailure(o)
                    i = 0
                }

                while (running.get()) {
                    listener.invoke(SrtConnecting)

                    try {
                        publisher.connect()
                        // A successful connect resets the backoff, but while running stays set the
                        // loop still waits and then connects again.
                        i = 0  // 重置
                    } catch (e: Exception) {
                        if (!running.get()) break  // 已取消，直接退出
                        val s = e.message ?: "connection failed"
                        listener.invoke(SrtFailed(s))
                        Log.w("SrtPublisher", "SRT attempt toward ${publisher.endpoint.describe()} failed: ${e.message}")
                    }

                    // 重試前指數退避，但要尊重取消
                    if (running.get()) {
                        // The wait doubles from 1000 ms for each attempt and is capped at 30000
                        // ms. For example, attempt 0 waits 1000 ms, attempt 3 waits 8000 ms, and
                        // attempt 5 would reach 32000 ms, so it is capped at 30000 ms.
                        val i1 = if (i < 0) 0 else i
                        var l = 1_000L
                        var i2 = 0
                        while (i2 < i1) {
                            l *= 2L
                            if (l > 30_000L) l = 30_000L
                            i2++
                        }
                        // The attempt number is stored before suspending because the local i does
                        // not survive the suspension.
                        counter = i
                        started = true
                        if (Timing.delay(l, this) === SuspendState.COROUTINE_SUSPENDED) return SuspendState.COROUTINE_SUSPENDED // 掛起延遲
                        i++
                    }
                }
                // Disconnected is reported once the running flag is cleared, including after the
                // break in the catch block.
                listener.invoke(SrtDisconnected)
                Unit
            }
        }
    }
}

/*
 * Two ways to reach kotlinx delay: pause for Kotlin callers, and delay for hand-built frames that
 * pass their own continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** kotlinx.coroutines' delay, under the name that some files call it by. */
object Delays {
    @JvmStatic
    suspend fun pause(timeMillis: Long) = kotlinx.coroutines.delay(timeMillis)

    /** delay called from a continuation frame with that frame: COROUTINE_SUSPENDED, or Unit once done. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun delay(timeMillis: Long, completion: Continuation<*>): Any? =
        suspend { kotlinx.coroutines.delay(timeMillis) }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
}

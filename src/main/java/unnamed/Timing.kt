/*
 * Java code calls this with its own Continuation and gets back exactly whatever Delays.delay
 * returns.
 */
package unnamed

import kotlin.coroutines.Continuation

/** kotlinx.coroutines' delay, under the name that the stream watchdog's loop (CoroutineWork2) calls it by. */
object Timing {
    @JvmStatic
    fun delayMs(timeMillis: Long, completion: Continuation<*>): Any? = Delays.delay(timeMillis, completion)
}

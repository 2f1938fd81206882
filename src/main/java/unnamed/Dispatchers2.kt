/*
 * Exposes one static, read-only accessor that returns Dispatchers.Main each time it is read.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The dispatcher that a recording's end runs on: the main thread, where the service lives. */
object Dispatchers2 {
    @JvmStatic
    val dispatcher: CoroutineDispatcher
        get() = Dispatchers.Main
}

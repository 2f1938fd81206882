/*
 * An AtomicInteger lets threads update and clear the count without locks.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

/** Consecutive heartbeat misses; cleared by [reset]. */
class MissCounter {
    val misses = AtomicInteger(0)

    fun reset() {
        misses.set(0)
    }
}

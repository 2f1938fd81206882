/*
 * Hands idleMs to the runner's pool as consume's first argument when working, otherwise as its
 * second, with zero in the other.
 */
package unnamed

class DelayDirectionCoroutine(private val runner: PlaybackRunner, private val working: Boolean, private val idleMs: Long) {
    suspend fun run() {
        val tListener: CoroutinePool = runner.pool
        if (!working) {
            tListener.consume(0L, idleMs)
        } else {
            tListener.consume(idleMs, 0L)
        }
    }
}

/*
 * A suspend function object whose kind byte picks its work: 0 waits 500 ms and then records unless
 * paused; any other value forwards each paused value to the session.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ViewerCleanupAction(
    private val target: ViewerSession,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind.toInt()) {
            0 -> {
                delay(500L)
                // Paused is read and the recording started under the session's monitor.
                synchronized(target) {
                    if (!target.paused.value) {
                        target.recorder.record()
                    }
                }
            }

            else -> {
                target.paused.collect { paused -> target.onPausedChanged(paused) }
            }
        }
    }
}

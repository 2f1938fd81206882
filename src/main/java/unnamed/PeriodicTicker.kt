/*
 * Two loops run while their scope is active, calling StreamingManager every 5 s with the current
 * wall-clock time and every 2 s to update adaptive bitrate.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

private suspend fun tickEcoIdle(scope: CoroutineScope, monitor: StreamingManager) {
    while (scope.isActive) {
        delay(5_000L)
        monitor.onEcoIdleTick(System.currentTimeMillis())
    }
}

private suspend fun tickAdaptiveBitrate(scope: CoroutineScope, monitor: StreamingManager) {
    while (scope.isActive) {
        delay(2_000L)
        monitor.updateAdaptiveBitrate()
    }
}

/*
 * Loops until the scope is cancelled: mode 0 sleeps 5000 ms, then sends the provider an idle tick
 * stamped with the current time; other modes sleep 2000 ms, then update the bitrate.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ActivityPoller(private val mode: Byte, private val provider: StreamingManager) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val interval = if (mode == 0.toByte()) 5000L else 2000L
        while (scope.isActive) {
            delay(interval)
            if (mode == 0.toByte()) {
                provider.onEcoIdleTick(System.currentTimeMillis())
            } else {
                provider.updateAdaptiveBitrate()
            }
        }
    }
}

/*
 * The loop waits before each pass, so the first pass runs one second after launch, and it stops
 * once the scope is no longer active. delay sits outside the try, so cancellation during the wait
 * ends the loop instead of being caught and logged.
 */
package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * StreamingManager's housekeeping loop (kind 0), launched in its scope at construction: once a
 * second it publishes the web client count, runs the eco-idle decision, follows the thermal ceiling
 * and adapts the bitrate.
 */
class StreamLoop(
    private val manager: StreamingManager,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(1000L)
            try {
                if (manager.webActive.get()) {
                    val server = manager.serverController.activeServer
                    // The count is published only while web streaming is active and a server is
                    // active; otherwise the flow keeps its last value.
                    if (server != null) {
                        manager.webClientsFlow.m(null, server.connections.count.get())
                    }
                }
                // A failure in one step skips the rest of that pass. If onEcoIdleTick throws, the
                // thermal ceiling and bitrate wait for the next second.
                manager.onEcoIdleTick(System.currentTimeMillis())
                // The thermal status is read from the mic controller's monitor and cast to
                // ThermalStatus on every pass.
                manager.applyThermalCeiling(manager.micController.thermalMonitor.status.value as ThermalStatus)
                manager.updateAdaptiveBitrate()
            } catch (e: Exception) {
                Log.w("StreamingManager", "Stream housekeeping failed", e)
            }
        }
    }
}

/*
 * active is only a volatile flag: start and stop set it, and runKeepAlive polls it once a second,
 * so it returns within about a second of stop, or sooner if its coroutine is cancelled.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.delay

/** Keeps the microphone held for a streaming run: start/stop it, and a keep-alive loop while held. */
class MicController(@JvmField val context: Context) {
    /** The device's thermal status; StreamingManager scales the bitrate and eco mode by it. */
    @JvmField
    val thermalMonitor: ThermalMonitor = ThermalMonitor(context)

    @Volatile
    @JvmField
    var active: Boolean = false

    fun start() {
        active = true
    }

    fun stop() {
        active = false
    }

    /** Suspends for as long as the microphone is held. */
    suspend fun runKeepAlive() {
        while (active) delay(1000L)
    }
}

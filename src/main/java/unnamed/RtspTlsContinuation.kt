/*
 * Keeps the RTSP server in line with the stored settings. One task combines five stream settings
 * into an RtspSettings value and applies each new combination. Another follows the TLS switch and
 * restarts a server that was asked to run. RtspTlsContinuation picks which task to run from its
 * kind byte, and both keep collecting until cancelled.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

internal suspend fun RtspTlsContinuation0(holder: RtspHolder): Unit {
    val settings = holder.settings
    val combined = combine(
        settings.firstStreamSetting,
        settings.secondStreamSetting,
        settings.thirdStreamSetting,
        settings.fourthStreamSetting,
        settings.fifthStreamSetting,
        RtspHolder::RtspSettings,
    )
    combined.collect { holder.apply(it) }
}

internal suspend fun RtspTlsContinuation1(holder: RtspHolder, enabled: Boolean) {
    val manager = holder.streamingManager
    // Equal values are skipped, so repeated emissions of the same switch cause no restart.
    if (manager.tlsEnabled != enabled) {
        manager.tlsEnabled = enabled
        // A running server has to be restarted to pick up the new TLS setting
        if (manager.rtspServer.startRequested.get()) {
            val server = manager.rtspServer
            // getAndSet(false) lets only one caller run the stop sequence: report not running,
            // stop, publish status. requestStart then brings the server back with the new TLS
            // value.
            if (server.startRequested.getAndSet(false)) {
                server.runningCallback.invoke(false)
                server.stop()
                server.notifyStatus()
            }
            manager.rtspServer.requestStart()
        }
        Log.d("StreamingManager", "RTSP TLS ${if (enabled) "enabled" else "disabled"}")
    }
}

internal suspend fun RtspTlsContinuation2(holder: RtspHolder) {
    val tlsFlow = holder.settings.rtspTlsEnabled
    tlsFlow.collect { enabled -> RtspTlsContinuation1(holder, enabled) }
    CoroutineErrors.fail("SharedFlow never completes, this call should never return.")
}

/** Kind 0 applies the RTSP settings, kind 2 the RTSP TLS switch; each runs until cancelled. */
class RtspTlsContinuation(
    private val holder: RtspHolder,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Any kind other than 0 runs the TLS task, not only 2.
        if (kind.toInt() == 0) RtspTlsContinuation0(holder) else RtspTlsContinuation2(holder)
    }
}

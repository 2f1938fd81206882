package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * One of RtspHolder's setting followers, selected by kind: it collects its settings from
 * holder.settings and applies each value to the streaming manager, until cancelled.
 */
class RtspTask(
    private val holder: RtspHolder,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val settings = holder.settings
        val manager = holder.streamingManager
        when (kind.toInt()) {
            1 -> settings.streamingPort.collect { manager.setStreamingPort(it) }
            3 -> combine(settings.audioEnabled, settings.audioBitrateKbps, settings.audioChannels, settings.echoCancellation) { enabled, kbps, channels, echo ->
                // Capture is restarted only when the audio config actually changed.
                // Every flag is written (non-short-circuit or), then compared with its old value.
                val changed = (manager.audioAllowed.getAndSet(enabled) != enabled) or
                    (manager.bitrateKbps.getAndSet(kbps) != kbps) or
                    (manager.channels.getAndSet(channels) != channels) or
                    (manager.echoCancellation.getAndSet(echo) != echo)
                if (changed) manager.refreshAudioState()
            }.collect {}
            4 -> settings.adaptiveBitrate.collect {
                manager.bitrateAdaptive.set(it)
                manager.updateAdaptiveBitrate()
            }
            5 -> settings.mdnsEnabled.collect {
                manager.advertEnabled.set(it)
                manager.updateMdnsAdverts()
            }
            // A push output's switch gates its start; turning it off stops a running push.
            6 -> settings.rtmpEnabled.collect {
                manager.rtmpPusher.pusher.pushEnabled.set(it)
                if (!it) manager.stopRtmpPush()
            }
            7 -> settings.srtEnabled.collect {
                manager.srtPusher.pusher.pushEnabled.set(it)
                if (!it) manager.stopSrtPush()
            }
            8 -> settings.whipEnabled.collect {
                manager.whipPusher.pusher.pushEnabled.set(it)
                if (!it) manager.stopWhipPush()
            }
            // A running push restarts toward a changed target.
            9 -> settings.rtmpUrl.collect { manager.rtmpPusher.setUrl(it) }
            10 -> settings.srtUrl.collect { manager.srtPusher.setUrl(it) }
            11 -> combine(settings.whipUrl, settings.whipToken, settings.whipStunServer) { url, token, stun ->
                val whip = manager.whipPusher
                // Values are trimmed; a running push reconnects once when any of them changed.
                val changed = whip.url != url.trim() || whip.token != token.trim() || whip.stunServer != stun.trim()
                whip.url = url.trim()
                whip.token = token.trim()
                whip.stunServer = stun.trim()
                if (changed) whip.reconnect()
            }.collect {}
            // Eco idle: StreamingManager's once-a-second tick reads this switch as wantWeb.
            12 -> settings.ecoIdleFpsEnabled.collect { manager.wantWeb.set(it) }
        }
    }
}

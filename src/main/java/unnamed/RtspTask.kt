/*
 * Runs one long-lived collector chosen by kind. Each branch collects one settings flow, or
 * combines several, and pushes every emitted value into the streaming manager or its pushers,
 * renderers and watchdog. collect suspends until the coroutine is cancelled, so invoke returns
 * only on cancellation, or at once when kind matches no branch, such as 2. Combined branches do
 * their work inside the combine lambda, which fires whenever any input emits, and use an empty
 * collect only to drive it.
 */
package unnamed

import android.util.Log
import com.zenrevan.lenscast.MainApplication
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
            // Each emitted port is handed on as it is, with no range check here.
            1 -> settings.streamingPort.collect { manager.setStreamingPort(it) }
            3 -> combine(settings.audioEnabled, settings.audioBitrateKbps, settings.audioChannels, settings.echoCancellation) { enabled, kbps, channels, echo ->
                // Capture is restarted only when the audio config actually changed.
                // Every flag is written (non-short-circuit or), then compared with its old value.
                val changed = (manager.audioAllowed.getAndSet(enabled) != enabled) or
                    (manager.bitrateKbps.getAndSet(kbps) != kbps) or
                    (manager.channels.getAndSet(channels) != channels) or
                    (manager.echoCancellation.getAndSet(echo) != echo)
                // For example, a change of channels alone from 1 to 2 sets changed, and
                // refreshAudioState runs once.
                if (changed) manager.refreshAudioState()
            }.collect {}
            // Every emitted value, whether or not it differs from the last, stores the flag and
            // then recomputes.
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
                // Turning a push off both clears its enable flag and stops it. Turning it on only
                // sets the flag.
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
            // A token of " abc " is stored as abc. An emission whose trimmed values equal the
            // stored ones changes nothing and does not reconnect.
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
            // The same overlay settings go to the manager and to the renderer of each output (MJPEG,
            // encoded stream, WHEP, snapshot, frame), so they stay in step.
            13 -> settings.overlay.collect { zones ->
                manager.overlayZones = zones
                // The same zones object is set on all five renderers.
                for (renderer in listOf(manager.videoEncoder.overlay, manager.videoStreamer.converter, manager.whepOwner.overlay,
                    manager.snapshotRenderer, manager.frameRenderer)) renderer.lazyValue = zones
                Log.d("StreamingManager", "Overlay settings updated: enabled=${zones.overlayEnabled}, position=${zones.overlayPosition}")
            }
            // The watchdog's switch (a running watch ends at its next check when off), retries 1..20, interval 3..30 s.
            14 -> combine(settings.watchdogEnabled, settings.watchdogMaxRetries, settings.watchdogCheckInterval) { enabled, retries, interval ->
                val watchdog = (manager.context.applicationContext as MainApplication).streamWatchdog()
                watchdog.enabled = enabled
                // Out-of-range values are clamped, not rejected: 0 retries becomes 1, and a
                // 60-second interval becomes 30.
                watchdog.maxRetries = retries.coerceIn(1, 20)
                watchdog.intervalSeconds = interval.coerceIn(3, 30)
            }.collect {}
            // The HLS DVR depth: the segments the live playlist keeps.
            15 -> settings.hlsDvrSegments.collect { ClockUtils.maxFailures = it.coerceIn(0, 120) }
        }
    }
}

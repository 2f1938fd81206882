/*
 * Forwards camera settings into the channel's command queue and collects session events through an
 * RtspStatePoller bound to the caller's scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ConnectionPipeline(
    private val channel: ConnectionChannel,
) {
    suspend fun sendSettings(input: CameraSettings) {
        channel.commands.send(input)
    }

    suspend fun collectEvents(scope: CoroutineScope) {
        channel.session.events.collectFlow(RtspStatePoller(scope, channel, null))
    }
}

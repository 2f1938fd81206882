/*
 * Performs one streaming-settings sync: loads all settings, transforms the streaming part, sends
 * it as an update and writes the result into the view model's settings state. The transform also
 * keys a pending-action entry, which is removed whether the sync succeeds or fails; a failure also
 * raises a failure counter and calls sendSettings with the client.
 */
package unnamed

import com.zenrevan.lenscast.companion.client.dto.SettingsUpdate
import com.zenrevan.lenscast.companion.client.dto.StreamingSettings
import java.util.concurrent.CancellationException

/**
 * Syncs streaming settings (kind 1); the camera-settings kind (0) stands in SettingsSyncAction2.
 */
class SettingsSyncAction(
    private val source: CompanionApiClient,
    private val transform: (Any?) -> Any?,
    private val stateFlow: StreamViewModel,
    val kind: Byte
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        if (kind.toInt() == 0) syncCamera() else syncStreaming()
    }

    private fun syncCamera(): Unit = throw IllegalStateException("Kind $kind runs in SettingsSyncAction2")

    private suspend fun syncStreaming() {
        var pending = stateFlow.pendingActions
        try {
            val all = source.getSettings()
            val streaming = transform.invoke(all.streaming) as StreamingSettings
            source.updateSettings(SettingsUpdate(streaming = streaming))
            val previous = all.streaming
            // these fields are carried over from the settings loaded before the update
            stateFlow.settingsState.updateState(
                null,
                all.copy(
                    streaming = streaming.copy(
                        rtmpUrl = previous.rtmpUrl,
                        whipUrl = previous.whipUrl,
                        whipToken = previous.whipToken
                    )
                )
            )
            pending.remove(transform)
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            pending.remove(transform)
            val failures = stateFlow.failureCount
            // The count is read as a Number and stored back as a Long one higher.
            failures.updateState(null, (failures.value as Number).toLong() + 1L)
            stateFlow.sendSettings(source)
            return
        }
    }
}

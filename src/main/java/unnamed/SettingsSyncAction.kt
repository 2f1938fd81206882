package unnamed

import com.zenrevan.lenscast.companion.client.dto.SettingsUpdate
import com.zenrevan.lenscast.companion.client.dto.StreamingSettings
import java.util.concurrent.CancellationException

/**
 * A kind of 0 syncs camera settings. Any other value syncs streaming settings.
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

    private suspend fun syncCamera() {
        try {
            val all = source.getSettings()
            val current = CameraSettingsMapper.toSettings(all.camera)
            val next = transform(current) as CameraSettings
            val update = CameraSettingsMapper.diffToUpdate(current, next, all.camera)
            if (update != null) {
                source.updateSettings(update)
                // Throws if the update has no camera section. The generic catch below swallows
                // that error.
                stateFlow.settingsState.updateState(null, all.copy(camera = update.camera ?: throw IllegalArgumentException("Required value was null.")))
            } else {
                // With no diffed update, only a zoom change is pushed, through setZoom.
                if (current.zoomRatio == next.zoomRatio) return
                source.setZoom(next.zoomRatio)
                stateFlow.sendSettings(source)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // other failures are ignored
        }
    }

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
                        rtmpStreamKey = previous.rtmpStreamKey,
                        whipUrl = previous.whipUrl,
                        whipToken = previous.whipToken
                    )
                )
            )
            // The transform leaves the pending set only after the state holds the new settings.
            pending.remove(transform)
            return
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure, the pending entry is still cleared, the failure count grows by one, and
            // sendSettings runs.
            pending.remove(transform)
            val failures = stateFlow.failureCount
            failures.updateState(null, (failures.value as Number).toLong() + 1L)
            stateFlow.sendSettings(source)
            return
        }
    }
}

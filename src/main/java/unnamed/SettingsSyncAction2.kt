/*
 * One pass reads all settings from the client and lets the transform produce new camera settings.
 * It then sends either a full camera update or only a zoom change, and afterwards refreshes the
 * view model's settings state.
 */
package unnamed

import java.util.concurrent.CancellationException

/**
 * The camera-settings kind (0) of SettingsSyncAction, moved here unchanged until CameraSettings and
 * CameraSettingsMapper are built; SettingsSyncAction keeps the streaming kind.
 */
class SettingsSyncAction2(
    private val source: CompanionApiClient,
    private val transform: (Any?) -> Any?,
    private val stateFlow: StreamViewModel,
    val kind: Byte
) : suspend () -> Unit {

    override suspend operator fun invoke() {
        syncCamera()
    }

    private suspend fun syncCamera() {
        try {
            val all = source.getSettings()
            val current = CameraSettingsMapper.toSettings(all.camera)
            // The transform must return a CameraSettings; any other result throws a
            // ClassCastException, which the generic catch ignores.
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
            // Rethrown so that coroutine cancellation still stops the caller instead of being
            // swallowed by the catch below.
            throw e
        } catch (e: Exception) {
            // other failures are ignored
        }
    }
}

/*
 * Syncs desired camera settings to the device while holding the view model's settings mutex, then
 * refreshes the view model's camera settings. It reads the remote settings and maps them. It
 * merges them with the desired and original values through the view model and asks the mapper for
 * an update. A null update means nothing to send, so no write or read-back happens. After a write
 * it re-reads the device and publishes what it reads.
 */
package unnamed

import com.zenrevan.lenscast.companion.client.dto.AllSettings
import com.zenrevan.lenscast.companion.console.DeviceConsoleViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.withLock

class DeviceSettingsSyncAction(
    val viewModel: DeviceConsoleViewModel,
    val client: CompanionClient,
    val desired: CameraSettings,
    val original: CameraSettings,
) {
    suspend operator fun invoke() {
        val model = viewModel
        // Holding the lock across read, merge, write and read-back keeps other settingsMutex
        // holders from interleaving with a stale remote snapshot.
        model.settingsMutex.withLock {
            val remote = client.getAllSettings().camera
            val current = CameraSettingsMapper.fromRemote(remote)
            val merged = model.mergeSettings(current, desired, original)
            val update = CameraSettingsMapper.buildUpdate(current, merged, remote)
            if (update == null) {
                model.cameraSettings.value = merged
                // The status is re-set with its current text and kind.
                model.updateStatus(null, model.statusText, model.statusKind)
                return
            }
            client.updateSettings(update)

            // Read the settings back: up to three attempts, pausing between them
            var settings: AllSettings? = null
            var attempt = 0
            while (settings == null && attempt < 3) {
                if (attempt > 0) {
                    model.delayAction(250L)
                }
                attempt++
                settings = try {
                    client.getAllSettings()
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
            }
            // If all three reads failed, the locally merged value is published instead of the
            // device's state.
            model.cameraSettings.value =
                if (settings != null) CameraSettingsMapper.fromRemote(settings.camera) else merged
        }
    }
}

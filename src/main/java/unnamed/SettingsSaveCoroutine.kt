/*
 * Saves the given keys through the model's settings store using one of two adapters.
 */
package unnamed

import com.zenrevan.lenscast.settings.SettingsViewModel
import java.util.LinkedHashSet

class SettingsSaveCoroutine(
    private val model: SettingsViewModel,
    private val keys: LinkedHashSet<String>,
    private val kind: Byte,
) {
    suspend operator fun invoke() {
        when (kind.toInt()) {
            // Kind 0 uses r0; any other kind uses t0.
            0 -> model.settingsStore.save(JsonAdapters2.r0, keys)
            else -> model.settingsStore.save(JsonAdapters2.t0, keys)
        }
    }
}

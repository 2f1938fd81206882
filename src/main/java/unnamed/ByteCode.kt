/*
 * Copies the stored preferences and sets one camera key from the action's string params, clamped
 * to a range; any other code returns null and no copy.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * The settings update of an automation action, picked by [code]: 12 the EV index, 13 the zoom
 * ratio, 14 the frame rate, 15 the torch switch, written under the keys the camera follows (as the
 * action executor writes them). 10 (stream, capture, recording, siren, detection, lens), 11
 * (manual exposure) and 16 (night vision) hold no stored camera setting here: they give null.
 */
class ByteCode(@JvmField val code: Byte) {
    fun apply(settings: Preferences, params: Map<String, String>): Preferences? {
        // toMutablePreferences gives a copy, so settings itself is never changed.
        val updated = settings.toMutablePreferences()
        when (code.toInt()) {
            // An index of "15" clamps to 12; "abc" or a missing one gives 0.
            12 -> updated[intPreferencesKey("exposure_compensation")] = int(params["index"], 0).coerceIn(-12, 12)
            13 -> updated[floatPreferencesKey("zoom_ratio")] = (params["ratio"]?.trim()?.toFloatOrNull() ?: 1f).coerceIn(1f, 10f)
            14 -> updated[intPreferencesKey("frame_rate")] = int(params["fps"], 24).coerceIn(1, 120)
            // Only a trimmed, lowercased "true" turns the torch on; "no" gives false, and a
            // missing enabled gives true.
            15 -> updated[booleanPreferencesKey("torch_enabled")] = params["enabled"]?.trim()?.lowercase()?.let { it == "true" } ?: true
            else -> return null
        }
        return updated
    }

    private fun int(value: String?, default: Int): Int = value?.trim()?.toIntOrNull() ?: default
}

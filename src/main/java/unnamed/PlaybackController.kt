/*
 * Carries out automation actions. execute passes each one to run, which maps its type either to a
 * preferences edit through edit or to a photo capture; int and bool parse the text parameters.
 * Actions run strictly in order, and each finishes before the next starts.
 */
package unnamed

import android.util.Log
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import com.zenrevan.lenscast.automation.schedule.AutomationActionSpec
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs automation actions in order (the action executor). Camera and detection actions write the
 * settings the camera and the detectors follow; capture_photo takes a photo. A failed action is
 * logged and the next one still runs.
 */
class PlaybackController(private val app: AppContextHolder) {

    /** Runs each action; true when every action ran. */
    suspend fun execute(actions: List<AutomationActionSpec>): Boolean {
        var all = true
        for (action in actions) {
            val ran = try {
                run(action)
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a cancelled caller stops the loop instead of the
                // cancellation being logged as a failed action.
                throw e
            } catch (e: Exception) {
                Log.e("Automation", "Automation action ${action.type} failed", e)
                false
            }
            // run has already happened by this point, so one failure never skips later actions; it
            // only makes the result false.
            all = all && ran
        }
        return all
    }

    private suspend fun run(action: AutomationActionSpec): Boolean {
        val p = action.params
        // An index of " 20 " trims to 20 and clamps to 12, and a missing or unparsable zoom writes
        // 1. A missing torch enabled turns the torch on, while yes turns it off, because only true
        // in any case counts as true.
        return when (action.type) {
            "camera_ev" -> edit { it[intPreferencesKey("exposure_compensation")] = int(p, "index", 0).coerceIn(-12, 12) }
            "camera_zoom" -> edit { it[floatPreferencesKey("zoom_ratio")] = (p["ratio"]?.trim()?.toFloatOrNull() ?: 1f).coerceIn(1f, 10f) }
            "camera_fps" -> edit { it[intPreferencesKey("frame_rate")] = int(p, "fps", 24).coerceIn(1, 120) }
            "torch" -> edit { it[booleanPreferencesKey("torch_enabled")] = bool(p, "enabled") ?: true }
            "detection" -> edit { prefs ->
                bool(p, "motion_enabled")?.let { prefs[booleanPreferencesKey("motion_detection_enabled")] = it }
                // Only the keys present in the action are written; with neither present, the edit
                // changes nothing and still counts as ran.
                bool(p, "sound_enabled")?.let { prefs[booleanPreferencesKey("sound_detection_enabled")] = it }
            }
            "capture_photo" -> withContext(Dispatchers.IO) {
                app.mediaSaveOwner().takePhoto()
                true
            }
            else -> {
                Log.w("Automation", "Automation action ${action.type} has no handler")
                false
            }
        }
    }

    private suspend fun edit(change: (MutablePreferences) -> Unit): Boolean {
        // Returns once the DataStore edit completes; an exception from the edit reaches execute,
        // which logs it and counts the action as false.
        app.settingsStore().dataStore.edit { change(it) }
        return true
    }

    private fun int(p: Map<String, String>, name: String, default: Int): Int = p[name]?.trim()?.toIntOrNull() ?: default

    private fun bool(p: Map<String, String>, name: String): Boolean? = p[name]?.trim()?.lowercase()?.let { it == "true" }
}

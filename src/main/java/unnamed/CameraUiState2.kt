package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.automation.schedule.AutomationRule
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The app's settings repository as its readers see it, over the app's settings DataStore
 * ([SettingsStore]): the camera settings group as one state ([shutterState]) and the automation
 * rules, stored as one JSON list under "automation_rules".
 */
class CameraUiState2(private val app: MainApplication) : TorchConditions, DetectionConditions {
    private val store: SettingsStore = app.settingsStore()

    private val rulesAdapter: JsonAdapter<List<AutomationRule>> =
        MoshiHolder.moshi.adapter(Types.newParameterizedType(List::class.java, AutomationRule::class.java))

    /** The camera settings (exposure_compensation .. scene_mode) by key name, as stored. */
    @JvmField
    val shutterState: StateFlow<Map<String, Any?>> =
        store.flow.map { cameraSettings(it as Preferences) }
            .stateIn(store.scope, SharingStarted.Eagerly, cameraSettings(store.preferences))

    /** Whether the torch setting is on (the automation torch condition). */
    override val torchEnabled: FlowState = setting(TORCH_KEY)

    /** Whether motion detection is on (the automation motion_detection condition). */
    override val active: FlowState = setting(MOTION_DETECTION_KEY)

    /** The stored automation rules; none when nothing (or nothing readable) is stored. */
    fun rules(): List<AutomationRule> = parseRules(store.preferences[RULES_KEY])

    /** Records that the rule fired at [firedAt] (epoch ms); other rules are left as stored. */
    suspend fun markFired(ruleId: String, firedAt: Long) {
        store.dataStore.edit { prefs ->
            val rules = parseRules(prefs[RULES_KEY])
            if (rules.none { it.id == ruleId }) return@edit
            val updated = rules.map {
                if (it.id == ruleId) {
                    // Every property but lastFiredAt (bit 13) is kept.
                    AutomationRule.copy(it, null, null, false, null, 0, 0, null, null, null, 0, null, 0, null, firedAt, 0x1FFF)
                } else {
                    it
                }
            }
            prefs[RULES_KEY] = rulesAdapter.toJson(updated)
        }
    }

    private fun parseRules(json: String?): List<AutomationRule> {
        if (json.isNullOrEmpty()) return emptyList()
        return try {
            rulesAdapter.fromJson(json) ?: emptyList()
        } catch (e: Exception) {
            Log.e("SettingsDataStore", "Failed to parse automation rules", e)
            emptyList()
        }
    }

    /** A Boolean setting (false when not set) as a state that follows the stored value. */
    private fun setting(key: Preferences.Key<Boolean>): FlowState = object : FlowState {
        override val flow: StateFlow<Boolean> =
            store.flow.map { (it as Preferences)[key] ?: false }
                .stateIn(store.scope, SharingStarted.Eagerly, store.preferences[key] ?: false)
    }

    private fun cameraSettings(prefs: Preferences): Map<String, Any?> {
        val values = LinkedHashMap<String, Any?>()
        for (name in CAMERA_KEYS) values[name] = null
        for ((key, value) in prefs.asMap()) {
            if (key.name in values) values[key.name] = value
        }
        return values
    }

    companion object {
        @JvmField
        val TORCH_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("torch_enabled")

        @JvmField
        val MOTION_DETECTION_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("motion_detection_enabled")

        @JvmField
        val RULES_KEY: Preferences.Key<String> = stringPreferencesKey("automation_rules")

        /** The camera settings group, in the order of the settings table. */
        @JvmField
        val CAMERA_KEYS: List<String> = listOf(
            "exposure_compensation", "iso", "iso_auto", "exposure_time", "exposure_time_auto",
            "focus_mode", "focus_distance", "focus_distance_null", "white_balance",
            "color_temperature", "color_temperature_null", "zoom_ratio", "frame_rate", "resolution",
            "stabilization", "torch_enabled", "grid_style", "self_timer", "spirit_level_enabled",
            "histogram_enabled", "zebras_enabled", "peaking_enabled", "photo_jpeg_quality",
            "photo_maximize_quality", "raw_capture_enabled", "geotag_enabled", "flash_mode",
            "photo_aspect_ratio", "auto_timelapse_enabled", "hdr_mode", "scene_mode"
        )
    }
}

/*
 * Reads and writes settings through one SettingsStore. Most fields are the store's pref wrappers.
 * shutterState and torchEnabled are state flows mapped from every store emission and started
 * eagerly in the store's scope; they are seeded from the current preferences, so they hold a value
 * before the first emission. Automation rules live as one JSON string that the Moshi adapter
 * writes and parseRules reads back, with unreadable text treated as no rules. markFired does its
 * read, change and write inside one edit.
 */
package unnamed

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import android.util.Log
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.zenrevan.lenscast.automation.schedule.AutomationRule
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * The app's settings repository as its readers see it, over the app's settings DataStore
 * ([SettingsStore]): the detection settings, the camera settings group as one state
 * ([shutterState]), the torch switch the automation conditions read, and
 * the automation rules, stored as one JSON list under "automation_rules".
 */
class CameraUiState2(@JvmField val app: AppContextHolder) : TorchConditions {
    private val store: SettingsStore = app.settingsStore()

    /**
     * The list type is built with Types because List<AutomationRule> has no class object of its
     * own at run time.
     */
    private val rulesAdapter: JsonAdapter<List<AutomationRule>> =
        MoshiHolder.moshi.adapter(Types.newParameterizedType(List::class.java, AutomationRule::class.java))

    // The detection settings (DetectionCoordinator2 and its callbacks read them as .state).
    @JvmField val scheduleEnabled = store.pref(SettingsStore.booleanSetting("motion_arm_schedule_enabled", false))
    @JvmField val scheduleStartMinute = store.pref(SettingsStore.intSetting("motion_arm_start_minute", 0, 0, 1439))
    @JvmField val scheduleEndMinute = store.pref(SettingsStore.intSetting("motion_arm_end_minute", 1439, 0, 1439))
    @JvmField val scheduleDays = store.pref(SettingsStore.intSetting("motion_arm_days_mask", 127, 1, 127))
    @JvmField val recordOnMotion = store.pref(SettingsStore.booleanSetting("motion_recording_enabled", false))
    @JvmField val recordOnSound = store.pref(SettingsStore.booleanSetting("sound_recording_enabled", false))
    @JvmField val recordAudio = store.pref(SettingsStore.RECORDING_AUDIO_ENABLED)
    @JvmField val recordingDurationSeconds = store.pref(SettingsStore.intSetting("motion_post_roll_seconds", 10, 0, 120))
    @JvmField val autoSiren = store.pref(SettingsStore.booleanSetting("auto_siren", false))
    @JvmField val autoTorch = store.pref(SettingsStore.booleanSetting("auto_torch", false))
    @JvmField val alertDurationSeconds = store.pref(SettingsStore.intSetting("siren_duration_seconds", 10, 5, 60))
    @JvmField val alertCooldownSeconds = store.pref(SettingsStore.intSetting("auto_deterrence_cooldown_seconds", 60, 30, 600))
    @JvmField val primaryClassesEnabled = store.pref(SettingsStore.booleanSetting("ml_include_person", true))
    @JvmField val secondaryClassesEnabled = store.pref(SettingsStore.booleanSetting("ml_include_pets", true))
    @JvmField val tertiaryClassesEnabled = store.pref(SettingsStore.booleanSetting("ml_include_vehicles", true))

    /** The camera settings (exposure_compensation .. scene_mode, and night vision, rotation, orientation lock) by key name, as stored. */
    @JvmField
    val shutterState: StateFlow<Map<String, Any?>> =
        store.flow.map { cameraSettings(it as Preferences) }
            .stateIn(store.scope, SharingStarted.Eagerly, cameraSettings(store.preferences))

    /** Whether the torch setting is on (the automation torch condition). */
    override val torchEnabled: FlowState = setting(TORCH_KEY)

    /** The stored automation rules; none when nothing (or nothing readable) is stored. */
    fun rules(): List<AutomationRule> = parseRules(store.preferences[RULES_KEY])

    /** The stored settings as they are now (what a rule test snapshots). */
    fun settings(): Preferences = store.preferences

    /** The camera settings' zoom ratio (zoom_ratio, 1 when not set), which the web API's zoom keeps. */
    fun load(): ZoomSetting = ZoomSetting(store.preferences[ZOOM_KEY] ?: 1f)

    /** Stores the zoom ratio of [settings]. */
    suspend fun save(settings: ZoomSetting) = store.edit { it[ZOOM_KEY] = settings.zoomRatio }

    /**
     * Holds only the zoom ratio; load and save read and write ZOOM_KEY through it.
     */
    data class ZoomSetting(val zoomRatio: Float)

    /** Whether automation is engaged (rules fire only then). */
    fun automationEnabled(): Boolean = store.get(SettingsStore.AUTOMATION_ENABLED)

    /** Stores [rules] as the automation rules, replacing the stored list. */
    suspend fun saveRules(rules: List<AutomationRule>) {
        /**
         * The whole list is written as one string, so any rule not in the list passed is dropped.
         */
        store.edit { it[RULES_KEY] = rulesAdapter.toJson(rules) }
    }

    /** Records that the rule fired at [firedAt] (epoch ms); other rules are left as stored. */
    suspend fun markFired(ruleId: String, firedAt: Long) {
        // Parses from the preferences of this edit rather than store.preferences, so the change is
        // made to the list as stored when the edit runs.
        store.edit { prefs ->
            val rules = parseRules(prefs[RULES_KEY])
            // An unknown id, or rules that fail to parse, end the edit with nothing changed.
            if (rules.none { it.id == ruleId }) return@edit
            // Keeps the list order; every rule sharing the id gets the time, not just the first.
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
            // fromJson gives null for a JSON null, which counts as no rules too.
            rulesAdapter.fromJson(json) ?: emptyList()
        } catch (e: Exception) {
            // After this failure markFired changes nothing, while saveRules still overwrites the
            // unreadable text.
            Log.e("SettingsDataStore", "Failed to parse automation rules", e)
            emptyList()
        }
    }

    /** A Boolean setting (false when not set) as a state that follows the stored value. */
    private fun setting(key: Preferences.Key<Boolean>): FlowState = object : FlowState {
        // A missing key reads as false, both for the seed and for later emissions.
        override val flow: StateFlow<Boolean> =
            store.flow.map { (it as Preferences)[key] ?: false }
                .stateIn(store.scope, SharingStarted.Eagerly, store.preferences[key] ?: false)
    }

    private fun cameraSettings(prefs: Preferences): Map<String, Any?> {
        val values = LinkedHashMap<String, Any?>()
        // Every group key is put in first with null, so the map always has all CAMERA_KEYS in
        // their order and also serves as the membership test below.
        for (name in CAMERA_KEYS) values[name] = null
        // Keys outside the group are skipped: stored zoom_ratio 2.0 and auto_torch true give
        // zoom_ratio 2.0, no auto_torch entry, and null for every other group key.
        for ((key, value) in prefs.asMap()) {
            if (key.name in values) values[key.name] = value
        }
        return values
    }

    companion object {
        /**
         * torch_enabled is also in CAMERA_KEYS, so the torch shows in shutterState as well as in
         * torchEnabled.
         */
        @JvmField
        val TORCH_KEY: Preferences.Key<Boolean> = booleanPreferencesKey("torch_enabled")

        /**
         * Also in CAMERA_KEYS; load falls back to 1 when it is not stored.
         */
        @JvmField
        val ZOOM_KEY: Preferences.Key<Float> = floatPreferencesKey("zoom_ratio")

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
            "photo_aspect_ratio", "auto_timelapse_enabled", "hdr_mode", "scene_mode",
            // The rest of the settings API's camera group (CameraSettingsDto).
            "night_vision_mode", "output_rotation", "orientation_locked"
        )
    }
}

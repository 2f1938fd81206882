/*
 * Declares each detection setting once as a preference of the shared SettingsStore, giving its
 * storage key, default and, for integers, the allowed minimum and maximum. Readers then take each
 * setting's current value from its state flow. Storage keys differ from the field names, so a
 * rename of a field leaves stored values intact as long as the key string stays.
 */
package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The detection settings as the detection coordinator, its dispatcher and the motion/ML gate read
 * them (each a [SettingsStore.Pref]: `.state.value`), over the app's settings store.
 */
class DetectionSettings(store: SettingsStore) {
    // Arm schedule (minutes of the day; days mask bit 0 = Monday).
    @JvmField val scheduleEnabled = store.pref(SettingsStore.booleanSetting("motion_arm_schedule_enabled", false))
    /**
     * A start of 0 and an end of 1439 by default cover the whole day, and both are bounded to
     * 0..1439, the minutes of a day.
     */
    @JvmField val scheduleStartMinute = store.pref(SettingsStore.intSetting("motion_arm_start_minute", 0, 0, 1439))
    @JvmField val scheduleEndMinute = store.pref(SettingsStore.intSetting("motion_arm_end_minute", 1439, 0, 1439))
    /**
     * The default 127 sets all seven bits, so every day is armed, and Monday alone is 1. The
     * minimum of 1 rules out a mask with no day set.
     */
    @JvmField val scheduleDays = store.pref(SettingsStore.intSetting("motion_arm_days_mask", 127, 1, 127))

    // Recording and photo on detection.
    @JvmField val recordOnMotion = store.pref(SettingsStore.booleanSetting("motion_recording_enabled", false))
    @JvmField val recordOnSound = store.pref(SettingsStore.booleanSetting("sound_recording_enabled", false))
    @JvmField val recordAudio = store.pref(SettingsStore.RECORDING_AUDIO_ENABLED)
    /**
     * Seconds, bounded 0 to 120, default 10.
     */
    @JvmField val recordingDurationSeconds = store.pref(SettingsStore.intSetting("motion_post_roll_seconds", 10, 0, 120))

    // Deterrence (siren and torch) and its cooldown.
    @JvmField val autoSiren = store.pref(SettingsStore.booleanSetting("auto_siren", false))
    @JvmField val autoTorch = store.pref(SettingsStore.booleanSetting("auto_torch", false))
    /**
     * Seconds, 5 to 60, default 10.
     */
    @JvmField val alertDurationSeconds = store.pref(SettingsStore.intSetting("siren_duration_seconds", 10, 5, 60))
    /**
     * Seconds, 30 to 600, default 60.
     */
    @JvmField val alertCooldownSeconds = store.pref(SettingsStore.intSetting("auto_deterrence_cooldown_seconds", 60, 30, 600))

    // Alert channels.
    @JvmField val webhookEnabled = store.pref(SettingsStore.booleanSetting("webhook_enabled", false))
    /**
     * The lambda trims the text, which may hold several URLs that UrlList.parse splits.
     */
    @JvmField val webhookUrls = store.pref(SettingsStore.stringSetting("webhook_url", "") { it.trim() })
    @JvmField val notificationsEnabled = store.pref(SettingsStore.booleanSetting("detection_notifications_enabled", true))
    @JvmField val quietHoursEnabled = store.pref(SettingsStore.booleanSetting("alert_quiet_hours_enabled", false))
    /**
     * The defaults 1320 and 420 give 22:00 to 07:00, a window that wraps past midnight, so the
     * start may be greater than the end.
     */
    @JvmField val quietHoursStart = store.pref(SettingsStore.intSetting("alert_quiet_hours_start_minute", 1320, 0, 1439))
    @JvmField val quietHoursEnd = store.pref(SettingsStore.intSetting("alert_quiet_hours_end_minute", 420, 0, 1439))

    // The ML gate on motion events.
    @JvmField val mlEnabled = store.pref(SettingsStore.booleanSetting("ml_detection_enabled", false))
    @JvmField val includePersons = store.pref(SettingsStore.booleanSetting("ml_include_person", true))
    @JvmField val includePets = store.pref(SettingsStore.booleanSetting("ml_include_pets", true))
    @JvmField val includeVehicles = store.pref(SettingsStore.booleanSetting("ml_include_vehicles", true))
    /**
     * Percent, 10 to 95, default 60.
     */
    @JvmField val minScorePercent = store.pref(SettingsStore.intSetting("ml_min_score_percent", 60, 10, 95))
    /** Whether motion events go through the ML gate (frames are classified first). */
    @JvmField val captureEnabled: StateFlow<Boolean> = mlEnabled.state
}

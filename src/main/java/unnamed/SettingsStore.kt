package unnamed

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * The app's settings: the process's preferences DataStore ("settings"), read once at construction
 * so that every setting has its stored value (or its default) at once, then kept current. Each
 * setting has a key and a default; a number setting also has bounds, and a value outside them is
 * brought to the nearest bound when read and when written.
 */
class SettingsStore(context: Context) {
    @JvmField val dataStore: DataStore<Preferences> = dataStoreFor(context)
    @JvmField val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val writes = Mutex()
    private val current: MutableStateFlow<Any?> = MutableStateFlow(runBlocking { dataStore.data.first() })

    /** All stored preferences, as the latest snapshot. */
    @JvmField val flow: ValueFlow = ValueFlow(current)

    init {
        // An emission may be older than an edit that already landed: take the store's latest under the write lock.
        scope.launch { dataStore.data.collect { writes.withLock { current.value = dataStore.data.first() } } }
    }

    // The settings other classes read as `settings().<name>.state`, each bound to its entry in the
    // table below (keys, defaults and bounds as in Defaults / LensCastHelpers' PrefKeys).
    @JvmField val jpegQuality: Pref<Int> = pref(JPEG_QUALITY)
    @JvmField val brokerEnabled: Pref<Boolean> = pref(MQTT_ENABLED)
    @JvmField val brokerHost: Pref<String> = pref(MQTT_BROKER_HOST)
    @JvmField val brokerPort: Pref<Int> = pref(MQTT_BROKER_PORT)
    @JvmField val brokerUsername: Pref<String> = pref(MQTT_USERNAME)
    @JvmField val brokerPassword: Pref<String> = pref(MQTT_PASSWORD)
    @JvmField val brokerUseTls: Pref<Boolean> = pref(MQTT_TLS)
    /** MqttConfig.topicPrefix: the discovery prefix. */
    @JvmField val brokerTopic: Pref<String> = pref(MQTT_DISCOVERY_PREFIX)
    /** MqttConfig.sensorsEnabled: telemetry sensors. */
    @JvmField val brokerRetain: Pref<Boolean> = pref(MQTT_TELEMETRY_ENABLED)
    /** PushConfig.browserEnabled. */
    @JvmField val pushEnabled: Pref<Boolean> = pref(PUSH_ENABLED)
    /** PushConfig.unifiedPushEnabled. */
    @JvmField val pushAlertsEnabled: Pref<Boolean> = pref(UNIFIED_PUSH_ENABLED)
    @JvmField val pushSubject: Pref<String> = pref(PUSH_VAPID_SUBJECT)
    /** DetectionEventStore's retention (days, 0 = keep). */
    @JvmField val alertThreshold: Pref<Int> = pref(EVENT_RETENTION_DAYS)
    /** CameraRepository2's capture retention (days, 0 = keep). */
    @JvmField val alertCooldown: Pref<Int> = pref(CAPTURE_RETENTION_DAYS)
    /** CameraRepository2's storage quota (MB). */
    @JvmField val alertDuration: Pref<Int> = pref(STORAGE_QUOTA_MB)
    @JvmField val recordingSettings: RecordingSettings = RecordingSettings(state(RECORDING_AUDIO_ENABLED))
    /** Whether the screens use the dark colour scheme (MainActivity's AppTheme). */
    @JvmField val darkTheme: StateFlow<Boolean> = state(DARK_THEME)
    // TaggedSupplier's remaining names. The keys of primarySelection/secondarySelection and
    // brokerDiscoveryEnabled are not confirmed by any reader yet.
    /** TaggedSupplier 3: whether the web server and the RTSP server are to run. */
    @JvmField val primarySelection: Pref<Boolean> = pref(WEB_STREAMING_ENABLED)
    @JvmField val secondarySelection: Pref<Boolean> = pref(RTSP_ENABLED)
    /** TaggedSupplier 10 (the camera-state watcher's second source). */
    @JvmField val brokerDiscoveryEnabled: Pref<Boolean> = pref(TAMPER_DETECTION_ENABLED)
    @JvmField val videoCodec: Pref<VideoCodec> = pref(RTSP_VIDEO_CODEC)
    /** The stream's audio settings (kbps, on/off, echo cancellation). */
    @JvmField val videoBitrate: Pref<Int> = pref(STREAM_AUDIO_BITRATE_KBPS)
    @JvmField val audioEnabled: Pref<Boolean> = pref(STREAM_AUDIO_ENABLED)
    @JvmField val nightMode: Pref<Boolean> = pref(STREAM_AUDIO_ECHO_CANCELLATION)
    /** The text overlay on the stream, and its timestamp line. */
    @JvmField val overlayEnabled: Pref<Boolean> = pref(OVERLAY_ENABLED)
    @JvmField val timestampEnabled: Pref<Boolean> = pref(OVERLAY_SHOW_TIMESTAMP)
    /** TaggedSupplier 6 and 21: while it is on, the heartbeat stands down instead of recovering. */
    @JvmField val backgroundMode: Pref<Boolean> = pref(BACKGROUND_MODE)

    /** The recording settings, as the automation actions read them. */
    class RecordingSettings(@JvmField val audioEnabled: StateFlow<Boolean>)

    val preferences: Preferences
        get() = current.value as Preferences

    fun <T> get(setting: Setting<T>): T = setting.read(preferences)

    /** The setting's value as a state flow, starting from the current value. */
    fun <T> state(setting: Setting<T>): StateFlow<T> =
        current.map { setting.read(it as Preferences) }.stateIn(scope, SharingStarted.Eagerly, get(setting))

    suspend fun <T> set(setting: Setting<T>, value: T) = edit { setting.write(it, value) }

    /**
     * Edits the stored preferences; reads right after see the edit. Writes take turns, so that a
     * write's result never replaces a later one's.
     */
    suspend fun edit(transform: suspend (MutablePreferences) -> Unit) {
        writes.withLock { current.value = dataStore.edit(transform) }
    }

    /** Writes the value in the store's own scope, for callers that cannot suspend. */
    fun <T> update(setting: Setting<T>, value: T): Job = scope.launch { set(setting, value) }

    /** The setting bound to this store: `state` follows the stored value, `set` writes it. */
    fun <T> pref(setting: Setting<T>): Pref<T> = Pref(this, setting)

    class Pref<T>(@JvmField val store: SettingsStore, @JvmField val setting: Setting<T>) {
        @JvmField val state: StateFlow<T> = store.state(setting)

        fun set(value: T): Job = store.update(setting, value)
    }

    /** One setting: its key, its default, how it is read from and written to the preferences. */
    class Setting<T>(
        @JvmField val name: String,
        @JvmField val default: T,
        private val reader: (Preferences) -> T,
        private val writer: (MutablePreferences, T) -> Unit,
    ) {
        fun read(preferences: Preferences): T = reader(preferences)

        fun write(preferences: MutablePreferences, value: T) = writer(preferences, value)
    }

    companion object {
        const val FILE_NAME = "settings"
        const val DEFAULT_VAPID_SUBJECT = "mailto:lenscast@localhost"

        /** Web server port. */
        @JvmField val STREAMING_PORT = intSetting("streaming_port", 8080, 1024, 65535)
        @JvmField val RTSP_PORT = intSetting("rtsp_port", 8554, 1024, 65535)
        @JvmField val JPEG_QUALITY = intSetting("jpeg_quality", 70, 10, 100)
        @JvmField val STREAM_AUDIO_BITRATE_KBPS = intSetting("stream_audio_bitrate_kbps", 128, 32, 320)
        @JvmField val RECORDING_AUDIO_ENABLED = booleanSetting("recording_audio_enabled", true)
        @JvmField val DARK_THEME = booleanSetting("dark_theme", false)
        @JvmField val WEB_STREAMING_ENABLED = booleanSetting("web_streaming_enabled", true)
        @JvmField val RTSP_ENABLED = booleanSetting("rtsp_enabled", false)
        @JvmField val TAMPER_DETECTION_ENABLED = booleanSetting("tamper_detection_enabled", false)
        @JvmField val KEEP_AWAKE_ENABLED = booleanSetting("keep_awake_enabled", true)
        @JvmField val RTSP_VIDEO_CODEC = enumSetting("rtsp_video_codec", VideoCodec.H264)
        @JvmField val STREAM_AUDIO_ENABLED = booleanSetting("stream_audio_enabled", true)
        @JvmField val STREAM_AUDIO_ECHO_CANCELLATION = booleanSetting("stream_audio_echo_cancellation", true)
        @JvmField val OVERLAY_ENABLED = booleanSetting("overlay_enabled", false)
        @JvmField val OVERLAY_SHOW_TIMESTAMP = booleanSetting("overlay_show_timestamp", true)
        @JvmField val BACKGROUND_MODE = booleanSetting("background_mode", false)
        @JvmField val CAPTURE_RETENTION_DAYS = intSetting("capture_retention_days", 0, 0, 365)
        @JvmField val EVENT_RETENTION_DAYS = intSetting("event_retention_days", 0, 0, 365)
        @JvmField val STORAGE_QUOTA_MB = intSetting("storage_quota_mb", 2048, 100, 32768)
        @JvmField val MQTT_ENABLED = booleanSetting("mqtt_enabled", false)
        /** Stored trimmed. */
        @JvmField val MQTT_BROKER_HOST = stringSetting("mqtt_broker_host", "") { it.trim() }
        @JvmField val MQTT_BROKER_PORT = intSetting("mqtt_broker_port", 1883, 1, 65535)
        @JvmField val MQTT_USERNAME = stringSetting("mqtt_username", "")
        @JvmField val MQTT_PASSWORD = stringSetting("mqtt_password", "")
        @JvmField val MQTT_TLS = booleanSetting("mqtt_tls", false)
        /** Stored trimmed, without trailing slashes. */
        @JvmField val MQTT_DISCOVERY_PREFIX = stringSetting("mqtt_discovery_prefix", "homeassistant") { it.trim().trimEnd('/') }
        @JvmField val MQTT_TELEMETRY_ENABLED = booleanSetting("mqtt_telemetry_enabled", false)
        /** Where the update check reads the latest release (a releases API URL); stored trimmed, empty: none set. */
        @JvmField val UPDATE_RELEASES_URL = stringSetting("update_releases_url", "") { it.trim() }
        /** The automation engage gate: rules fire only while it is on. */
        @JvmField val AUTOMATION_ENABLED = booleanSetting("automation_enabled", false)
        @JvmField val BACKUP_ENABLED = booleanSetting("backup_enabled", false)
        @JvmField val BACKUP_WIFI_ONLY = booleanSetting("backup_wifi_only", true)
        @JvmField val BACKUP_TARGET = stringSetting("backup_target", "webdav")
        /** Stored trimmed. */
        @JvmField val BACKUP_WEBDAV_URL = stringSetting("backup_webdav_url", "") { it.trim() }
        @JvmField val BACKUP_WEBDAV_USERNAME = stringSetting("backup_webdav_username", "")
        @JvmField val BACKUP_WEBDAV_PASSWORD = stringSetting("backup_webdav_password", "")
        @JvmField val PUSH_ENABLED = booleanSetting("push_enabled", false)
        @JvmField val UNIFIED_PUSH_ENABLED = booleanSetting("unified_push_enabled", false)
        /** Stored trimmed; a subject that is neither mailto: nor https:// is stored as the default. */
        @JvmField val PUSH_VAPID_SUBJECT = stringSetting("push_vapid_subject", DEFAULT_VAPID_SUBJECT) {
            val trimmed = it.trim()
            if (trimmed.startsWith("mailto:", true) || trimmed.startsWith("https://", true)) trimmed else DEFAULT_VAPID_SUBJECT
        }

        // The other stored settings of the settings API (SettingsWireTable): keys from PrefKeys,
        // defaults those of StreamingSettingsDto, bounds those of OpenApiDtoSchemaMapper.
        @JvmField val SHOW_PREVIEW = booleanSetting(PrefKeys.SHOW_PREVIEW.name, true)
        /** Not in PrefKeys: the settings screen's RTSP basic-authentication switch (RtspSettingChange 8). */
        @JvmField val RTSP_BASIC_AUTH_COMPAT = booleanSetting("rtsp_basic_auth_compat", false)
        @JvmField val ENCODED_ADAPTIVE_BITRATE_ENABLED = booleanSetting(PrefKeys.ENCODED_ADAPTIVE_BITRATE_ENABLED.name, false)
        @JvmField val RTSP_SUB_STREAM_ENABLED = booleanSetting(PrefKeys.RTSP_SUB_STREAM_ENABLED.name, false)
        @JvmField val HLS_DVR_SEGMENTS = intSetting(PrefKeys.HLS_DVR_SEGMENTS.name, 0, 0, 120)
        /** On by default, as in Defaults (true, then 1..20 and 3..30, both 5). */
        @JvmField val WATCHDOG_ENABLED = booleanSetting(PrefKeys.WATCHDOG_ENABLED.name, true)
        @JvmField val WATCHDOG_MAX_RETRIES = intSetting(PrefKeys.WATCHDOG_MAX_RETRIES.name, 5, 1, 20)
        @JvmField val WATCHDOG_CHECK_INTERVAL_SECONDS = intSetting(PrefKeys.WATCHDOG_CHECK_INTERVAL_SECONDS.name, 5, 3, 30)
        @JvmField val MOTION_RECORDING_ENABLED = booleanSetting(PrefKeys.MOTION_RECORDING_ENABLED.name, false)
        @JvmField val MOTION_POST_ROLL_SECONDS = intSetting(PrefKeys.MOTION_POST_ROLL_SECONDS.name, 10, 0, 120)
        @JvmField val MOTION_ARM_SCHEDULE_ENABLED = booleanSetting(PrefKeys.MOTION_ARM_SCHEDULE_ENABLED.name, false)
        @JvmField val MOTION_ARM_START_MINUTE = intSetting(PrefKeys.MOTION_ARM_START_MINUTE.name, 0, 0, 1439)
        @JvmField val MOTION_ARM_END_MINUTE = intSetting(PrefKeys.MOTION_ARM_END_MINUTE.name, 1439, 0, 1439)
        @JvmField val MOTION_ARM_DAYS_MASK = intSetting(PrefKeys.MOTION_ARM_DAYS_MASK.name, 127, 1, 127)
        @JvmField val SOUND_RECORDING_ENABLED = booleanSetting(PrefKeys.SOUND_RECORDING_ENABLED.name, false)
        @JvmField val WEBHOOK_ENABLED = booleanSetting(PrefKeys.WEBHOOK_ENABLED.name, false)
        /** Stored trimmed. */
        @JvmField val WEBHOOK_URL = stringSetting(PrefKeys.WEBHOOK_URL.name, "") { it.trim() }
        @JvmField val WEBHOOK_HEADERS = stringSetting(PrefKeys.WEBHOOK_HEADERS.name, "")
        @JvmField val AUTO_SIREN = booleanSetting(PrefKeys.AUTO_SIREN.name, false)
        @JvmField val AUTO_TORCH = booleanSetting(PrefKeys.AUTO_TORCH.name, false)
        @JvmField val SIREN_DURATION_SECONDS = intSetting(PrefKeys.SIREN_DURATION_SECONDS.name, 10, 5, 60)
        @JvmField val AUTO_DETERRENCE_COOLDOWN_SECONDS = intSetting(PrefKeys.AUTO_DETERRENCE_COOLDOWN_SECONDS.name, 60, 30, 600)
        @JvmField val TELEGRAM_CHAT_ID = stringSetting(PrefKeys.TELEGRAM_CHAT_ID.name, "")
        @JvmField val TELEGRAM_BOT_TOKEN = stringSetting(PrefKeys.TELEGRAM_BOT_TOKEN.name, "")
        @JvmField val API_TOKEN_ENABLED = booleanSetting(PrefKeys.API_TOKEN_ENABLED.name, false)
        /** The API token's PBKDF2 hash (PreferenceCodec.hashPassword); empty: none set. */
        @JvmField val API_TOKEN_HASH = stringSetting(PrefKeys.API_TOKEN_HASH.name, "")
        @JvmField val AUDIO_DEVICE_ID = stringSetting(PrefKeys.AUDIO_DEVICE_ID.name, "")
        @JvmField val DETECTION_NOTIFICATIONS_ENABLED = booleanSetting(PrefKeys.DETECTION_NOTIFICATIONS_ENABLED.name, true)
        @JvmField val ALERT_QUIET_HOURS_ENABLED = booleanSetting(PrefKeys.ALERT_QUIET_HOURS_ENABLED.name, false)
        @JvmField val ALERT_QUIET_HOURS_START_MINUTE = intSetting(PrefKeys.ALERT_QUIET_HOURS_START_MINUTE.name, 1320, 0, 1439)
        @JvmField val ALERT_QUIET_HOURS_END_MINUTE = intSetting(PrefKeys.ALERT_QUIET_HOURS_END_MINUTE.name, 420, 0, 1439)
        @JvmField val MEDIA_ENCRYPTION_ENABLED = booleanSetting(PrefKeys.MEDIA_ENCRYPTION_ENABLED.name, false)
        @JvmField val ML_DETECTION_ENABLED = booleanSetting(PrefKeys.ML_DETECTION_ENABLED.name, false)
        @JvmField val ML_MIN_SCORE_PERCENT = intSetting(PrefKeys.ML_MIN_SCORE_PERCENT.name, 60, 10, 95)
        @JvmField val ML_INCLUDE_PERSON = booleanSetting(PrefKeys.ML_INCLUDE_PERSON.name, true)
        @JvmField val ML_INCLUDE_PETS = booleanSetting(PrefKeys.ML_INCLUDE_PETS.name, true)
        @JvmField val ML_INCLUDE_VEHICLES = booleanSetting(PrefKeys.ML_INCLUDE_VEHICLES.name, true)

        /** An Int setting kept within min..max. */
        @JvmStatic
        fun intSetting(name: String, default: Int, min: Int, max: Int): Setting<Int> {
            val key = intPreferencesKey(name)
            return Setting(name, default, { (it[key] ?: default).coerceIn(min, max) }, { p, v -> p[key] = v.coerceIn(min, max) })
        }

        @JvmStatic
        fun booleanSetting(name: String, default: Boolean): Setting<Boolean> {
            val key = booleanPreferencesKey(name)
            return Setting(name, default, { it[key] ?: default }, { p, v -> p[key] = v })
        }

        /** A String setting; [transform] is applied to a value before it is stored. */
        @JvmStatic
        @JvmOverloads
        fun stringSetting(name: String, default: String, transform: (String) -> String = { it }): Setting<String> {
            val key = stringPreferencesKey(name)
            return Setting(name, default, { it[key] ?: default }, { p, v -> p[key] = transform(v) })
        }

        /** An enum setting stored by constant name; a missing or unknown name reads as the default. */
        @JvmStatic
        fun <E : Enum<E>> enumSetting(name: String, default: E): Setting<E> {
            val key = stringPreferencesKey(name)
            val constants = default.declaringJavaClass.enumConstants
            return Setting(name, default, { p -> constants.firstOrNull { it.name == p[key] } ?: default }, { p, v -> p[key] = v.name })
        }

        /** DataStore allows one instance per file in a process, so instances are kept by file. */
        private val stores = HashMap<File, DataStore<Preferences>>()

        @JvmStatic
        fun dataStoreFor(context: Context): DataStore<Preferences> {
            // Where preferencesDataStoreFile(FILE_NAME) puts it: files/datastore/<name>.preferences_pb.
            val file = File(context.applicationContext.filesDir, "datastore/$FILE_NAME.preferences_pb")
            synchronized(stores) {
                return stores.getOrPut(file.absoluteFile) { PreferenceDataStoreFactory.create { file } }
            }
        }
    }
}

/*
 * Maps the fields of the settings API's streaming and camera DTOs onto stored DataStore
 * preferences, for reading the current settings out and for turning a request into stored changes.
 * An entry turns an editor into a map of wire keys to values. It also turns a request DTO, plus
 * the set of keys the client sent, into PreferenceUpdate values. For the two mapping classes
 * defined here, a key missing from that set yields no update. Most entries are PreferenceField
 * objects built by preference(), which wraps a SettingsStore.Setting's read and write and converts
 * between the stored and wire forms. Camera settings that may be automatic keep a boolean flag key
 * beside their value key, managed by nullable().
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Types
import com.zenrevan.lenscast.data.MaskingZoneJson
import com.zenrevan.lenscast.streaming.model.CameraSettingsDto
import com.zenrevan.lenscast.streaming.model.MotionZoneDto
import com.zenrevan.lenscast.streaming.model.StreamingSettingsDto
import unnamed.web.PreferenceCodec

/**
 * One stored setting under one wire key of a settings DTO: its stored value goes out under the
 * key, and a requested key stores the DTO's value (read by [accessor]).
 */
class PreferenceField(
    @JvmField val pref: Preference,
    @JvmField val wireKey: String,
    @JvmField val accessor: ComposeFunction1,
) : SettingsWireMapping {
    /**
     * The value comes from pref.reader applied to the editor. For a Preference made by
     * preference(), that is setting.read passed through toWire, so the map holds exactly one
     * entry, in wire form.
     */
    override fun toWireMap(editor: PreferencesEditor): Map<String, Any?> = mapOf(wireKey to pref.reader.invoke(editor))

    /**
     * The editor is not used. A field whose key the request did not send gets no update, so its
     * stored value stays as it is.
     */
    override fun buildUpdates(req: StreamingSettingsDto, requested: Set<*>, editor: PreferencesEditor): List<*> = updates(req, requested)

    /** The update of this field from dto (a streaming or camera DTO), when its key is requested. */
    fun updates(dto: Any, requested: Set<*>): List<PreferenceUpdate> =
        if (wireKey in requested) listOf(PreferenceUpdate(pref, accessor.invoke(dto))) else emptyList()
}

/**
 * The API token: "apiToken" is never read back (only whether one is set, "apiTokenConfigured");
 * a new token given is stored as its PBKDF2 hash. HashGate keeps the "apiTokenEnabled" flag.
 */
class ApiTokenField(@JvmField val hashPref: Preference) : SettingsWireMapping {
    /**
     * The stored hash never goes out, only whether it is non-blank. The reader's result is cast to
     * String, so hashPref must read a String.
     */
    override fun toWireMap(editor: PreferencesEditor): Map<String, Any?> =
        mapOf("apiToken" to "", "apiTokenConfigured" to (hashPref.reader.invoke(editor) as String).isNotBlank())

    override fun buildUpdates(req: StreamingSettingsDto, requested: Set<*>, editor: PreferencesEditor): List<*> {
        // value unwraps the DTO's apiToken holder into the plain token string.
        val token = req.apiToken.value
        // A request that sends "apiToken" as an empty string stores nothing, so an existing hash
        // survives. Only a non-empty token is hashed and written, and it replaces the old hash.
        return if ("apiToken" in requested && token.isNotEmpty()) listOf(PreferenceUpdate(hashPref, PreferenceCodec.hashPassword(token))) else emptyList<Any>()
    }
}

/**
 * Which stored setting each field of the settings API's StreamingSettingsDto and CameraSettingsDto
 * is, and how it is stored: the keys are PrefKeys', the defaults the DTOs', the bounds those of
 * OpenApiDtoSchemaMapper (SettingsStore and the classes that read a setting hold its Setting).
 * Enum fields go through EnumTolerantPreference, the overlay and masking fields through
 * OverlayComposite, the API token through HashGate and ApiTokenField, the webhook headers
 * through RedactedOverwrite. Fields that are status, not settings (mlModelState, ...), and those
 * no key stores (rtspTlsEnabled follows httpsEnabled; fsiCameraResumeEnabled) are left out.
 */
object SettingsWireTable {
    /**
     * The element type is given through a parameterized List type because List::class alone
     * carries no element type for Moshi. The adapter is built once and shared by every read and
     * write of motionZones.
     */
    private val motionZonesAdapter: JsonAdapter<List<MotionZoneDto>> =
        MoshiHolder.moshi.adapter(Types.newParameterizedType(List::class.java, MotionZoneDto::class.java))

    /**
     * Used only by the overlay writer below, which turns masking zones into the JSON string stored
     * under MASKING_ZONES.
     */
    private val maskingZonesAdapter: JsonAdapter<List<MaskingZoneJson>> =
        MoshiHolder.moshi.adapter(Types.newParameterizedType(List::class.java, MaskingZoneJson::class.java))

    /** The overlay and masking settings as one ZoneList: OverlaySettingsDecoder reads them, write stores them. */
    @JvmField
    val overlay: Preference = Preference(OverlaySettingsDecoder.OVERLAY_SETTINGS_DECODER, OverlaySettingsDecoder.OVERLAY_SETTINGS_DECODER) { editor, value ->
        val p = (editor as PreferencesEditor).preferences
        // The whole ZoneList is written in one go, so a value of any other type fails this cast
        // before any key is touched.
        val zones = value as ZoneList
        // Each overlay field gets its own key. A partial request therefore still rewrites all of
        // them from the ZoneList it was given.
        p[PrefKeys.OVERLAY_ENABLED] = zones.overlayEnabled
        p[PrefKeys.OVERLAY_SHOW_TIMESTAMP] = zones.showTimestamp
        p[PrefKeys.OVERLAY_TIMESTAMP_FORMAT] = zones.timestampFormat
        p[PrefKeys.OVERLAY_SHOW_BRANDING] = zones.showBranding
        p[PrefKeys.OVERLAY_BRANDING_TEXT] = zones.brandingText
        p[PrefKeys.OVERLAY_SHOW_STATUS] = zones.showStatus
        p[PrefKeys.OVERLAY_SHOW_ILLUMINANCE] = zones.showIlluminance
        p[PrefKeys.OVERLAY_SHOW_CUSTOM_TEXT] = zones.showCustomText
        p[PrefKeys.OVERLAY_CUSTOM_TEXT] = zones.customText
        // The position enum is stored by its name, for example a constant TOP_LEFT becomes the
        // string "TOP_LEFT".
        p[PrefKeys.OVERLAY_POSITION] = zones.overlayPosition.name
        p[PrefKeys.OVERLAY_FONT_SIZE] = zones.overlayFontSize
        p[PrefKeys.OVERLAY_TEXT_COLOR] = zones.overlayTextColor
        p[PrefKeys.OVERLAY_BG_COLOR] = zones.overlayBackgroundColor
        p[PrefKeys.OVERLAY_PADDING] = zones.overlayPadding
        p[PrefKeys.OVERLAY_LINE_HEIGHT] = zones.overlayLineHeight
        // The masking flag and the zone list are stored under separate keys, so turning masking
        // off keeps the zones.
        p[PrefKeys.MASKING_ENABLED] = zones.maskingEnabled
        // Each zone is cast to MaskZone and flattened to MaskingZoneJson, and the list is stored
        // as one JSON string. A zone of any other type throws here.
        p[PrefKeys.MASKING_ZONES] = maskingZonesAdapter.toJson(zones.maskingZones.map { it as MaskZone }.map {
            // The effect is stored by enum name. Coordinates, sizes and blur strength are widened
            // to Double, while pixelSize is copied as is.
            MaskingZoneJson(it.id, it.label, it.enabled, it.effect.name, it.x.toDouble(), it.y.toDouble(), it.width.toDouble(),
                it.height.toDouble(), it.pixelSize, it.blurStrength.toDouble())
        })
    }

    /** The Preference of a setting: read and written through it, with the wire form given by toWire and fromWire. */
    @JvmStatic
    @JvmOverloads
    fun <T> preference(setting: SettingsStore.Setting<T>, toWire: (T) -> Any? = { it }, fromWire: (Any?) -> T = { @Suppress("UNCHECKED_CAST") (it as T) }): Preference =
        Preference(
            ComposeFunction1 { toWire(setting.read((it as PreferencesEditor).preferences)) },
            null,
        ) { editor, value -> setting.write((editor as PreferencesEditor).preferences, fromWire(value)) }

    /**
     * The wire form matches the stored form. The accessor casts its argument to
     * StreamingSettingsDto, so it only serves streaming entries.
     */
    private fun <T> field(wireKey: String, setting: SettingsStore.Setting<T>, get: (StreamingSettingsDto) -> Any?) =
        PreferenceField(preference(setting), wireKey, ComposeFunction1 { get(it as StreamingSettingsDto) })

    /**
     * wireName turns the stored enum into its API string. parse turns an API string back into the
     * enum, and gives null when no constant matches. Both, with the DTO getter, are handed to
     * EnumTolerantPreference.
     */
    private fun <E : Enum<E>> enumField(wireKey: String, setting: SettingsStore.Setting<E>, wireName: (E) -> String, parse: (String) -> E?, get: (StreamingSettingsDto) -> String) =
        EnumTolerantPreference(preference(setting), wireKey, ComposeFunction1 { get(it as StreamingSettingsDto) },
            ComposeFunction1 { @Suppress("UNCHECKED_CAST") wireName(it as E) }, ComposeFunction1 { parse(it as String) })

    /** A class set stored as one string, its names joined by commas (SoundClassification). */
    private fun classes(wireKey: String, setting: SettingsStore.Setting<String>, get: (StreamingSettingsDto) -> List<String>) =
        PreferenceField(preference(setting, { SoundClassification.classes(it).toList() }, { (it as List<*>).joinToString(",") }),
            wireKey, ComposeFunction1 { get(it as StreamingSettingsDto) })

    /**
     * Typed List<Any> because it mixes PreferenceField, EnumTolerantPreference, OverlayComposite,
     * RedactedOverwrite, HashGate and ApiTokenField entries. Secret fields such as rtmpUrl,
     * whipToken and mqttPassword are read from the DTO through .value. A stored motionZones string
     * that is empty reads as an empty list and is not passed to Moshi. A class list is stored
     * joined by commas, so ["dog", "glass"] is written as "dog,glass".
     */
    @JvmField
    val streaming: List<Any> = listOf(
        field("port", SettingsStore.STREAMING_PORT) { it.port },
        field("webStreamingEnabled", SettingsStore.WEB_STREAMING_ENABLED) { it.webStreamingEnabled },
        field("jpegQuality", SettingsStore.JPEG_QUALITY) { it.jpegQuality },
        field("showPreview", SettingsStore.SHOW_PREVIEW) { it.showPreview },
        field("streamAudioEnabled", SettingsStore.STREAM_AUDIO_ENABLED) { it.streamAudioEnabled },
        field("streamAudioBitrateKbps", SettingsStore.STREAM_AUDIO_BITRATE_KBPS) { it.streamAudioBitrateKbps },
        field("streamAudioChannels", RtspHolder.STREAM_AUDIO_CHANNELS) { it.streamAudioChannels },
        field("streamAudioEchoCancellation", SettingsStore.STREAM_AUDIO_ECHO_CANCELLATION) { it.streamAudioEchoCancellation },
        field("recordingAudioEnabled", SettingsStore.RECORDING_AUDIO_ENABLED) { it.recordingAudioEnabled },
        field("rtspEnabled", SettingsStore.RTSP_ENABLED) { it.rtspEnabled },
        field("rtspBasicAuthCompat", SettingsStore.RTSP_BASIC_AUTH_COMPAT) { it.rtspBasicAuthCompat },
        field("rtspPort", SettingsStore.RTSP_PORT) { it.rtspPort },
        field("rtspInputFormat", RtspHolder.RTSP_INPUT_FORMAT) { it.rtspInputFormat },
        enumField("rtspResolution", RtspHolder.RTSP_RESOLUTION, { it.wireName }, { VideoProfile.fromWireName(it) }) { it.rtspResolution },
        enumField("rtspVideoCodec", RtspHolder.RTSP_VIDEO_CODEC, { it.wireName }, { name -> VideoCodec.values().firstOrNull { it.wireName == name } }) { it.rtspVideoCodec },
        field("rtmpEnabled", RtspHolder.RTMP_ENABLED) { it.rtmpEnabled },
        field("rtmpUrl", RtspHolder.RTMP_URL) { it.rtmpUrl.value },
        field("whipEnabled", RtspHolder.WHIP_ENABLED) { it.whipEnabled },
        field("whipUrl", RtspHolder.WHIP_URL) { it.whipUrl },
        field("whipToken", RtspHolder.WHIP_TOKEN) { it.whipToken.value },
        field("whipStunServer", RtspHolder.WHIP_STUN_SERVER) { it.whipStunServer },
        field("srtEnabled", RtspHolder.SRT_ENABLED) { it.srtEnabled },
        field("srtUrl", RtspHolder.SRT_URL) { it.srtUrl.value },
        field("adaptiveBitrateEnabled", RtspHolder.ADAPTIVE_BITRATE_ENABLED) { it.adaptiveBitrateEnabled },
        field("adaptiveEncodedBitrateEnabled", SettingsStore.ENCODED_ADAPTIVE_BITRATE_ENABLED) { it.adaptiveEncodedBitrateEnabled },
        field("rtspSubStreamEnabled", SettingsStore.RTSP_SUB_STREAM_ENABLED) { it.rtspSubStreamEnabled },
        field("hlsDvrSegments", SettingsStore.HLS_DVR_SEGMENTS) { it.hlsDvrSegments },
        OverlayComposite(overlay, setOf("overlayEnabled", "showTimestamp", "timestampFormat", "showBranding", "brandingText", "showStatus",
            "showIlluminance", "showCustomText", "customText", "overlayPosition", "overlayFontSize", "overlayTextColor",
            "overlayBackgroundColor", "overlayPadding", "overlayLineHeight", "maskingEnabled", "maskingZones")),
        field("watchdogEnabled", SettingsStore.WATCHDOG_ENABLED) { it.watchdogEnabled },
        field("watchdogMaxRetries", SettingsStore.WATCHDOG_MAX_RETRIES) { it.watchdogMaxRetries },
        field("watchdogCheckIntervalSeconds", SettingsStore.WATCHDOG_CHECK_INTERVAL_SECONDS) { it.watchdogCheckIntervalSeconds },
        field("mdnsEnabled", RtspHolder.MDNS_ENABLED) { it.mdnsEnabled },
        field("motionDetectionEnabled", MotionSync.ENABLED) { it.motionDetectionEnabled },
        field("motionSensitivityPercent", MotionSync.SENSITIVITY_PERCENT) { it.motionSensitivityPercent },
        PreferenceField(preference(MotionSync.ZONES, { if (it.isEmpty()) emptyList() else motionZonesAdapter.fromJson(it) },
            { @Suppress("UNCHECKED_CAST") motionZonesAdapter.toJson(it as List<MotionZoneDto>) }),
            "motionZones", ComposeFunction1 { (it as StreamingSettingsDto).motionZones }),
        field("motionRecordingEnabled", SettingsStore.MOTION_RECORDING_ENABLED) { it.motionRecordingEnabled },
        field("motionPostRollSeconds", SettingsStore.MOTION_POST_ROLL_SECONDS) { it.motionPostRollSeconds },
        field("motionArmScheduleEnabled", SettingsStore.MOTION_ARM_SCHEDULE_ENABLED) { it.motionArmScheduleEnabled },
        field("motionArmStartMinute", SettingsStore.MOTION_ARM_START_MINUTE) { it.motionArmStartMinute },
        field("motionArmEndMinute", SettingsStore.MOTION_ARM_END_MINUTE) { it.motionArmEndMinute },
        field("motionArmDaysMask", SettingsStore.MOTION_ARM_DAYS_MASK) { it.motionArmDaysMask },
        field("soundDetectionEnabled", SoundSync.ENABLED) { it.soundDetectionEnabled },
        field("soundThresholdPercent", SoundSync.THRESHOLD_PERCENT) { it.soundThresholdPercent },
        field("soundAdaptiveNoiseFloor", SoundSync.ADAPTIVE_NOISE_FLOOR) { it.soundAdaptiveNoiseFloor },
        field("soundRecordingEnabled", SettingsStore.SOUND_RECORDING_ENABLED) { it.soundRecordingEnabled },
        field("motionCooldownSeconds", MotionSync.COOLDOWN_SECONDS) { it.motionCooldownSeconds },
        field("soundCooldownSeconds", SoundSync.COOLDOWN_SECONDS) { it.soundCooldownSeconds },
        field("soundClassificationEnabled", SoundClassification.ENABLED) { it.soundClassificationEnabled },
        field("soundClassificationConfidencePercent", SoundClassification.CONFIDENCE_PERCENT) { it.soundClassificationConfidencePercent },
        classes("soundClassificationAllowedClasses", SoundClassification.ALLOWED_CLASSES) { it.soundClassificationAllowedClasses },
        field("soundTriggerEnabled", SoundClassification.TRIGGER_ENABLED) { it.soundTriggerEnabled },
        classes("soundTriggerClasses", SoundClassification.TRIGGER_CLASSES) { it.soundTriggerClasses },
        field("webhookEnabled", SettingsStore.WEBHOOK_ENABLED) { it.webhookEnabled },
        field("webhookUrl", SettingsStore.WEBHOOK_URL) { it.webhookUrl },
        RedactedOverwrite(preference(SettingsStore.WEBHOOK_HEADERS), SettingsAccessor { (it as StreamingSettingsDto).webhookHeaders }),
        field("autoSiren", SettingsStore.AUTO_SIREN) { it.autoSiren },
        field("autoTorch", SettingsStore.AUTO_TORCH) { it.autoTorch },
        field("sirenDurationSeconds", SettingsStore.SIREN_DURATION_SECONDS) { it.sirenDurationSeconds },
        field("autoDeterrenceCooldownSeconds", SettingsStore.AUTO_DETERRENCE_COOLDOWN_SECONDS) { it.autoDeterrenceCooldownSeconds },
        field("backupEnabled", SettingsStore.BACKUP_ENABLED) { it.backupEnabled },
        field("backupWifiOnly", SettingsStore.BACKUP_WIFI_ONLY) { it.backupWifiOnly },
        field("backupTarget", SettingsStore.BACKUP_TARGET) { it.backupTarget },
        field("backupWebdavUrl", SettingsStore.BACKUP_WEBDAV_URL) { it.backupWebdavUrl },
        field("backupWebdavUsername", SettingsStore.BACKUP_WEBDAV_USERNAME) { it.backupWebdavUsername },
        field("backupWebdavPassword", SettingsStore.BACKUP_WEBDAV_PASSWORD) { it.backupWebdavPassword.value },
        field("telegramChatId", SettingsStore.TELEGRAM_CHAT_ID) { it.telegramChatId },
        field("telegramBotToken", SettingsStore.TELEGRAM_BOT_TOKEN) { it.telegramBotToken.value },
        HashGate(preference(SettingsStore.API_TOKEN_ENABLED), ComposeFunction1 { (it as StreamingSettingsDto).apiTokenEnabled },
            ComposeFunction1 { (it as StreamingSettingsDto).apiToken.value }, preference(SettingsStore.API_TOKEN_HASH)),
        ApiTokenField(preference(SettingsStore.API_TOKEN_HASH)),
        field("httpsEnabled", RtspHolder.HTTPS_ENABLED) { it.httpsEnabled },
        field("audioDeviceId", SettingsStore.AUDIO_DEVICE_ID) { it.audioDeviceId },
        field("detectionNotificationsEnabled", SettingsStore.DETECTION_NOTIFICATIONS_ENABLED) { it.detectionNotificationsEnabled },
        field("alertQuietHoursEnabled", SettingsStore.ALERT_QUIET_HOURS_ENABLED) { it.alertQuietHoursEnabled },
        field("alertQuietHoursStartMinute", SettingsStore.ALERT_QUIET_HOURS_START_MINUTE) { it.alertQuietHoursStartMinute },
        field("alertQuietHoursEndMinute", SettingsStore.ALERT_QUIET_HOURS_END_MINUTE) { it.alertQuietHoursEndMinute },
        field("keepAwakeEnabled", SettingsStore.KEEP_AWAKE_ENABLED) { it.keepAwakeEnabled },
        field("tamperDetectionEnabled", SettingsStore.TAMPER_DETECTION_ENABLED) { it.tamperDetectionEnabled },
        field("mqttEnabled", SettingsStore.MQTT_ENABLED) { it.mqttEnabled },
        field("mqttBrokerHost", SettingsStore.MQTT_BROKER_HOST) { it.mqttBrokerHost },
        field("mqttBrokerPort", SettingsStore.MQTT_BROKER_PORT) { it.mqttBrokerPort },
        field("mqttUsername", SettingsStore.MQTT_USERNAME) { it.mqttUsername },
        field("mqttPassword", SettingsStore.MQTT_PASSWORD) { it.mqttPassword.value },
        field("mqttTls", SettingsStore.MQTT_TLS) { it.mqttTls },
        field("mqttDiscoveryPrefix", SettingsStore.MQTT_DISCOVERY_PREFIX) { it.mqttDiscoveryPrefix },
        field("mqttTelemetryEnabled", SettingsStore.MQTT_TELEMETRY_ENABLED) { it.mqttTelemetryEnabled },
        field("pushEnabled", SettingsStore.PUSH_ENABLED) { it.pushEnabled },
        field("unifiedPushEnabled", SettingsStore.UNIFIED_PUSH_ENABLED) { it.unifiedPushEnabled },
        field("captureRetentionDays", SettingsStore.CAPTURE_RETENTION_DAYS) { it.captureRetentionDays },
        field("eventRetentionDays", SettingsStore.EVENT_RETENTION_DAYS) { it.eventRetentionDays },
        field("storageQuotaMb", SettingsStore.STORAGE_QUOTA_MB) { it.storageQuotaMb },
        field("mediaEncryptionEnabled", SettingsStore.MEDIA_ENCRYPTION_ENABLED) { it.mediaEncryptionEnabled },
        field("mlDetectionEnabled", SettingsStore.ML_DETECTION_ENABLED) { it.mlDetectionEnabled },
        field("mlMinScorePercent", SettingsStore.ML_MIN_SCORE_PERCENT) { it.mlMinScorePercent },
        field("mlIncludePerson", SettingsStore.ML_INCLUDE_PERSON) { it.mlIncludePerson },
        field("mlIncludePets", SettingsStore.ML_INCLUDE_PETS) { it.mlIncludePets },
        field("mlIncludeVehicles", SettingsStore.ML_INCLUDE_VEHICLES) { it.mlIncludeVehicles },
        field("continuousRecording", ContinuousRecordingController.CONTINUOUS_RECORDING) { it.continuousRecording },
        field("continuousSegmentMinutes", ContinuousRecordingController.CONTINUOUS_SEGMENT_MINUTES) { it.continuousSegmentMinutes },
        field("onvifEnabled", OnvifService.ONVIF_ENABLED) { it.onvifEnabled },
        field("ecoIdleFpsEnabled", RtspHolder.ECO_IDLE_FPS_ENABLED) { it.ecoIdleFpsEnabled },
    )

    // The camera settings (the camera follows them: CameraProvider.applyCameraSettings). A null
    // ISO, exposure time, focus distance or colour temperature (automatic) is stored as the
    // "_auto"/"_null" flag of its key; a null scene mode as no value.
    @JvmField val EXPOSURE_COMPENSATION = SettingsStore.intSetting(PrefKeys.EXPOSURE_COMPENSATION.name, 0, Int.MIN_VALUE, Int.MAX_VALUE)
    /**
     * Automatic ISO is stored as true under the ISO_AUTO flag, not as a missing value. See
     * nullable below.
     */
    @JvmField val ISO = nullable(intPreferencesKey(PrefKeys.ISO.name), PrefKeys.ISO_AUTO.name)
    /**
     * Same null-as-flag scheme, on a Long key, with EXPOSURE_TIME_AUTO as the flag.
     */
    @JvmField val EXPOSURE_TIME = nullable(longPreferencesKey(PrefKeys.EXPOSURE_TIME.name), PrefKeys.EXPOSURE_TIME_AUTO.name)
    /**
     * Stored as the enum constant's name. A store with no value reads FocusMode.AUTO's name.
     */
    @JvmField val FOCUS_MODE = SettingsStore.stringSetting(PrefKeys.FOCUS_MODE.name, FocusMode.AUTO.name)
    /**
     * A null focus distance sets the FOCUS_DISTANCE_NULL flag. The float key keeps whatever it
     * last held.
     */
    @JvmField val FOCUS_DISTANCE = nullable(floatPreferencesKey(PrefKeys.FOCUS_DISTANCE.name), PrefKeys.FOCUS_DISTANCE_NULL.name)
    @JvmField val WHITE_BALANCE = SettingsStore.stringSetting(PrefKeys.WHITE_BALANCE.name, WhiteBalance.AUTO.name)
    /**
     * The colour temperature uses the same scheme on an Int key, with COLOR_TEMPERATURE_NULL as
     * its flag.
     */
    @JvmField val COLOR_TEMPERATURE = nullable(intPreferencesKey(PrefKeys.COLOR_TEMPERATURE.name), PrefKeys.COLOR_TEMPERATURE_NULL.name)
    /**
     * Built by hand rather than through intSetting and the like. An absent key reads as 1.0, and
     * writes store the value with no bounds applied.
     */
    @JvmField val ZOOM_RATIO: SettingsStore.Setting<Float> = floatPreferencesKey(PrefKeys.ZOOM_RATIO.name).let { key ->
        SettingsStore.Setting(key.name, 1.0F, { it[key] ?: 1.0F }, { p, v -> p[key] = v })
    }
    /**
     * The arguments follow the pattern name, default, lower bound, upper bound: a default of 24
     * within 1 to 120. EXPOSURE_COMPENSATION above uses the full Int range.
     */
    @JvmField val FRAME_RATE = SettingsStore.intSetting(PrefKeys.FRAME_RATE.name, 24, 1, 120)
    /**
     * The default is the name of Resolution.FHD_1080P. Its allowed names are listed in
     * cameraEnums.
     */
    @JvmField val RESOLUTION = SettingsStore.stringSetting(PrefKeys.RESOLUTION.name, Resolution.FHD_1080P.name)
    @JvmField val STABILIZATION = SettingsStore.booleanSetting(PrefKeys.STABILIZATION.name, true)
    @JvmField val HDR_MODE = SettingsStore.stringSetting(PrefKeys.HDR_MODE.name, HdrMode.OFF.name)
    /**
     * Writing null removes the key, so a later read gives null again. No flag key is involved,
     * unlike the nullable settings.
     */
    @JvmField val SCENE_MODE: SettingsStore.Setting<String?> = stringPreferencesKey(PrefKeys.SCENE_MODE.name).let { key ->
        SettingsStore.Setting(key.name, null, { it[key] }, { p, v -> if (v == null) p.remove(key) else p[key] = v })
    }
    @JvmField val NIGHT_VISION_MODE = SettingsStore.stringSetting(PrefKeys.NIGHT_VISION_MODE.name, NightVisionMode.OFF.name)
    /**
     * The default is 0, within the bounds 0 to 270.
     */
    @JvmField val OUTPUT_ROTATION = SettingsStore.intSetting(PrefKeys.OUTPUT_ROTATION.name, 0, 0, 270)
    @JvmField val ORIENTATION_LOCKED = SettingsStore.booleanSetting(PrefKeys.ORIENTATION_LOCKED.name, false)

    /**
     * Reads null unless the flag is stored as exactly false, so a fresh store with no flag reads
     * null (automatic). For example, writing 400 stores 400 and sets the flag to false, and 400 is
     * read back. Writing null then sets the flag to true, and reads give null while 400 stays
     * under the value key.
     */
    private fun <T : Any> nullable(key: Preferences.Key<T>, absentName: String): SettingsStore.Setting<T?> {
        // The flag key is a boolean key under absentName, kept beside the value key.
        val absent = booleanPreferencesKey(absentName)
        // The Setting's name is the value key's name, with a default of null.
        return SettingsStore.Setting(key.name, null, { if (it[absent] != false) null else it[key] }, { p: MutablePreferences, v: T? ->
            if (v == null) {
                // Only the flag changes here. The old value is kept but hidden from reads.
                p[absent] = true
            } else {
                // The value is written before the flag is cleared. Both land in the same
                // MutablePreferences, so a read sees them together.
                p[key] = v
                // Storing false explicitly is what makes reads return the value. A flag left
                // missing would still read as null.
                p[absent] = false
            }
        })
    }

    /**
     * The getter's type T matches the setting's type, so the DTO value goes straight to the
     * preference. The accessor casts to CameraSettingsDto.
     */
    private fun <T> cameraField(wireKey: String, setting: SettingsStore.Setting<T>, get: (CameraSettingsDto) -> T) =
        PreferenceField(preference(setting), wireKey, ComposeFunction1 { get(it as CameraSettingsDto) })

    /**
     * All entries here are PreferenceField, so callers can use updates() directly with a
     * CameraSettingsDto. zoomRatio goes out as a Double and comes back from any Number as a Float,
     * so a request value of 2.5 is stored as 2.5f.
     */
    @JvmField
    val camera: List<PreferenceField> = listOf(
        cameraField("exposureCompensation", EXPOSURE_COMPENSATION) { it.exposureCompensation },
        cameraField("iso", ISO) { it.iso },
        cameraField("exposureTime", EXPOSURE_TIME) { it.exposureTime },
        cameraField("focusMode", FOCUS_MODE) { it.focusMode },
        cameraField("focusDistance", FOCUS_DISTANCE) { it.focusDistance },
        cameraField("whiteBalance", WHITE_BALANCE) { it.whiteBalance },
        cameraField("colorTemperature", COLOR_TEMPERATURE) { it.colorTemperature },
        PreferenceField(preference(ZOOM_RATIO, { it.toDouble() }, { (it as Number).toFloat() }), "zoomRatio",
            ComposeFunction1 { (it as CameraSettingsDto).zoomRatio }),
        cameraField("frameRate", FRAME_RATE) { it.frameRate },
        cameraField("resolution", RESOLUTION) { it.resolution },
        cameraField("stabilization", STABILIZATION) { it.stabilization },
        cameraField("hdrMode", HDR_MODE) { it.hdrMode },
        cameraField("sceneMode", SCENE_MODE) { it.sceneMode },
        cameraField("nightVisionMode", NIGHT_VISION_MODE) { it.nightVisionMode },
        cameraField("outputRotation", OUTPUT_ROTATION) { it.outputRotation },
        cameraField("orientationLocked", ORIENTATION_LOCKED) { it.orientationLocked },
    )

    /** The constants a camera field that names an enum may take, by wire key. */
    @JvmField
    val cameraEnums: Map<String, List<String>> = mapOf(
        "focusMode" to FocusMode.values().map { it.name },
        "whiteBalance" to WhiteBalance.values().map { it.name },
        "resolution" to Resolution.values().map { it.name },
        "hdrMode" to HdrMode.values().map { it.name },
        "nightVisionMode" to NightVisionMode.values().map { it.name },
    )
}

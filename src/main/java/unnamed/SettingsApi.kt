package unnamed

import androidx.datastore.preferences.core.mutablePreferencesOf
import com.zenrevan.lenscast.streaming.model.CameraSettingsDto
import com.squareup.moshi.Types
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.runBlocking

/**
 * The settings over the web API, on the app's SettingsStore: GET /api/settings, PUT /api/settings
 * ({"streaming": {field: value}}; fields the store does not hold are left alone), GET
 * /api/settings/export and POST /api/settings/import (the export's form). Each field goes by its
 * StreamingSettingsDto name; a value of the wrong type, or outside the bounds the store keeps for
 * that setting, refuses the whole request (400) and nothing is written.
 */
class SettingsApi(@JvmField val store: SettingsStore) : ApiRoutes {
    private val mapAdapter = MoshiHolder.moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    override fun register(router: ApiRouter) {
        router.add(HttpMethod.GET, "/api/settings") { _, _, _ -> ApiRouter.json(NanoHTTPD.Response.Status.OK, mapAdapter.toJson(settings())) }
        router.add(HttpMethod.PUT, "/api/settings") { _, _, body -> update(body) }
        router.add(HttpMethod.GET, "/api/settings/export") { _, _, _ -> export() }
        router.add(HttpMethod.POST, "/api/settings/import") { _, _, body -> import(body) }
    }

    /** {"camera": {...}, "streaming": {...}}: the camera part at its DTO defaults (the store holds no camera setting), the streaming part with the current value of every field the store holds. */
    fun settings(): Map<String, Any?> = mapOf("camera" to CameraSettingsDto(), "streaming" to FIELDS.mapValues { store.get(it.value) })

    fun update(body: String?): NanoHTTPD.Response {
        apply(parse(body)["streaming"])
        return ApiRouter.json(NanoHTTPD.Response.Status.OK, mapAdapter.toJson(settings()))
    }

    fun export(): NanoHTTPD.Response {
        val export = linkedMapOf<String, Any?>(
            "schemaVersion" to SCHEMA_VERSION,
            "exportedAtMs" to System.currentTimeMillis(),
            "app" to APP,
            "settings" to settings(),
        )
        val response = ApiRouter.json(NanoHTTPD.Response.Status.OK, mapAdapter.toJson(export))
        response.addHeader("Content-Disposition", "attachment; filename=\"lenscast-settings.json\"")
        return response
    }

    fun import(body: String?): NanoHTTPD.Response {
        val export = parse(body)
        val app = export["app"] ?: APP
        val version = (export["schemaVersion"] as? Number)?.toDouble() ?: SCHEMA_VERSION.toDouble()
        require(app == APP) { "Not a LensCast settings export" }
        require(version == SCHEMA_VERSION.toDouble()) { "Unsupported schemaVersion $version" }
        val settings = export["settings"] ?: throw IllegalArgumentException("settings is required")
        require(settings is Map<*, *>) { "settings must be an object" }
        apply(settings["streaming"])
        return ApiRouter.json(NanoHTTPD.Response.Status.OK, mapAdapter.toJson(settings()))
    }

    private fun parse(body: String?): Map<String, Any?> {
        require(!body.isNullOrBlank()) { "A JSON body is required" }
        return try {
            mapAdapter.fromJson(body)
        } catch (e: Exception) {
            throw IllegalArgumentException("Malformed JSON")
        } ?: throw IllegalArgumentException("A JSON object is required")
    }

    /** Checks every known field of section first, then writes them (each through the store, which keeps its snapshot current). */
    private fun apply(section: Any?) {
        if (section == null) return
        require(section is Map<*, *>) { "streaming must be an object" }
        val values = ArrayList<Pair<SettingsStore.Setting<Any?>, Any?>>()
        for ((name, raw) in section) {
            @Suppress("UNCHECKED_CAST")
            val setting = FIELDS[name] as SettingsStore.Setting<Any?>? ?: continue
            values += setting to checked(name as String, setting, raw)
        }
        if (values.isEmpty()) return
        runBlocking { values.forEach { (setting, value) -> store.set(setting, value) } }
    }

    /** The value for setting, of its type and within its bounds (a value the store keeps as given). */
    private fun checked(name: String, setting: SettingsStore.Setting<Any?>, raw: Any?): Any? {
        val value: Any? = when (setting.default) {
            is Int -> (raw as? Number)?.takeIf { it.toDouble() % 1.0 == 0.0 && Math.abs(it.toDouble()) <= Int.MAX_VALUE }?.toInt()
            is Boolean -> raw as? Boolean
            is String -> raw as? String
            else -> null
        }
        requireNotNull(value) { "$name must be ${typeName(setting.default)}" }
        if (value is Int) {
            // The store brings a value outside the setting's bounds to the nearest bound: such a
            // value is refused rather than changed.
            val probe = mutablePreferencesOf()
            setting.write(probe, value)
            val kept = setting.read(probe)
            require(kept == value) { "$name $value is out of range (nearest allowed: $kept)" }
        }
        return value
    }

    private fun typeName(default: Any?): String = when (default) {
        is Int -> "an integer"
        is Boolean -> "true or false"
        else -> "a string"
    }

    companion object {
        const val SCHEMA_VERSION = 1
        const val APP = "lenscast"

        /** The StreamingSettingsDto fields the store holds, by their DTO names. */
        @JvmField
        val FIELDS: Map<String, SettingsStore.Setting<*>> = linkedMapOf(
            "port" to SettingsStore.STREAMING_PORT,
            "webStreamingEnabled" to SettingsStore.WEB_STREAMING_ENABLED,
            "rtspEnabled" to SettingsStore.RTSP_ENABLED,
            "jpegQuality" to SettingsStore.JPEG_QUALITY,
            "streamAudioBitrateKbps" to SettingsStore.STREAM_AUDIO_BITRATE_KBPS,
            "recordingAudioEnabled" to SettingsStore.RECORDING_AUDIO_ENABLED,
            "rtspPort" to SettingsStore.RTSP_PORT,
            "keepAwakeEnabled" to SettingsStore.KEEP_AWAKE_ENABLED,
            "mqttEnabled" to SettingsStore.MQTT_ENABLED,
            "mqttBrokerHost" to SettingsStore.MQTT_BROKER_HOST,
            "mqttBrokerPort" to SettingsStore.MQTT_BROKER_PORT,
            "mqttUsername" to SettingsStore.MQTT_USERNAME,
            "mqttPassword" to SettingsStore.MQTT_PASSWORD,
            "mqttTls" to SettingsStore.MQTT_TLS,
            "mqttDiscoveryPrefix" to SettingsStore.MQTT_DISCOVERY_PREFIX,
            "mqttTelemetryEnabled" to SettingsStore.MQTT_TELEMETRY_ENABLED,
            "pushEnabled" to SettingsStore.PUSH_ENABLED,
            "unifiedPushEnabled" to SettingsStore.UNIFIED_PUSH_ENABLED,
            "captureRetentionDays" to SettingsStore.CAPTURE_RETENTION_DAYS,
            "eventRetentionDays" to SettingsStore.EVENT_RETENTION_DAYS,
            "storageQuotaMb" to SettingsStore.STORAGE_QUOTA_MB,
            "onvifEnabled" to OnvifService.ONVIF_ENABLED,
        )
    }
}

/*
 * Serves the app's stored settings as JSON and takes changes to them. Reading builds each section
 * from its wire mappings over the current preferences. Writing parses the body and runs apply,
 * which checks names and bounds and decodes each section as a DTO over the current values. It
 * collects PreferenceUpdates, probes each camera number against the store, and only then writes
 * them all in one edit. A failed check throws IllegalArgumentException before the edit, and a
 * successful write answers with the settings as stored afterwards.
 */
package unnamed

import androidx.datastore.preferences.core.MutablePreferences
import com.zenrevan.lenscast.streaming.model.CameraSettingsDto
import com.zenrevan.lenscast.streaming.model.StreamingSettingsDto
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Types
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.runBlocking

/**
 * The settings over the web API, on the app's SettingsStore: GET /api/settings, PUT /api/settings
 * ({"camera": {field: value}, "streaming": {field: value}}; fields no key stores are left alone),
 * GET /api/settings/export and POST /api/settings/import (the export's form). Each field goes by
 * its CameraSettingsDto or StreamingSettingsDto name and is stored as SettingsWireTable says; a
 * value of the wrong type, outside the bounds of its field (OpenApiDtoSchemaMapper) or not one of
 * its names refuses the whole request (400) and nothing is written.
 */
class SettingsApi(@JvmField val store: SettingsStore) : ApiRoutes {
    /**
     * An untyped map adapter. Moshi reads JSON numbers into such maps as Double, which is why
     * import compares the version as a Double.
     */
    private val mapAdapter = MoshiHolder.moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )
    private val streamingAdapter: JsonAdapter<StreamingSettingsDto> = StreamingSettingsJsonAdapters.streamingSettingsAdapter
    private val cameraAdapter: JsonAdapter<CameraSettingsDto> = MoshiHolder.moshi.adapter(CameraSettingsDto::class.java)

    override fun register(router: ApiRouter) {
        router.add(HttpMethod.GET, "/api/settings") { _, _, _ -> ApiRouter.json(NanoHTTPD.Response.Status.OK, mapAdapter.toJson(settings())) }
        router.add(HttpMethod.PUT, "/api/settings") { _, _, body -> update(body) }
        router.add(HttpMethod.GET, "/api/settings/export") { _, _, _ -> export() }
        router.add(HttpMethod.POST, "/api/settings/import") { _, _, body -> import(body) }
    }

    /** {"camera": {...}, "streaming": {...}}: the current value of every field a key stores. */
    fun settings(): Map<String, Any?> {
        // The editor only reads here; every write goes through store.edit in apply.
        val editor = PreferencesEditor(store.preferences.toMutablePreferences())
        return mapOf("camera" to camera(editor), "streaming" to streaming(editor))
    }

    private fun camera(editor: PreferencesEditor): Map<String, Any?> =
        SettingsWireTable.camera.flatMap { it.toWireMap(editor).entries }.associate { it.key to it.value }

    private fun streaming(editor: PreferencesEditor): Map<String, Any?> {
        val values = LinkedHashMap<String, Any?>()
        for (mapping in SettingsWireTable.streaming) {
            @Suppress("UNCHECKED_CAST")
            val map = (if (mapping is OverwriteSource) mapping.createMap(editor) else (mapping as SettingsWireMapping).toWireMap(editor)) as Map<String, Any?>
            // Decoding the masking zones' text back into a JSON value makes the response nest them
            // as JSON rather than as a string. Any other value is kept as it is, and a later
            // mapping's key overwrites an earlier one.
            for ((key, value) in map) {
                // OverlayComposite gives the masking zones as their JSON text.
                values[key] = if (key == "maskingZones" && value is String) MoshiHolder.moshi.adapter(Any::class.java).fromJson(value) else value
            }
        }
        return values
    }

    fun update(body: String?): NanoHTTPD.Response {
        // Because apply throws before writing, a refused body changes nothing, and the settings
        // returned here are read after the write.
        apply(parse(body))
        return ApiRouter.json(NanoHTTPD.Response.Status.OK, mapAdapter.toJson(settings()))
    }

    fun export(): NanoHTTPD.Response {
        // LinkedHashMap keeps this key order in the exported JSON.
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
        // A missing app counts as APP, and a missing or non-number schemaVersion counts as
        // SCHEMA_VERSION, so a bare {"settings": {...}} imports. A version of 1.0 passes and 2 is
        // refused.
        val app = export["app"] ?: APP
        val version = (export["schemaVersion"] as? Number)?.toDouble() ?: SCHEMA_VERSION.toDouble()
        require(app == APP) { "Not a LensCast settings export" }
        require(version == SCHEMA_VERSION.toDouble()) { "Unsupported schemaVersion $version" }
        val settings = export["settings"] ?: throw IllegalArgumentException("settings is required")
        require(settings is Map<*, *>) { "settings must be an object" }
        // From here on, an import is the same write as a PUT of its settings object.
        apply(settings)
        return ApiRouter.json(NanoHTTPD.Response.Status.OK, mapAdapter.toJson(settings()))
    }

    private fun parse(body: String?): Map<String, Any?> {
        // A null, empty or whitespace-only body is refused before Moshi sees it.
        require(!body.isNullOrBlank()) { "A JSON body is required" }
        return try {
            // Bad syntax or a non-object top level, such as an array, throws inside fromJson and
            // becomes Malformed JSON. A body that decodes to null falls to the elvis and is
            // refused as not an object.
            mapAdapter.fromJson(body)
        } catch (e: Exception) {
            throw IllegalArgumentException("Malformed JSON")
        } ?: throw IllegalArgumentException("A JSON object is required")
    }

    /**
     * Checks both sections first, then writes the requested fields in one edit. Each section is
     * read as its DTO over the current values, so a field left out keeps its stored value.
     */
    private fun apply(request: Map<*, *>) {
        val editor = PreferencesEditor(store.preferences.toMutablePreferences())
        val updates = ArrayList<PreferenceUpdate>()
        // Camera values are checked here for names only. Their numbers are checked later, when
        // checked probes each update.
        section(request, "camera")?.let { values ->
            checkNames(values, SettingsWireTable.cameraEnums)
            // Map plus lets the request's keys win. With a field stored as 100 and sent as 200,
            // the DTO holds 200 and every other field keeps its stored value.
            val dto = read(cameraAdapter, jsonValues(camera(editor)) + values)
            for (field in SettingsWireTable.camera) {
                // Each camera update passes through checked, which names the field by its wireKey
                // in any refusal.
                for (update in field.updates(dto, values.keys)) updates += checked(field.wireKey, update)
            }
        }
        // Streaming values face the numeric bounds first, then the constant names, then the DTO's
        // types.
        section(request, "streaming")?.let { values ->
            checkBounds(values)
            checkNames(values, @Suppress("UNCHECKED_CAST") (OpenApiDtoSchemaMapper.enumValues as Map<String, List<String>>))
            val dto = read(streamingAdapter, jsonValues(streaming(editor)) + values)
            for (mapping in SettingsWireTable.streaming) {
                if (mapping is OverwriteSource) {
                    for (overwrite in mapping.buildOverwrites(dto, values.keys, editor)) {
                        // Every overwrite is taken as a HeaderOverwrite. Another type throws
                        // ClassCastException here, still before anything is written.
                        overwrite as HeaderOverwrite
                        updates += PreferenceUpdate(overwrite.pref, overwrite.headers)
                    }
                } else {
                    updates += (mapping as SettingsWireMapping).buildUpdates(dto, values.keys, editor).map { it as PreferenceUpdate }
                }
            }
        }
        // A request with no section, or with sections that yield no update, leaves the store
        // untouched.
        if (updates.isEmpty()) return
        // runBlocking holds the request thread until the edit finishes, so the settings read for
        // the response include the write.
        runBlocking {
            // All updates go into one edit call in the order they were collected, camera then
            // streaming, each through its own editor over the same prefs.
            store.edit { prefs: MutablePreferences -> updates.forEach { Preference.apply(PreferencesEditor(prefs), it) } }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun section(request: Map<*, *>, name: String): Map<String, Any?>? {
        // An absent or JSON-null section is skipped, and anything other than an object is refused.
        val section = request[name] ?: return null
        require(section is Map<*, *>) { "$name must be an object" }
        return section as Map<String, Any?>
    }

    /** The values as JSON values (lists and maps in place of DTOs), as a request carries them. */
    @Suppress("UNCHECKED_CAST")
    private fun jsonValues(values: Map<String, Any?>): Map<String, Any?> = mapAdapter.toJsonValue(values) as Map<String, Any?>

    /** The update, unless the store would bring its number to the nearest bound: such a value is refused rather than changed. */
    private fun checked(name: String, update: PreferenceUpdate): PreferenceUpdate {
        val value = update.value
        if (value is Int) {
            // The update is written into empty preferences and read back through its key's reader,
            // so a number the store would change comes back different. With a field allowing
            // 1..100, a value of 150 reads back as 100 and the request is refused with "nearest
            // allowed: 100". Only Int values are probed.
            val probe = PreferencesEditor(androidx.datastore.preferences.core.mutablePreferencesOf())
            Preference.apply(probe, update)
            val kept = update.pref.reader.invoke(probe)
            require(kept == value) { "$name ${format(value)} is out of range (nearest allowed: $kept)" }
        }
        return update
    }

    /** The DTO of values (a wrong type refuses the request). */
    private fun <T> read(adapter: JsonAdapter<T>, values: Map<String, Any?>): T = try {
        // A null result is refused. Moshi's JsonDataException, such as text where a number
        // belongs, becomes the refusal message.
        adapter.fromJsonValue(values) ?: throw IllegalArgumentException("A settings object is required")
    } catch (e: JsonDataException) {
        throw IllegalArgumentException(e.message ?: "Invalid settings")
    }

    /** A number within the bounds of its field (OpenApiDtoSchemaMapper's table). */
    private fun checkBounds(section: Map<String, Any?>) {
        for ((name, value) in section) {
            // Names without bounds and values that aren't numbers are skipped here; a wrong type
            // is left for the DTO read.
            val bounds = OpenApiDtoSchemaMapper.numericBounds[name] as Pair2? ?: continue
            if (value !is Number) continue
            val min = (bounds.first as Number).toDouble()
            val max = (bounds.second as Number).toDouble()
            // Both ends are inclusive: with bounds 1..100, 100 passes and 100.5 is refused.
            require(value.toDouble() in min..max) { "$name ${format(value)} is out of range (${bounds.first}..${bounds.second})" }
        }
    }

    /** A text naming one of its field's constants. */
    private fun checkNames(section: Map<String, Any?>, names: Map<String, List<String>>) {
        for ((name, value) in section) {
            val allowed = names[name] ?: continue
            // null passes this check. The match is exact, so a name in another letter case is
            // refused.
            require(value == null || value in allowed) { "$name must be one of $allowed" }
        }
    }

    /**
     * Whole numbers print without a fraction, so Moshi's 5.0 shows as 5 while 2.5 stays 2.5.
     */
    private fun format(value: Number): String = value.toDouble().let { if (it % 1.0 == 0.0) it.toLong().toString() else it.toString() }

    companion object {
        /**
         * import refuses any other version, and export writes this one.
         */
        const val SCHEMA_VERSION = 1
        const val APP = "lenscast"
    }
}

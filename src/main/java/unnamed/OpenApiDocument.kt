/*
 * Serves a generated OpenAPI description of the router's routes. document walks router.getRoutes
 * in order and groups routes that share a specPath under one path entry, keyed by the lowercase
 * method name. Every operation gets the same bare 200 OK response. The four DTO schemas are fixed
 * object schemas whose properties come straight from OpenApiDtoSchemaMapper. The map is rebuilt
 * and serialized through a Moshi Map adapter on each request, so routes added after registration
 * still appear.
 */
package unnamed

import com.squareup.moshi.Types
import com.zenrevan.lenscast.streaming.model.StreamingSettingsDto
import fi.iki.elonen.NanoHTTPD

/**
 * GET /api/openapi.json: the web API as an OpenAPI 3 document. Its paths are the router's routes
 * (each Route's specPath and method), its component schemas the settings DTOs' properties as
 * OpenApiDtoSchemaMapper builds them from their defaults (type, default, bounds, enum values).
 */
class OpenApiDocument(@JvmField val router: ApiRouter) : ApiRoutes {
    private val mapAdapter = MoshiHolder.moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    )

    override fun register(router: ApiRouter) {
        router.add(HttpMethod.GET, PATH) { _, _, _ -> ApiRouter.json(NanoHTTPD.Response.Status.OK, mapAdapter.toJson(document())) }
    }

    fun document(): Map<String, Any?> {
        val paths = LinkedHashMap<String, MutableMap<String, Any?>>()
        for (route in router.getRoutes()) {
            // A second route with the same path and method overwrites the first entry;
            // LinkedHashMap keeps the paths in route order.
            paths.getOrPut(route.specPath) { LinkedHashMap() }[route.method.name.lowercase()] =
                mapOf("responses" to mapOf("200" to mapOf("description" to "OK")))
        }
        val schemas = linkedMapOf<String, Any?>(
            "StreamingSettingsDto" to objectSchema(OpenApiDtoSchemaMapper.streamingSettingsDefaults()),
            "CameraSettingsDto" to objectSchema(OpenApiDtoSchemaMapper.cameraSettingsDefaults()),
            "MotionZoneDto" to objectSchema(OpenApiDtoSchemaMapper.motionZoneDefaults()),
            "MaskingZoneDto" to objectSchema(OpenApiDtoSchemaMapper.maskingZoneDefaults()),
        )
        return linkedMapOf(
            "openapi" to "3.0.3",
            "info" to mapOf("title" to "LensCast API", "version" to "1"),
            "paths" to paths,
            "components" to mapOf("schemas" to schemas),
        )
    }

    private fun objectSchema(properties: Map<*, *>): Map<String, Any?> = mapOf("type" to "object", "properties" to properties)

    /**
     * withInputFormat changes only rtspInputFormat through copy and returns a new DTO, leaving the
     * passed defaults untouched.
     */
    companion object {
        const val PATH = "/api/openapi.json"

        /** The streaming settings the schema describes: the DTO's defaults with the given input format (the DTO's own default is blank). */
        @JvmStatic
        fun withInputFormat(defaults: StreamingSettingsDto, rtspInputFormat: String): StreamingSettingsDto =
            defaults.copy(rtspInputFormat = rtspInputFormat)
    }
}

/*
 * Serves the browser UI's layout over HTTP. GET reads it through UiLayoutPreferences, and PUT
 * parses, normalizes and stores a layout. Both answer with JSON, and a PUT answers only after its
 * write has finished.
 */
package unnamed

import com.squareup.moshi.JsonDataException
import com.zenrevan.lenscast.streaming.model.WebUiLayoutDto
import fi.iki.elonen.NanoHTTPD
import java.io.IOException
import kotlinx.coroutines.runBlocking

/**
 * The browser UI's layout (WebApiStack.uiLayout): GET /api/ui/layout gives the stored layout with
 * its presets (the built-in one while none is stored or it can't be read), PUT /api/ui/layout
 * stores a layout, normalized, and answers it.
 */
class UiLayoutApi(@JvmField val settings: SettingsStore) : ApiRoutes {
    /**
     * One adapter per instance, used both to parse PUT bodies and to write the stored JSON.
     */
    private val adapter = MoshiHolder.moshi.adapter(WebUiLayoutDto::class.java)

    override fun register(router: ApiRouter) {
        router.add(HttpMethod.GET, PATH) { _, _, _ -> ApiRouter.json(WebUiLayoutDto::class.java, layout()) }
        router.add(HttpMethod.PUT, PATH) { _, _, body -> update(body) }
    }

    /** The stored layout, sanitized, or the default one (UiLayoutPreferences: SettingsMapper's kind 11). */
    fun layout(): WebUiLayoutDto = UiLayoutPreferences.read(settings.preferences) as WebUiLayoutDto

    fun update(body: String?): NanoHTTPD.Response {
        val request = try {
            // A null or blank body, a JSON error and a literal null all end as null, so each
            // reaches the same IllegalArgumentException.
            body?.takeIf { it.isNotBlank() }?.let { adapter.fromJson(it) }
        } catch (e: JsonDataException) {
            null
        } catch (e: IOException) {
            null
        } ?: throw IllegalArgumentException("Invalid layout JSON")
        val layout = normalize(request)
        // runBlocking holds the request thread until the write finishes, so a GET sent after this
        // response sees the new layout.
        runBlocking { settings.set(LAYOUT, adapter.toJson(layout)) }
        return ApiRouter.json(WebUiLayoutDto::class.java, layout)
    }

    companion object {
        const val PATH = "/api/ui/layout"

        /** The layout as JSON; empty while none is stored (UiLayoutPreferences.LAYOUT_KEY). */
        @JvmField val LAYOUT = SettingsStore.stringSetting(UiLayoutPreferences.LAYOUT_KEY.name, "")
    }
}

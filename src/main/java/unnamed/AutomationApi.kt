package unnamed

import com.squareup.moshi.JsonDataException
import com.zenrevan.lenscast.streaming.model.AutomationStateDto
import com.zenrevan.lenscast.streaming.model.AutomationUpdateRequestDto
import fi.iki.elonen.NanoHTTPD
import java.io.IOException
import kotlinx.coroutines.runBlocking

/**
 * The automation routes (WebApiStack.automation): GET /api/automation gives the engage gate and the
 * stored rules (AutomationStateDto; the catalogs stay empty until the app has them), PUT
 * /api/automation (AutomationUpdateRequestDto) stores both and answers the new state.
 */
class AutomationApi(@JvmField val state: CameraUiState2, @JvmField val settings: SettingsStore) : ApiRoutes {
    override fun register(router: ApiRouter) {
        router.add(HttpMethod.GET, "/api/automation") { _, _, _ -> ApiRouter.json(AutomationStateDto::class.java, state()) }
        router.add(HttpMethod.PUT, "/api/automation") { _, _, body -> update(body) }
    }

    fun state(): AutomationStateDto = AutomationStateDto(enabled = state.automationEnabled(), rules = state.rules())

    fun update(body: String?): NanoHTTPD.Response {
        val request = try {
            body?.takeIf { it.isNotBlank() }?.let { MoshiHolder.moshi.adapter(AutomationUpdateRequestDto::class.java).fromJson(it) }
        } catch (e: JsonDataException) {
            null
        } catch (e: IOException) {
            null
        } ?: throw IllegalArgumentException("Invalid automation JSON (expected {\"enabled\": true, \"rules\": [...]})")
        runBlocking {
            settings.set(SettingsStore.AUTOMATION_ENABLED, request.enabled)
            state.saveRules(request.rules)
        }
        return ApiRouter.json(AutomationStateDto::class.java, state())
    }
}

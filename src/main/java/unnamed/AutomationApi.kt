/*
 * Each route lambda ignores its first two arguments and hands the body, or null, to one method.
 * update and test both block the serving thread with runBlocking until the store or the runner
 * answers. update writes first and then builds the reply by reading state() back, so the reply
 * shows what was stored. A parse failure becomes an IllegalArgumentException in both methods, but
 * only update also rejects a missing or blank body; test reads that as ending the current test.
 */
package unnamed

import com.squareup.moshi.JsonDataException
import com.zenrevan.lenscast.MainApplication
import com.zenrevan.lenscast.streaming.model.AutomationStateDto
import com.zenrevan.lenscast.streaming.model.AutomationTestArmRequestDto
import com.zenrevan.lenscast.streaming.model.AutomationTestResponseDto
import com.zenrevan.lenscast.streaming.model.AutomationUpdateRequestDto
import fi.iki.elonen.NanoHTTPD
import java.io.IOException
import kotlinx.coroutines.runBlocking

/**
 * The automation routes (WebApiStack.automation): GET /api/automation gives the engage gate, the
 * stored rules, the trigger/condition/action catalogs, the limits and the rule under test
 * (AutomationStateDto, built by AutomationStatePayload); PUT /api/automation
 * (AutomationUpdateRequestDto) stores the gate and the rules and answers the new state. POST
 * /api/automation/test (AutomationTestArmRequestDto) fires one rule for a "Test Now" through the
 * app's AutomationTestRunner, which restores the prior settings when the test is ended (DELETE
 * /api/automation/test, a test of another rule, or a null ruleId); both answer
 * AutomationTestResponseDto.
 */
class AutomationApi(@JvmField val state: CameraUiState2, @JvmField val settings: SettingsStore) : ApiRoutes {
    /** The app's rule test runner (MainApplication's lazy of ServiceFactory kind 19). */
    private val runner: AutomationTestRunner
        get() = (state.app as MainApplication).analyticsLazy.value as AutomationTestRunner

    override fun register(router: ApiRouter) {
        router.add(HttpMethod.GET, "/api/automation") { _, _, _ -> ApiRouter.json(AutomationStateDto::class.java, state()) }
        router.add(HttpMethod.PUT, "/api/automation") { _, _, body -> update(body) }
        router.add(HttpMethod.POST, "/api/automation/test") { _, _, body -> test(body) }
        // DELETE passes null, which takes the same path as a POST without a ruleId.
        router.add(HttpMethod.DELETE, "/api/automation/test") { _, _, _ -> test(null) }
    }

    fun state(): AutomationStateDto {
        val rules = state.rules()
        // LinkedHashMap keeps the rules' order. Rules without an id or without a lastFiredAt are
        // left out, and a repeated id keeps the later rule's time.
        val lastFiredAt = LinkedHashMap<String, Long>()
        for (rule in rules) {
            val id = rule.id ?: continue
            rule.lastFiredAt?.let { lastFiredAt[id] = it }
        }
        return AutomationStatePayload.buildAutomationState(state.automationEnabled(), rules, lastFiredAt, runner.state.value)
    }

    fun update(body: String?): NanoHTTPD.Response {
        val request = try {
            body?.takeIf { it.isNotBlank() }?.let { MoshiHolder.moshi.adapter(AutomationUpdateRequestDto::class.java).fromJson(it) }
        } catch (e: JsonDataException) {
            null
        } catch (e: IOException) {
            null
        } ?: throw IllegalArgumentException("Invalid automation JSON (expected {\"enabled\": true, \"rules\": [...]})")
        // The gate is stored before the rules, and both finish before state() is read for the
        // reply.
        runBlocking {
            settings.set(SettingsStore.AUTOMATION_ENABLED, request.enabled)
            state.saveRules(request.rules)
        }
        return ApiRouter.json(AutomationStateDto::class.java, state())
    }

    /** Tests the rule [body] names (its actions run now), or ends the running test when it names none. */
    fun test(body: String?): NanoHTTPD.Response {
        val request = try {
            // Unlike in update, a null or blank body is not an error here: request stays null and
            // the test is ended.
            body?.takeIf { it.isNotBlank() }?.let { MoshiHolder.moshi.adapter(AutomationTestArmRequestDto::class.java).fromJson(it) }
        } catch (e: JsonDataException) {
            throw IllegalArgumentException("Invalid automation test JSON (expected {\"ruleId\": \"...\"})")
        } catch (e: IOException) {
            throw IllegalArgumentException("Invalid automation test JSON (expected {\"ruleId\": \"...\"})")
        }
        val ruleId = request?.ruleId
        // Reading runner once keeps every call below on the same instance.
        val runner = runner
        val response = runBlocking {
            if (ruleId == null) {
                runner.restoreAutomation()
                AutomationTestResponseDto(true, null, null)
            } else if (runner.testRule(ruleId)) {
                AutomationTestResponseDto(true, runner.state.value, null)
            } else {
                AutomationTestResponseDto(false, runner.state.value, "Unknown rule: $ruleId")
            }
        }
        val json = MoshiHolder.moshi.adapter(AutomationTestResponseDto::class.java).toJson(response)
        // success is false only for an unknown rule, which answers 404 with the response body
        // still in JSON.
        return ApiRouter.json(if (response.success) NanoHTTPD.Response.Status.OK else NanoHTTPD.Response.Status.NOT_FOUND, json)
    }
}

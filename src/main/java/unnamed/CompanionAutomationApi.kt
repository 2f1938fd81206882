/*
 * Both functions send a request through CompanionApiClient.call to the single /api/automation
 * path. The GET reads the remote state. The PUT wraps enabled and rules in one update request and
 * decodes the reply as the new state.
 */
package unnamed

import com.zenrevan.lenscast.automation.schedule.AutomationRule
import com.zenrevan.lenscast.companion.client.dto.RemoteAutomationState
import com.zenrevan.lenscast.companion.client.dto.RemoteAutomationUpdateRequest

// The remote automation calls of [CompanionApiClient] (the engage gate and the rule list).

suspend fun CompanionApiClient.getAutomation(): RemoteAutomationState =
    call(RemoteAutomationState::class.java, ApiMethod.GET, "/api/automation")

suspend fun CompanionApiClient.writeAutomation(enabled: Boolean, rules: List<AutomationRule>): RemoteAutomationState = call(
    RemoteAutomationState::class.java,
    ApiMethod.PUT,
    "/api/automation",
    RemoteAutomationUpdateRequest(enabled, rules),
)

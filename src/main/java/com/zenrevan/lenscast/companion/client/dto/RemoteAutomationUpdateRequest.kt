package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass
import com.zenrevan.lenscast.automation.schedule.AutomationRule

/** Sets a remote device's automation switch and its full list of rules. */
@JsonClass(generateAdapter = true)
data class RemoteAutomationUpdateRequest(
    @JvmField val enabled: Boolean = false,
    @JvmField val rules: List<AutomationRule> = emptyList(),
)

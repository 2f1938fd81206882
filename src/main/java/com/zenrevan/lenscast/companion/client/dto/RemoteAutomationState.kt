package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass
import com.zenrevan.lenscast.automation.schedule.AutomationRule

/** A remote device's automation switch, its rules and the rule armed for a test run, if any. */
@JsonClass(generateAdapter = true)
data class RemoteAutomationState(
    @JvmField val enabled: Boolean = false,
    @JvmField val rules: List<AutomationRule> = emptyList(),
    @JvmField val testArmedRuleId: String? = null,
)

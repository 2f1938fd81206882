package com.zenrevan.lenscast.streaming.model

import com.zenrevan.lenscast.automation.schedule.AutomationRule
import com.squareup.moshi.JsonClass

/**
 * Request body carrying the automation enabled flag and the full list of
 * [AutomationRule]s.
 */
@JsonClass(generateAdapter = true)
data class AutomationUpdateRequestDto(
    val enabled: Boolean = false,
    val rules: List<AutomationRule> = emptyList()
)

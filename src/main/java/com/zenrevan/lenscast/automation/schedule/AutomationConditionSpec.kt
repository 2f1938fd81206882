package com.zenrevan.lenscast.automation.schedule

import com.squareup.moshi.JsonClass

/**
 * One condition of an automation rule: its type id and string params.
 */
@JsonClass(generateAdapter = true)
data class AutomationConditionSpec(
    @JvmField val type: String = "",
    @JvmField val params: Map<String, String> = emptyMap()
)

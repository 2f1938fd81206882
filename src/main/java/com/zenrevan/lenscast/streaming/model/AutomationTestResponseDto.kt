package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

/**
 * success defaults to true when absent; armedRuleId and error default to null.
 */
@JsonClass(generateAdapter = true)
data class AutomationTestResponseDto(
    val success: Boolean = true,
    /** The id of the armed rule, if any. */
    val armedRuleId: String? = null,
    val error: String? = null
)

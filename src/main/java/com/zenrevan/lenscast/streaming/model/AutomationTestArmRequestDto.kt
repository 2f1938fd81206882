package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

/**
 * Request body to arm [ruleId] for a one-shot "Test Now" fire.
 */
@JsonClass(generateAdapter = true)
data class AutomationTestArmRequestDto(
    val ruleId: String? = null
)

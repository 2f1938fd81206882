/*
 * Registration result with a required success flag, a count defaulting to zero and an optional
 * error.
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class UnifiedPushRegisterResponseDto(
    val success: Boolean,
    val count: Int = 0,
    val error: String? = null,
)

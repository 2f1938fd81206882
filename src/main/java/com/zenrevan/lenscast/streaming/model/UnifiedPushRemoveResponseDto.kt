/*
 * Removal result in which success defaults to true and removed defaults to false.
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class UnifiedPushRemoveResponseDto(
    val success: Boolean = true,
    val removed: Boolean = false,
)

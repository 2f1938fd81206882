/*
 * Moshi-parsed detection test result; absent fields decode as failure with no actions.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DetectionTestResponse(
    val success: Boolean = false,
    val dispatchedActions: List<String> = emptyList()
)

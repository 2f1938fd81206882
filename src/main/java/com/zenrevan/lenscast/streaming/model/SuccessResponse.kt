/*
 * Generic result where success defaults to true and error is optional.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuccessResponse(
    val success: Boolean = true,
    val error: String? = null,
)

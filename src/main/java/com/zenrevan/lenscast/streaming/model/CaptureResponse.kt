/*
 * Moshi JSON capture reply: success defaults to true, and fileName and error default to null.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CaptureResponse(
    val success: Boolean = true,
    val fileName: String? = null,
    val error: String? = null
)

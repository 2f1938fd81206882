/*
 * Moshi JSON reply to a camera reset; every field has a default, so an empty object parses.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CameraResetResponse(
    val success: Boolean = true,
    val verdict: String? = null,
    val reason: String? = null,
    val hint: String? = null
)

package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * Login response.
 */
@JsonClass(generateAdapter = true)
data class LoginResponse(
    val success: Boolean,
    val required: Boolean? = null,
    val role: String? = null
)

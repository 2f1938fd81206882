package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * Generic command response.
 */
@JsonClass(generateAdapter = true)
data class CommandResponse(
    val success: Boolean = true,
    val error: String? = null,
    val reason: String? = null,
    val hint: String? = null,
    val url: String? = null,
    val isActive: Boolean? = null,
    val fileName: String? = null,
)

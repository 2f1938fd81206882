/*
 * One listed auth session, known by its token prefix rather than the full token.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * Role may be absent and then reads as null.
 */
@JsonClass(generateAdapter = true)
data class AuthSessionEntry(
    val tokenPrefix: String,
    val expiresAtMs: Long,
    val role: String? = null,
)

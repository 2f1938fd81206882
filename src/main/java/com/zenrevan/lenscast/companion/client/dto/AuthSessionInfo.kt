/*
 * Whether the current session is authenticated and, when known, under which role.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthSessionInfo(
    val authenticated: Boolean,
    val role: String? = null,
)

/*
 * Listed auth sessions with a count; absent fields read as an empty list and zero.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthSessionsResponse(
    val sessions: List<AuthSessionEntry> = emptyList(),
    val count: Int = 0,
)

/*
 * JSON shape of the auth settings, with main credentials and their viewer-role counterparts.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter fills absent fields from these defaults, so an empty JSON object reads
 * as auth disabled.
 */
@JsonClass(generateAdapter = true)
data class AuthConfigInfo(
    val enabled: Boolean = false,
    val username: String? = null,
    val password: String? = null,
    // Viewer-role credentials.
    val viewerEnabled: Boolean? = null,
    val viewerUsername: String? = null,
    val viewerPassword: String? = null,
    val viewerConfigured: Boolean = false,
)

/*
 * Request body that writes the auth settings.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * Only enabled and username must be given; the password and all viewer fields may be left null.
 */
@JsonClass(generateAdapter = true)
data class AuthConfigPutRequest(
    val enabled: Boolean,
    val username: String,
    val password: String? = null,
    // Viewer-role credentials. Optional.
    val viewerEnabled: Boolean? = null,
    val viewerUsername: String? = null,
    val viewerPassword: String? = null,
)

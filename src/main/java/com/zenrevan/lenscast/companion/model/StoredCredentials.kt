/*
 * Pairs a credential type with optional username, password and token fields, each null unless
 * given.
 */
package com.zenrevan.lenscast.companion.model

import com.squareup.moshi.JsonClass
import unnamed.CredentialType

@JsonClass(generateAdapter = true)
data class StoredCredentials(
    val kind: CredentialType,
    val username: String? = null,
    val password: String? = null,
    val token: String? = null,
)

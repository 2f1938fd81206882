/*
 * Describes one saved device: its id, name, address, TLS settings, credential type, optional role
 * and millisecond timestamps, serialized through a Moshi-generated adapter.
 */
package com.zenrevan.lenscast.companion.model

import com.squareup.moshi.JsonClass
import unnamed.CredentialType

@JsonClass(generateAdapter = true)
data class CompanionDevice(
    val id: String,
    val name: String,
    val host: String,
    val port: Int,
    val useTls: Boolean = false,
    val tlsFingerprint: String? = null,
    val auth: CredentialType,
    val role: String? = null,
    val addedAtMs: Long,
    val lastSeenMs: Long? = null,
)

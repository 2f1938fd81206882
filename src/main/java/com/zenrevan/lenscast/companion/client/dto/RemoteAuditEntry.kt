package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/** One audit log entry of a remote device. timestampMs and action are required. */
@JsonClass(generateAdapter = true)
data class RemoteAuditEntry(
    @JvmField val timestampMs: Long,
    @JvmField val action: String,
    @JvmField val detail: String = "",
    @JvmField val outcome: String = "ok",
)

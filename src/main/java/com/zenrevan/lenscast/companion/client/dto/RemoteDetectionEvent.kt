package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/** A detection event reported by a remote device. id, type, source and timestampMs are required. */
@JsonClass(generateAdapter = true)
data class RemoteDetectionEvent(
    @JvmField val id: String,
    @JvmField val type: String,
    @JvmField val source: String,
    @JvmField val timestampMs: Long,
    @JvmField val snapshotJpegBase64: String? = null,
    @JvmField val dispatchedActions: List<String> = emptyList(),
    @JvmField val zones: List<String> = emptyList(),
    @JvmField val labels: List<String> = emptyList(),
    @JvmField val clipMediaId: Long? = null,
    @JvmField val clipFileName: String? = null,
    @JvmField val url: String? = null,
)

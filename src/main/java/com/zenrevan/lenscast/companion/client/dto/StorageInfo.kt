package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/** Storage use of a remote device in bytes. All four values are required. */
@JsonClass(generateAdapter = true)
data class StorageInfo(
    @JvmField val usedBytes: Long,
    @JvmField val quotaBytes: Long,
    @JvmField val freeBytes: Long,
    @JvmField val totalBytes: Long,
)

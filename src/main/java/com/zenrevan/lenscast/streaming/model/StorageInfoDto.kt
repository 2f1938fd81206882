package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

/** Storage use in bytes. All four values are required. */
@JsonClass(generateAdapter = true)
data class StorageInfoDto(
    @JvmField val usedBytes: Long,
    @JvmField val quotaBytes: Long,
    @JvmField val freeBytes: Long,
    @JvmField val totalBytes: Long,
)

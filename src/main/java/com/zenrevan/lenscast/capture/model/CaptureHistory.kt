package com.zenrevan.lenscast.capture.model

import com.squareup.moshi.JsonClass
import unnamed.CaptureType

/**
 * A capture entry in the history
 */
@JsonClass(generateAdapter = true)
data class CaptureHistory(
    val id: String,
    val type: CaptureType,
    val fileName: String,
    val filePath: String,
    val timestamp: Long,
    val fileSizeBytes: Long = 0,
    val durationMs: Long = 0,
    val trigger: String? = null,
    val favorite: Boolean = false,
)

package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * Recording start request body.
 */
@JsonClass(generateAdapter = true)
data class RecordingStartRequest(
    val durationSeconds: Long? = null,
    val repeatIntervalSeconds: Long? = null,
    val quality: String? = null,
    val includeAudio: Boolean? = null,
    val startTimeMs: Long? = null,
)

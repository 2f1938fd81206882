/*
 * Moshi JSON shape for one recorded session: its start and end times, its trigger and an optional
 * media id.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordingSessionDto(
    val id: String,
    val startMs: Long,
    val endMs: Long,
    val trigger: String,
    val mediaId: String? = null,
)

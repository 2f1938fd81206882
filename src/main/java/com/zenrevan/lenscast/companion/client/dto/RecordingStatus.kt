package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/** Recording state of a remote device. isRecording and elapsedSeconds are required. */
@JsonClass(generateAdapter = true)
data class RecordingStatus(
    @JvmField val isRecording: Boolean,
    @JvmField val elapsedSeconds: Int,
    @JvmField val isScheduled: Boolean? = false,
    @JvmField val scheduledStartTimeMs: Long? = null,
)

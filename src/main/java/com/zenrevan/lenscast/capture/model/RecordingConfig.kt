package com.zenrevan.lenscast.capture.model

import com.squareup.moshi.JsonClass
import unnamed.RecordingQuality
import unnamed.TriggerMode

/**
 * Configuration for recording
 */
@JsonClass(generateAdapter = true)
data class RecordingConfig(
    val durationSeconds: Long = 0,
    val repeatIntervalSeconds: Long = 0,
    val quality: RecordingQuality = RecordingQuality.HIGH,
    val includeAudio: Boolean = true,
    val startTimeMs: Long? = null,
    val trigger: TriggerMode = TriggerMode.MANUAL,
)

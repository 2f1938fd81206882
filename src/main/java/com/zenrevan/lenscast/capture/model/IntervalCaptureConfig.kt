package com.zenrevan.lenscast.capture.model

import com.squareup.moshi.JsonClass
import unnamed.FlashMode

/**
 * Configuration for interval capture
 */
@JsonClass(generateAdapter = true)
data class IntervalCaptureConfig(
    val intervalSeconds: Long = 5,
    val totalCaptures: Int = 100,
    val flashMode: FlashMode = FlashMode.OFF,
)

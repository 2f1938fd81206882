package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

/**
 * A partial JSON object decodes with the rest filled from defaults: exposure compensation 0, auto
 * focus and white balance, 1.0 zoom, 24 fps, 1080p.
 */
@JsonClass(generateAdapter = true)
data class CameraSettingsDto(
    val exposureCompensation: Int = 0,
    // Optional manual controls; null = auto.
    val iso: Int? = null,
    val exposureTime: Long? = null,
    val focusMode: String = "AUTO",
    val focusDistance: Float? = null,
    val whiteBalance: String = "AUTO",
    // Manual color temperature; null when not set.
    val colorTemperature: Int? = null,
    val zoomRatio: Double = 1.0,
    val frameRate: Int = 24,
    val resolution: String = "FHD_1080P",
    val stabilization: Boolean = true,
    val hdrMode: String = "OFF",
    val sceneMode: String? = null,
    val nightVisionMode: String = "OFF",
    // Output rotation in degrees.
    val outputRotation: Int = 0,
    // Whether the orientation is locked.
    val orientationLocked: Boolean = false
)

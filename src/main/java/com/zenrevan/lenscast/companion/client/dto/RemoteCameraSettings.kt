package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/** Camera settings of a remote device, as its web API reports them. Every property has a default. */
@JsonClass(generateAdapter = true)
data class RemoteCameraSettings(
    @JvmField val exposureCompensation: Int = 0,
    // Manual controls; null means auto.
    @JvmField val iso: Int? = null,
    @JvmField val exposureTime: Long? = null,
    @JvmField val focusMode: String = "AUTO",
    @JvmField val focusDistance: Double? = null,
    @JvmField val whiteBalance: String = "AUTO",
    @JvmField val colorTemperature: Int? = null,
    @JvmField val zoomRatio: Double = 1.0,
    @JvmField val frameRate: Int = 24,
    @JvmField val resolution: String = "FHD_1080P",
    @JvmField val stabilization: Boolean = true,
    @JvmField val hdrMode: String = "OFF",
    @JvmField val sceneMode: String? = null,
    @JvmField val nightVisionMode: String = "OFF",
    // Output rotation in degrees.
    @JvmField val outputRotation: Int = 0,
    @JvmField val orientationLocked: Boolean = false,
)

package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * Device status response.
 */
@JsonClass(generateAdapter = true)
data class DeviceStatus(
    val streaming: StreamingStatus,
    val thermal: String,
    val battery: BatteryStatus,
    val camera: String,
    val torchOn: Boolean,
    val sirenActive: Boolean,
    val cameraBlockedByLock: Boolean? = null,
    val zoomRatio: Double,
    val lensId: String? = null,
    val lensLabel: String? = null,
    val zoomRange: ControlRange? = null,
    val exposureCompensationRange: ControlRange? = null,
    val isoRange: ControlRange? = null,
    val adaptiveBitrate: AdaptiveBitrateStatus? = null,
    val connectionQuality: ConnectionQualityStatus? = null,
    val watchdog: WatchdogStatus? = null,
    val encodedVideoBitrate: Int? = null,
    val illuminanceLux: Int? = null,
    val lightSensorAvailable: Boolean? = null,
)

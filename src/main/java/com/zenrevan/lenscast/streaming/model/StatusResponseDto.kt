package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

/**
 * Only streaming, thermal, camera and battery are required. Everything else has a default
 * (zoomRatio 1.0, encodedVideoBitrate 0, flags false, the rest null), so a status lacking those
 * fields still builds.
 */
@JsonClass(generateAdapter = true)
data class StatusResponseDto(
    val streaming: StreamingStatusDto,
    val thermal: String,
    val camera: String,
    val battery: BatteryStatusDto,

    val torchOn: Boolean = false,
    val sirenActive: Boolean = false,
    val cameraBlockedByLock: Boolean = false,
    val zoomRatio: Double = 1.0,
    /** ID of the active lens, if any. */
    val lensId: String? = null,
    /** Label of the active lens, if any. */
    val lensLabel: String? = null,
    /** Supported zoom range, if reported. */
    val zoomRange: RangeDto? = null,
    /** Supported exposure-compensation range, if reported. */
    val exposureCompensationRange: RangeDto? = null,
    /** Supported ISO range, if reported. */
    val isoRange: RangeDto? = null,
    /** Adaptive bitrate telemetry, if available. */
    val adaptiveBitrate: AdaptiveBitrateStatusDto? = null,
    /** Connection quality telemetry, if available. */
    val connectionQuality: ConnectionQualityStatusDto? = null,
    val watchdog: WatchdogStatusDto? = null,
    val encodedVideoBitrate: Int = 0,
    val encodedStream: EncodedStreamStatusDto? = null,
    val whepStream: WhepStreamStatusDto? = null,
    val illuminanceLux: Int? = null,
    val lightSensorAvailable: Boolean = false,
)

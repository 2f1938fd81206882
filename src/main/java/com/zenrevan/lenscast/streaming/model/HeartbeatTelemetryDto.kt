package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

/** Heartbeat watchdog state in the system info: whether it is armed, missed beats, last recovery tier. */
@JsonClass(generateAdapter = true)
data class HeartbeatTelemetryDto(
    @JvmField val armed: Boolean,
    @JvmField val misses: Int,
    @JvmField val tier: String? = null,
)

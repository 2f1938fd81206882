/*
 * Moshi JSON snapshot of battery state, where the three extra readings default to null when
 * absent.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

/**
 * Temperature is in tenths of a degree, so 312 means 31.2 °C.
 */
@JsonClass(generateAdapter = true)
data class BatteryDetailDto(
    val level: Int,
    val isCharging: Boolean,
    val temperatureTenthsC: Int?,
    val voltageMillivolts: Int?,
    val health: String?,
    // Optional extra battery readings
    val batteryChargeCounterMah: Int? = null,
    val batteryCurrentMicroAmps: Int? = null,
    val batteryCycleCount: Int? = null
)

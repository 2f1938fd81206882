/*
 * Battery snapshot in which only level and charging state are required and every other reading may
 * be null.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * Units follow the field names, so a temperature of 312 tenths means 31.2 °C.
 */
@JsonClass(generateAdapter = true)
data class BatteryDetail(
    val level: Int,
    val isCharging: Boolean,
    val temperatureTenthsC: Int? = null,
    val voltageMillivolts: Int? = null,
    val health: String? = null,
    val batteryChargeCounterMah: Int? = null,
    val batteryCurrentMicroAmps: Int? = null,
    val batteryCycleCount: Int? = null,
)

/*
 * Gathers app version, device model, uptimes, battery, storage and power-management state into one
 * response, nesting separate objects for battery, storage, crash-relaunch and heartbeat data.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

/**
 * Fields with null defaults may be left out, but every field without a default must be given to
 * build the object.
 */
@JsonClass(generateAdapter = true)
data class SystemInfoResponseDto(
    val appVersion: String,
    val deviceModel: String,
    val deviceManufacturer: String,
    val androidVersion: String,
    val sdkInt: Int,
    val osUptimeMs: Long,
    val processUptimeMs: Long,
    val battery: BatteryDetailDto,
    val storage: StorageInfoDto,
    val torchStrengthMaxLevel: Int? = null,
    val canScheduleExactAlarms: Boolean? = null,
    val isIgnoringBatteryOptimizations: Boolean,
    val isDeviceInDozeMode: Boolean,
    val batteryOptimizationState: String,
    val crashRelaunch: CrashRelaunchTelemetryDto? = null,
    val heartbeat: HeartbeatTelemetryDto? = null,
)

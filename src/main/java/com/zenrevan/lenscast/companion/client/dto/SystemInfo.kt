/*
 * Carries one snapshot of app, device, OS, uptime, battery and storage details, decoded by a
 * Moshi-generated adapter; only the exact-alarm flag may be null.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemInfo(
    val appVersion: String,
    val deviceModel: String,
    val deviceManufacturer: String,
    val androidVersion: String,
    val sdkInt: Int,
    val osUptimeMs: Long,
    val processUptimeMs: Long,
    val battery: BatteryDetail,
    val storage: StorageInfo,
    // Optional: may be absent from the server response
    val canScheduleExactAlarms: Boolean? = null,
)

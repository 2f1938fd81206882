/*
 * Holds a watchdog's enabled flag, status text, failure and recovery counters and last recovery
 * time; only the failure reason may be null.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WatchdogStatus(
    val enabled: Boolean,
    val status: String,
    val consecutiveFailures: Int,
    val totalRecoveries: Int,
    val lastRecoveryTimestamp: Long,
    val lastFailureReason: String? = null,
)

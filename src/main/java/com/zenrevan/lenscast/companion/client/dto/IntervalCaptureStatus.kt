/*
 * Moshi-parsed interval capture progress; absent fields decode as not running with zero captures.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IntervalCaptureStatus(
    val isRunning: Boolean = false,
    val completedCaptures: Int = 0,
)

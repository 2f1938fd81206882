package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * Start interval-capture configuration.
 */
@JsonClass(generateAdapter = true)
data class IntervalCaptureStartRequest(
    val intervalSeconds: Int,
    val totalCaptures: Int? = null,
    val flashMode: String? = null,
)

/*
 * Restart result: success defaults to true, while mode, reason, step and hint are optional
 * strings.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SystemRestartResponse(
    val success: Boolean = true,
    val mode: String? = null,
    val reason: String? = null,
    val step: String? = null,
    val hint: String? = null,
)

/*
 * Moshi-parsed recording session spanning startMs to endMs; mediaId may be absent and decodes as
 * null.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordingSession(
    val id: String,
    val startMs: Long,
    val endMs: Long,
    val trigger: String,
    val mediaId: String? = null,
)

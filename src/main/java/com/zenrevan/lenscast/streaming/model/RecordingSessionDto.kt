package com.zenrevan.lenscast.streaming.model

import unnamed.oa3

/**
 * Every field but mediaId must be supplied; mediaId defaults to null.
 */
@oa3(generateAdapter = true)
data class RecordingSessionDto(
    val id: String,
    val startMs: Long,
    val endMs: Long,
    val trigger: String,
    val mediaId: String? = null,
)

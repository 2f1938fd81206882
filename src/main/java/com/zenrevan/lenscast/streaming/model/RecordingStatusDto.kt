/*
 * Snapshot of recording state; the schedule fields default to false and null when the JSON leaves
 * them out.
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.oa3

@oa3(generateAdapter = true)
data class RecordingStatusDto(
    val isRecording: Boolean,
    val elapsedSeconds: Int,
    val isScheduled: Boolean = false,
    val scheduledStartTimeMs: Long? = null,
)

/*
 * Moshi JSON reply to a batch delete; deleted is required, while success defaults to true.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BatchDeleteResponse(
    val success: Boolean = true,
    val deleted: List<String>
)

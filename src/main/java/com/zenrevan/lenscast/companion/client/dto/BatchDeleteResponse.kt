/*
 * Outcome of a batch delete, with the deleted entries as strings.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * A missing success flag reads as true.
 */
@JsonClass(generateAdapter = true)
data class BatchDeleteResponse(
    val success: Boolean = true,
    val deleted: List<String> = emptyList(),
)

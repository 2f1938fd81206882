/*
 * Result of a stream action; missing fields read as success, an inactive stream, and no URL or
 * error.
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.oa3

@oa3(generateAdapter = true)
data class StreamActionResponse(
    val success: Boolean = true,
    val isActive: Boolean = false,
    val url: String? = null,
    val error: String? = null,
)

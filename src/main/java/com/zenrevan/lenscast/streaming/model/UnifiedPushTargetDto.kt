/*
 * JSON shape of one push target; endpoint, instance and createdAtMs are required, while label and
 * distributor may be omitted.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnifiedPushTargetDto(
    val endpoint: String,
    val instance: String,
    val label: String? = null,
    val distributor: String? = null,
    val createdAtMs: Long,
)

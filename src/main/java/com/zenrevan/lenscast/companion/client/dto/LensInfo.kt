/*
 * Moshi-parsed camera lens entry; only kind and zoomRatio may be absent, decoding as null.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LensInfo(
    val index: Int,
    val id: String,
    val label: String,
    val kind: String? = null,
    val focalLength: Double,
    val zoomRatio: Double? = null,
    val isFront: Boolean,
    val selected: Boolean,
)

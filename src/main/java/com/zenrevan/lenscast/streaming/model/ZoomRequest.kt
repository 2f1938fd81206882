/*
 * Zoom request body with two optional ratio fields, zoomRatio and ratio, either of which may be
 * null.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoomRequest(
    val zoomRatio: Double? = null,
    val ratio: Double? = null
)

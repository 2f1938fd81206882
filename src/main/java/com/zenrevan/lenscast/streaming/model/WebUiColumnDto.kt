/*
 * Web UI column settings; every field has a default, so an empty JSON object decodes.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebUiColumnDto(
    val widthPx: Int = 320,
    val widthPreset: String = "default",
    val collapsed: Boolean = false
)

/*
 * Named saved layout; when sections is missing it gets the same five builtin placements as a fresh
 * WebUiLayoutDto.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebUiLayoutPresetDto(
    val id: String = "",
    val name: String = "",
    val column: WebUiColumnDto = WebUiColumnDto(),
    val sections: List<WebUiSectionPlacementDto> = WebUiLayoutDto.defaultSections()
)

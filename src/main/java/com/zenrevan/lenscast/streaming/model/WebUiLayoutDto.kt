/*
 * Web UI layout stored as JSON, holding a column, an ordered list of section placements and saved
 * presets. Every field has a default, so a layout without sections falls back to one builtin
 * placement per default section id.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebUiLayoutDto(
    val schemaVersion: Int = 1,
    val updatedAtMs: Long = 0,
    val activePresetId: String = "default",
    val column: WebUiColumnDto = WebUiColumnDto(),
    val sections: List<WebUiSectionPlacementDto> = defaultSections(),
    val presets: List<WebUiLayoutPresetDto> = emptyList()
) {
    companion object {
        /**
         * This order sets the default section order, and each id is used as both the placement id
         * and the sectionId.
         */
        val defaultSectionIds = listOf(
            "channels",
            "storage",
            "clients",
            "masking-quick",
            "system-info"
        )

        /** Built-in section placements for the default section ids. */
        fun defaultSections(): List<WebUiSectionPlacementDto> =
            defaultSectionIds.map { sectionId ->
                WebUiSectionPlacementDto(id = sectionId, kind = "builtin", sectionId = sectionId)
            }
    }
}

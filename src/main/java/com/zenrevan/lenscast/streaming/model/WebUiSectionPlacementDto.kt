/*
 * One section slot in a layout or preset; omitted fields give a visible, expanded builtin
 * placement with empty hiddenItems and items and no custom title.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WebUiSectionPlacementDto(
    val id: String = "",
    val kind: String = "builtin",
    val sectionId: String = "",
    val visible: Boolean = true,
    val collapsed: Boolean = false,
    val hiddenItems: List<String> = emptyList(),
    val customTitle: String? = null,
    val items: List<String> = emptyList()
)

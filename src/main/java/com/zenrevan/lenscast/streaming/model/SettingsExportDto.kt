package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass as oa3

/**
 * Every field has a default, so an empty object gives schema 1, app "lenscast", no settings.
 */
@oa3(generateAdapter = true)
data class SettingsExportDto(
    val schemaVersion: Int = 1,
    val exportedAtMs: Long = 0L,
    val app: String = "lenscast",
    val settings: SettingsResponseDto? = null,
)

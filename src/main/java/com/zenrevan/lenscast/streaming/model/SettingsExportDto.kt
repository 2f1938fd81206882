/*
 * Envelope for exported settings, tagged with a schema version, export time and app name; settings
 * stays null when absent.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsExportDto(
    val schemaVersion: Int = 1,
    val exportedAtMs: Long = 0L,
    val app: String = "lenscast",
    val settings: SettingsResponseDto? = null,
)

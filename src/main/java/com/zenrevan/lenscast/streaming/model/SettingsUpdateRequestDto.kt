package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass as oa3

/**
 * Both sections default to null, so a request may carry either one alone.
 */
@oa3(generateAdapter = true)
data class SettingsUpdateRequestDto(
    val camera: CameraSettingsDto? = null,
    val streaming: StreamingSettingsDto? = null,
)

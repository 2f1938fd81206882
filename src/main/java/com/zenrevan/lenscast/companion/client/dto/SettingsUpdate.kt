/*
 * Carries camera and streaming settings in one JSON body, and either section may be null.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsUpdate(
    val camera: RemoteCameraSettings? = null,
    val streaming: StreamingSettings? = null
)

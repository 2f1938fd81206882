/*
 * JSON record of one RTSP client connection.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * The first four properties have no default, so the generated adapter rejects JSON that lacks any
 * of them.
 */
@JsonClass(generateAdapter = true)
data class RtspClient(
    val id: String,
    val remoteAddress: String,
    val connectedAtMs: Long,
    val transport: String,
    val media: List<String> = emptyList(),
    val playing: Boolean = false,
    val framesSent: Long = 0
)

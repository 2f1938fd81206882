/*
 * Describes one connected RTSP client: its address, connect time, transport, media list, play
 * state and count of frames sent.
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.oa3

@oa3(generateAdapter = true)
data class RtspClientDto(
    val id: String,
    val remoteAddress: String,
    val connectedAtMs: Long,
    val transport: String,
    val media: List<String> = emptyList(),
    val playing: Boolean = false,
    val framesSent: Long = 0,
)

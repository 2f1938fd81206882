/*
 * Holds the HTTP and RTSP client lists and counts; maxHttp defaults to 8 and rtspClients to an
 * empty list when not given.
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class StreamClientsResponseDto(
    val httpClients: List<String>,
    val httpCount: Int,
    val rtspCount: Int,
    val maxHttp: Int = 8,
    val rtspClients: List<RtspClientDto> = emptyList(),
)

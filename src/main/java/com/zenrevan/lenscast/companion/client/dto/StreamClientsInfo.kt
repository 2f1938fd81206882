/*
 * Snapshot of HTTP and RTSP stream clients, their counts and the HTTP limit. Only rtspClients may
 * be absent.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StreamClientsInfo(
    val httpClients: List<String>,
    val httpCount: Int,
    val rtspCount: Int,
    val maxHttp: Int,
    val rtspClients: List<RtspClient> = emptyList()
)

/*
 * Reports streaming state for web, RTSP, RTMP, WHIP and SRT output, plus audio and the WHEP client
 * count. RTMP, WHIP and SRT each pair enabled and active flags with a status string that defaults
 * to "idle" and an optional error, while srtRttMs stays null unless set.
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class StreamingStatusDto(
    val isActive: Boolean,
    val url: String,
    val webStreamingEnabled: Boolean = true,
    val webStreamingActive: Boolean = false,
    val clientCount: Int,
    val audioEnabled: Boolean,
    val audioUrl: String,
    val rtspEnabled: Boolean = false,
    val rtspStreamingActive: Boolean = false,
    val rtspUrl: String = "",
    val rtmpEnabled: Boolean = false,
    val rtmpActive: Boolean = false,
    val rtmpStatus: String = "idle",
    val rtmpError: String? = null,
    val whipEnabled: Boolean = false,
    val whipActive: Boolean = false,
    val whipStatus: String = "idle",
    val whipError: String? = null,
    val srtEnabled: Boolean = false,
    val srtActive: Boolean = false,
    val srtStatus: String = "idle",
    val srtError: String? = null,
    val srtRttMs: Int? = null,
    val whepClients: Int = 0,
)

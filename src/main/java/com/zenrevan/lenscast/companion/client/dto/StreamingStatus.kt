/*
 * Status of the streaming outputs as JSON: HTTP video, audio, web and RTSP, plus optional RTMP,
 * WHIP, SRT and WHEP details.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * The properties up to rtspUrl are required. The nullable RTMP, WHIP, SRT and WHEP properties
 * decode to null when absent.
 */
@JsonClass(generateAdapter = true)
data class StreamingStatus(
    val isActive: Boolean,
    val url: String,
    val webStreamingEnabled: Boolean,
    val webStreamingActive: Boolean,
    val clientCount: Int,
    val audioEnabled: Boolean,
    val audioUrl: String,
    val rtspEnabled: Boolean,
    val rtspStreamingActive: Boolean,
    val rtspUrl: String,
    val rtmpEnabled: Boolean? = null,
    val rtmpActive: Boolean? = null,
    val rtmpStatus: String? = null,
    val rtmpError: String? = null,
    val whipEnabled: Boolean? = null,
    val whipActive: Boolean? = null,
    val whipStatus: String? = null,
    val whipError: String? = null,
    val srtEnabled: Boolean? = null,
    val srtActive: Boolean? = null,
    val srtStatus: String? = null,
    val srtError: String? = null,
    val srtRttMs: Int? = null,
    val whepClients: Int? = null
)

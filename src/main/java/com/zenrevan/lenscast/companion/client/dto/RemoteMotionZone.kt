/*
 * JSON form of one motion zone: an id, a label, an on flag and a rectangle, each defaulted when
 * absent.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoteMotionZone(
    val id: String = "",
    val label: String = "",
    val enabled: Boolean = false,
    val x: Double = 0.0,
    val y: Double = 0.0,
    val width: Double = 0.0,
    val height: Double = 0.0
)

/*
 * JSON form of one masking zone: a rectangle, a type, and pixelate and blur amounts.
 */
package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so Moshi can decode objects that lack any field, and type then
 * becomes BLACKOUT.
 */
@JsonClass(generateAdapter = true)
data class RemoteMaskingZone(
    val id: String = "",
    val label: String = "",
    val enabled: Boolean = false,
    val type: String = "BLACKOUT",
    val x: Double = 0.0,
    val y: Double = 0.0,
    val width: Double = 0.0,
    val height: Double = 0.0,
    val pixelateSize: Int = 0,
    val blurRadius: Double = 0.0
)

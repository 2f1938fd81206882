/*
 * Carries one motion zone's enabled flag and rectangle through Moshi JSON.
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.MotionZone
import com.squareup.moshi.JsonClass

/**
 * Missing JSON fields fall back to an empty id and label or to MotionZone.DEFAULT, with its
 * geometry widened to Double.
 */
@JsonClass(generateAdapter = true)
data class MotionZoneDto(
    val id: String = "",
    val label: String = "",
    val enabled: Boolean = MotionZone.DEFAULT.enabled,
    val x: Double = MotionZone.DEFAULT.x.toDouble(),
    val y: Double = MotionZone.DEFAULT.y.toDouble(),
    val width: Double = MotionZone.DEFAULT.width.toDouble(),
    val height: Double = MotionZone.DEFAULT.height.toDouble(),
)

/*
 * Carries automation limits: counts of rules, actions and conditions, cooldown bounds in seconds
 * and missed-window bounds in minutes, each with a preset list.
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.DefaultMap
import com.squareup.moshi.JsonClass

/**
 * A field absent from the JSON decodes as 0, or as DefaultMap.EMPTY for the preset lists.
 */
@JsonClass(generateAdapter = true)
public data class AutomationLimitsDto(
    public final val maxRules: Int = 0,
    public final val maxActionsPerRule: Int = 0,
    public final val maxConditionsPerRule: Int = 0,
    public final val cooldownMinSeconds: Int = 0,
    public final val cooldownMaxSeconds: Int = 0,
    public final val cooldownDefaultSeconds: Int = 0,
    public final val cooldownPresetSeconds: List<Int> = DefaultMap.EMPTY,
    public final val missedWindowMinMinutes: Int = 0,
    public final val missedWindowMaxMinutes: Int = 0,
    public final val missedWindowDefaultMinutes: Int = 0,
    public final val missedWindowPresetMinutes: List<Int> = DefaultMap.EMPTY
)

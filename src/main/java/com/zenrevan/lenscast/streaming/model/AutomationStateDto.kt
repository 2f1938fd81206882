package com.zenrevan.lenscast.streaming.model

import com.zenrevan.lenscast.automation.schedule.AutomationRule
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so a JSON object missing any key still decodes, with the absent
 * rules, catalogs and limits left empty or default.
 */
@JsonClass(generateAdapter = true)
data class AutomationStateDto(
    val enabled: Boolean = false,
    val rules: List<AutomationRule> = emptyList(),
    /** Actions the user may bind to rules. */
    val catalog: List<AutomationCatalogActionDto> = emptyList(),
    /** Triggers the user may bind to rules. */
    val triggers: List<AutomationCatalogTriggerDto> = emptyList(),
    /** Conditions the user may add to rules. */
    val conditions: List<AutomationCatalogConditionDto> = emptyList(),
    val limits: AutomationLimitsDto = AutomationLimitsDto(),
    /** The rule currently armed for Test Now, or null. */
    val testArmedRuleId: String? = null
)

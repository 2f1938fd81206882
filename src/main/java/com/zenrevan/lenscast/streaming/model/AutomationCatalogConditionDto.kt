/*
 * Describes one catalog condition by id, parameters, group and icon, each defaulted so the
 * generated Moshi adapter can fill keys the JSON omits.
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.DefaultMap
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AutomationCatalogConditionDto(
    public val id: String = "",
    public val params: List<AutomationCatalogParamDto> = DefaultMap.EMPTY,
    public final val group: String = "",
    public final val icon: String = ""
)

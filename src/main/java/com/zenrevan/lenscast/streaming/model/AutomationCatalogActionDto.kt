/*
 * Describes one catalog action by id, parameter list, group and icon, with catchUp defaulting to
 * "STATEFUL" and interruptsStream to false when the JSON omits them.
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.DefaultMap
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AutomationCatalogActionDto(
    public val id: String = "",
    public val params: List<AutomationCatalogParamDto> = DefaultMap.EMPTY,
    public final val catchUp: String = "STATEFUL",
    public final val interruptsStream: Boolean = false,
    public final val group: String = "",
    public final val icon: String = ""
)

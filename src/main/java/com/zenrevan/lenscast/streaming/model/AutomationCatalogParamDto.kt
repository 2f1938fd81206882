/*
 * Describes one parameter of a catalog entry, where kind defaults to "BOOL", the bounds and value
 * list stay null unless given, and optional and autoAtZero default to false.
 */
package com.zenrevan.lenscast.streaming.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AutomationCatalogParamDto(
    public val name: String = "",
    public val kind: String = "BOOL",
    public final val min: Double? = null,
    public final val max: Double? = null,
    public final val optional: Boolean = false,
    public final val defaultValue: String = "",
    public final val autoAtZero: Boolean = false,
    public final val values: List<String>? = null
)

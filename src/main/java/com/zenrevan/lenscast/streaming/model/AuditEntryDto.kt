/*
 * Records one audit action with its timestamp, where a missing detail reads empty and a missing
 * outcome reads "ok".
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
public data class AuditEntryDto(
    public val timestampMs: Long,
    public val action: String,
    public val detail: String = "",
    public val outcome: String = "ok"
)

package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/** Reply of a remote device to an automation test request. */
@JsonClass(generateAdapter = true)
data class RemoteAutomationTestResponse(
    @JvmField val success: Boolean = true,
    /** The id of the armed rule, if any. */
    @JvmField val armedRuleId: String? = null,
    @JvmField val error: String? = null,
)

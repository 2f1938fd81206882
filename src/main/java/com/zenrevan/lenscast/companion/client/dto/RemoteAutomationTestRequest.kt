package com.zenrevan.lenscast.companion.client.dto

import com.squareup.moshi.JsonClass

/** Asks a remote device to arm an automation rule for a test run. */
@JsonClass(generateAdapter = true)
data class RemoteAutomationTestRequest(
    @JvmField val ruleId: String = "",
)

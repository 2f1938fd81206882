/*
 * Request body for the torch, where enabled is nullable and defaults to null.
 */
package com.zenrevan.lenscast.streaming.model

import unnamed.JsonClass

@JsonClass(generateAdapter = true)
data class TorchRequest(
    val enabled: Boolean? = null,
)

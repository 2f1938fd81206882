package com.zenrevan.lenscast.companion.model

/**
 * A LensCast device found on the local network by NSD: its advertised name (without the
 * "._http._tcp" suffix), the resolved address and port, and its TXT attributes.
 */
data class DiscoveredService(
    @JvmField val name: String,
    @JvmField val host: String,
    @JvmField val port: Int,
    @JvmField val attributes: Map<String, String>,
)

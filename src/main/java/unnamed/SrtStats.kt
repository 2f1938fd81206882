/*
 * An immutable value type: every field defaults to zero, and equality compares all five fields.
 */
package unnamed

/** Counters of an SRT push: packets sent and lost, the peer's bandwidth estimate, smoothed RTT, negotiated latency. */
data class SrtStats(
    @JvmField val packetsSent: Long = 0L,
    @JvmField val packetsLost: Long = 0L,
    @JvmField val bandwidthKbps: Long = 0L,
    @JvmField val rttMs: Double = 0.0,
    @JvmField val latencyMs: Int = 0,
) {
    /**
     * Example: mask 9 (bits 0 and 3) keeps packetsSent and rttMs from stats and takes the other
     * three fields from the arguments. Mask 0 uses only the arguments, and mask 31 copies stats
     * whole.
     */
    companion object {
        /** copy for Java callers: each bit of mask keeps that field of stats (bit 0 packetsSent ... bit 4 latencyMs). */
        @JvmStatic
        fun `copy$default`(stats: SrtStats, packetsSent: Long, packetsLost: Long, bandwidthKbps: Long, rttMs: Double, latencyMs: Int, mask: Int) =
            SrtStats(
                if (mask and 1 != 0) stats.packetsSent else packetsSent,
                if (mask and 2 != 0) stats.packetsLost else packetsLost,
                if (mask and 4 != 0) stats.bandwidthKbps else bandwidthKbps,
                if (mask and 8 != 0) stats.rttMs else rttMs,
                if (mask and 16 != 0) stats.latencyMs else latencyMs,
            )
    }
}

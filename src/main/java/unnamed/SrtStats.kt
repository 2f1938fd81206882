package unnamed

/** Counters of an SRT push: packets sent and lost, the peer's bandwidth estimate, smoothed RTT, negotiated latency. */
data class SrtStats(
    @JvmField val packetsSent: Long = 0L,
    @JvmField val packetsLost: Long = 0L,
    @JvmField val bandwidthKbps: Long = 0L,
    @JvmField val rttMs: Double = 0.0,
    @JvmField val latencyMs: Int = 0,
)

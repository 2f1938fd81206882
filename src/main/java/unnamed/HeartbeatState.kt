package unnamed

/** What the heartbeat last did: whether it is armed, the misses counted, and the last verdict. */
data class HeartbeatState(
    val armed: Boolean,
    val missCount: Int,
    val lastAction: RecoveryAction?,
    val lastTier: EscalationTier?,
)

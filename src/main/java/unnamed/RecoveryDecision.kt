package unnamed

/** One heartbeat verdict: the action and, for ESCALATE, the tier. */
data class RecoveryDecision(val action: RecoveryAction, val tier: EscalationTier?)

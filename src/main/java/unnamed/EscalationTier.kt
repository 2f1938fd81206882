package unnamed

/** The recovery ladder, one tier per consecutive miss, in order. */
enum class EscalationTier {
    /** Session recovery at RecoveryLevel.SOFT. */
    SOFT,
    /** Session recovery at RecoveryLevel.MEDIUM. */
    MEDIUM,
    /** In-process soft restart. */
    RESTART,
    /** Full relaunch of the app. */
    RELAUNCH,
}

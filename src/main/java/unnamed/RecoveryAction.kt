/*
 * The three verdict actions; only ESCALATE carries a tier in RecoveryDecision.
 */
package unnamed

/** What a heartbeat verdict does: clear the misses, do nothing, or escalate recovery. */
enum class RecoveryAction {
    RESET,
    STAND_DOWN,
    ESCALATE,
}

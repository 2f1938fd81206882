/*
 * The three answers StatsTracker.decide gives, one per call.
 */
package unnamed;

/** What a WHEP viewer's stats poll does now: wait, ask, or ask again after an unanswered request. */
public enum StatsDecision {
    WAIT,
    ISSUE,
    REISSUE
}

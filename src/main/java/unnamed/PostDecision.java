/*
 * Five outcomes: POST, or one of four SKIP_ reasons.
 */
package unnamed;

public enum PostDecision {
    POST,
    SKIP_UNLOCKED,
    SKIP_NO_POST_NOTIFICATIONS,
    SKIP_NO_FULL_SCREEN_INTENT,
    SKIP_THROTTLED
}

/*
 * Seven verdicts: five SUPPRESS_ reasons for posting nothing and two POST_ ways of posting the
 * prompt.
 */
package unnamed;

/** FsiResumeController's verdict: why no resume prompt is posted, or how it is posted. */
public enum ResumeDecision {
    SUPPRESS_OFF,
    SUPPRESS_NOT_LIVE,
    SUPPRESS_USER_STOPPED,
    SUPPRESS_CAMERA_HELD,
    SUPPRESS_PROMPTED,
    POST_FULL_SCREEN,
    POST_TAP_FALLBACK
}

/*
 * Returned for each setting change; LIVE means no restart is needed.
 */
package unnamed;

/** Whether a changed RTSP setting applies to the running server or needs a server restart. */
public enum ChangeEffect {
    LIVE,
    NEEDS_RESTART
}

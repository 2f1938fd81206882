/*
 * A single public flag, false until some caller sets it.
 */
package unnamed;

/** Tracks whether its lifecycle owner is started (between ON_START and ON_STOP). */
public class VisibilityTracker {
    public boolean started;
}

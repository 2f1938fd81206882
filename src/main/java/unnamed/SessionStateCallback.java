/*
 * Callback base for Session2 lifecycle events: subclasses must implement configured,
 * configure-failed, active and idle, while created, closed, ready and surface updates default to
 * doing nothing.
 */
package unnamed;

import android.view.Surface;

public abstract class SessionStateCallback {
    public void onCreated(Session2 session) {
    }

    public void onClosed(Session2 session) {
    }

    public void onReady(Session2 session) {
    }

    public void onSurfaceUpdated(Session2 session, Surface surface) {
    }

    public abstract void onConfigured(Session2 session);

    public abstract void onConfigureFailed(Session2 session);

    public abstract void onActive(Session2 session);

    public abstract void onIdle(Session2 session);
}

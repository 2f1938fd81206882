/*
 * Holds one session's state: a listener, a new buffer, a 15-second interval, default status,
 * running and closed flags, and a connection that starts unset.
 */
package unnamed;

import android.content.Context;

public final class ClipboardSession {

    public final Context context;

    public final SessionListener listener;

    public final SessionBuffer buffer;

    public long intervalMs;

    public boolean running;

    public boolean closed;

    public SessionConnection connection;

    public SessionStatus status;

    public ClipboardSession(Context context, SessionListener listener) {
        // Keeps the application context rather than the caller's, so the session does not hold
        // that context alive.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.intervalMs = 15000L;
        this.buffer = new SessionBuffer();
        this.status = SessionStatus.DEFAULT;
    }
}

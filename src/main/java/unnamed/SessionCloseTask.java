/*
 * Closes a camera capture session in two steps keyed by a type byte. Any type other than 0 records
 * the session as closing, closes the platform session and then posts a type-0 task to the
 * session's executor, which calls notifyClosed.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import java.util.LinkedHashSet;

public final class SessionCloseTask implements Runnable
{
    public final byte type;
    public final Session2 session;
    
    public SessionCloseTask(final Session2 session, final byte type) {
        this.type = type;
        this.session = session;
    }
    
    @Override
    public final void run() {
        switch (this.type) {
            default: {
                this.session.debugLog("Session call super.close()");
                BigEndianWriter.checkNotNull(this.session.sessionHolder, "Need to call openCaptureSession before using this API.");
                final CaptureNode repository = this.session.repository;
                // The session joins closingSessions under the repository lock before the platform
                // close.
                synchronized (repository.lock) {
                    ((LinkedHashSet)repository.closingSessions).add(this.session);
                }
                ((CameraCaptureSession)((Factory)this.session.sessionHolder.compat).session).close();
                // The closed notification runs later on the session's executor, not inside this
                // call.
                this.session.executor.execute(new SessionCloseTask(this.session, (byte)0));
                return;
            }
            case 0: {
                this.session.notifyClosed(this.session);
                return;
            }
        }
    }
}

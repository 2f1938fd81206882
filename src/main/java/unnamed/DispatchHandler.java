/*
 * Runs a follow-up when a dispatch result arrives, and kind selects the target: a session owner
 * whose camera session gets a task queued, or a reference-counted guard whose count is dropped
 * before its callback is told the result.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class DispatchHandler implements Dispatcher {
    public final byte kind;
    public final Object target;

    public DispatchHandler(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void dispatch(DispatchResult dispatchResult) {
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                // The session is held only weakly; if it has already been collected the result is
                // dropped and nothing is queued.
                CameraSession cameraSession = (CameraSession) ((WeakReference) ((SessionOwner) obj).sessionRef).get();
                if (cameraSession != null) {
                    cameraSession.executor.execute(new TaskRunner(cameraSession, (byte) 12));
                }
                return;
            default:
                CloseableGuard closeableGuard = (CloseableGuard) obj;
                ResultCallback callback;
                // Under the lock the count is decremented, and the guard closes once it is marked
                // closed and the count reaches zero; for example closed with a count of 1 drops to
                // 0 and closes.
                synchronized (closeableGuard.lock) {
                    int i = closeableGuard.refCount - 1;
                    closeableGuard.refCount = i;
                    if (closeableGuard.closed && i == 0) {
                        closeableGuard.close();
                    }
                    callback = (ResultCallback) closeableGuard.callback;
                }
                // The callback is read inside the lock but invoked after releasing it, and it runs
                // even when the guard has just closed.
                if (callback != null) {
                    callback.onResult(dispatchResult);
                }
                return;
        }
    }
}

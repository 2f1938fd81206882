/*
 * Holds one lost-buffer report so it can run later as a Runnable: the constructor captures the
 * holder, session, request, surface and token, and run passes them to the holder's callback, with
 * token as the frame number.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

// The lost-capture-buffer callback (variant 0) moved unchanged out of DeferredCallbackTask, until
// CaptureCallbackHolder is built; not in the build.
public final class DeferredCallbackTask2 implements Runnable {
    public final long token;
    public final Object owner;
    public final Object firstArg;
    /**
     * Typed as Parcelable, which CaptureRequest implements, and cast back in run.
     */
    public final android.os.Parcelable secondArg;
    public final Object thirdArg;
    public final byte variant;

    public DeferredCallbackTask2(CaptureCallbackHolder holder, CameraCaptureSession session, CaptureRequest request, Surface surface, long token) {
        // The only constructor always sets variant 0, so run always takes its first branch.
        this.variant = 0;
        this.owner = holder;
        this.firstArg = session;
        this.secondArg = request;
        this.thirdArg = surface;
        this.token = token;
    }

    @Override
    public final void run() {
        switch (this.variant) {
            case 0: {
                CaptureCallbackHolder holder = (CaptureCallbackHolder) this.owner;
                CameraCaptureSession session = (CameraCaptureSession) this.firstArg;
                CaptureRequest request = (CaptureRequest) this.secondArg;
                Surface surface = (Surface) this.thirdArg;
                long token = this.token;
                // The callback runs on whichever thread calls run.
                holder.callback.onCaptureBufferLost(session, request, surface, token);
                return;
            }
            default:
        }
    }
}

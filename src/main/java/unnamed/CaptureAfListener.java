/*
 * Checks each capture result to decide when autofocus has settled. At that point it cancels and
 * clears the camera's pending future and completes its pending callback. When AF regions exist and
 * the AF state is used, a lock is recorded only on a move from state 3 to 4 or 5. When regions
 * exist but the AF state is not usable, any result locks at once. The listener reports a match
 * only once it is locked and past startTimeNanos.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import java.util.concurrent.Future;

public final class CaptureAfListener implements CaptureResultMatcher {

    public final CameraAfState camera;

    public final boolean useAfState;

    public final long startTimeNanos;

    public CaptureAfListener(CameraAfState camera, boolean useAfState, long startTimeNanos) {
        this.camera = camera;
        this.useAfState = useAfState;
        this.startTimeNanos = startTimeNanos;
    }

    @Override
    public final boolean matches(TotalCaptureResult totalCaptureResult) {
        CameraAfState camera = this.camera;
        Integer afState = totalCaptureResult.get(CaptureResult.CONTROL_AF_STATE);
        if (camera.afRegions.length > 0) {
            if (this.useAfState && afState != null) {
                if (camera.lastAfState.intValue() == 3) {
                    if (afState.intValue() == 4) {
                        camera.afLocked = true;
                    } else if (afState.intValue() == 5) {
                        camera.afLocked = true;
                    }
                }
            } else {
                camera.afLocked = true;
            }
        }
        if (camera.afLocked && CaptureTiming.hasElapsed(totalCaptureResult, this.startTimeNanos)) {
            Future future = camera.pendingFuture;
            if (future != null) {
                future.cancel(true);
                camera.pendingFuture = null;
            }
            ResultCallback callback = camera.pendingCallback;
            if (callback != null) {
                callback.complete(new ParserFlags((byte) 29));
                camera.pendingCallback = null;
            }
            return true;
        }
        // Keeps the latest non-null state so the next result can detect the move out of state 3.
        if (!camera.lastAfState.equals(afState) && afState != null) {
            camera.lastAfState = afState;
        }
        return false;
    }
}

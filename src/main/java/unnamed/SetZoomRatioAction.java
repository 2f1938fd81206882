/*
 * Sets the bound camera's zoom to a requested ratio, clamped to the range the camera reports, and
 * returns whether that worked as a boolean. invoke builds a fresh copy bound to the given
 * continuation and runs it at once. The copy carries the same service and ratio and ignores the
 * value argument.
 */
package unnamed;

import android.util.Log;

import androidx.camera.lifecycle.LifecycleCamera;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SetZoomRatioAction extends AbstractSuspendLambda implements SuspendFunction2 {
    public final LensWebHandler service;
    public final float zoomRatio;

    public SetZoomRatioAction(LensWebHandler service, float zoomRatio, Continuation continuation) {
        super(2, continuation);
        this.service = service;
        this.zoomRatio = zoomRatio;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SetZoomRatioAction(service, zoomRatio, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SetZoomRatioAction) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any camera access.
        ResultKt.throwOnFailure(result);
        CameraService cameraService = (CameraService) this.service.cameraProvider;
        float zoomRatio = this.zoomRatio;
        LifecycleCamera bound = cameraService.camera;
        boolean ok = false;
        // With no bound camera, the action returns false without trying.
        if (bound != null) {
            try {
                CameraControlHandle control = bound.getCameraControl();
                Object infoObj = bound.getCameraInfo();
                BoundCameraInfo cameraInfo = (BoundCameraInfo) infoObj;
                ZoomRatioState zoomState = cameraInfo.zoomSource.getZoomState().getValue();
                // Until a zoom state exists, 10 is used as the upper bound. For example, a request
                // of 15 against a max of 8 becomes 8, and a request of 0.5 becomes 1.
                float maxRatio = zoomState != null ? zoomState.getMaxZoomRatio() : 10.0F;
                float finalRatio = MathUtils.clamp(zoomRatio, 1.0F, maxRatio);
                ZoomableControl control2 = (ZoomableControl) control;
                control2.setZoomRatio(finalRatio);
                ok = true;
            } catch (Exception e) {
                Log.w("CameraService", "setZoomRatio failed", e);
            }
        }
        return ok;
    }
}

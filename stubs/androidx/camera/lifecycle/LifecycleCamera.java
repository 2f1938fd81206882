package androidx.camera.lifecycle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import standin.TestPatternCamera;
import unnamed.BoundCameraInfo;
import unnamed.CameraControlHandle;
import unnamed.ZoomRatioState;
import unnamed.ZoomableControl;

/**
 * STAND-IN for CameraX's LifecycleCamera (CameraX is not served here): the camera the app has bound,
 * whose control and info hand on to the open test-pattern device.
 */
public final class LifecycleCamera {
    public final TestPatternCamera device;

    public LifecycleCamera(TestPatternCamera device) {
        this.device = device;
    }

    public CameraControlHandle getCameraControl() {
        return (ZoomableControl) device::setZoomRatio;
    }

    public Object getCameraInfo() {
        return new BoundCameraInfo() {
            @Override
            public LiveData<ZoomRatioState> getZoomState() {
                // Each call wraps the ratio read at that moment in a new LiveData that never
                // changes, unlike CameraX, whose zoom state follows later zoom changes.
                float ratio = device.zoomRatio;
                return new MutableLiveData<>(new ZoomRatioState() {
                    @Override
                    public float getZoomRatio() {
                        return ratio;
                    }

                    @Override
                    public float getMaxZoomRatio() {
                        return device.maxZoomRatio;
                    }
                });
            }
        };
    }
}

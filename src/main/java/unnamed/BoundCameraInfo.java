/*
 * zoomSource always points at the instance itself, so zoom state is read through its own
 * getZoomState.
 */
package unnamed;

import androidx.lifecycle.LiveData;

/** What the bound camera tells about itself (CameraX's CameraInfo); zoomSource gives its zoom state. */
public abstract class BoundCameraInfo {
    public final BoundCameraInfo zoomSource = this;

    public abstract LiveData<ZoomRatioState> getZoomState();
}

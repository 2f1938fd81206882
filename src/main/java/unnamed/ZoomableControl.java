/*
 * Adds a single zoom setter on top of the camera control handle.
 */
package unnamed;

/** A camera control that zooms: the ratio must lie within the camera's zoom state (1.0 to its maximum). */
public interface ZoomableControl extends CameraControlHandle {
    void setZoomRatio(float ratio);
}

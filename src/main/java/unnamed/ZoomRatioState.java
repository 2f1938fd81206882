/*
 * Two readers: the current zoom ratio and the largest ratio allowed.
 */
package unnamed;

/** The bound camera's zoom state (CameraX's ZoomState). */
public interface ZoomRatioState {
    float getZoomRatio();

    float getMaxZoomRatio();
}

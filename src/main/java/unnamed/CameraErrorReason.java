/*
 * The two causes a CameraErrorState can carry; CameraProvider sets CAMERA_UNAVAILABLE when opening
 * fails.
 */
package unnamed;

/** Why the camera could not be used. */
public enum CameraErrorReason {
    CAMERA_UNAVAILABLE,
    POLICY_DENIED
}

/*
 * Singleton CameraStatus whose toString returns the fixed text UnknownCameraStatus.
 */
package unnamed;

public final class UnknownCameraStatus extends CameraStatus {
    public static final UnknownCameraStatus INSTANCE = new UnknownCameraStatus();

    public final String toString() { return "UnknownCameraStatus"; }
}

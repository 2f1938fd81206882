/*
 * A status value that names one available camera. toString formats the id through
 * CameraIdFormatter instead of printing it raw.
 */
package unnamed;

public final class CameraAvailable extends CameraStatus {
    public final String cameraId;

    public CameraAvailable(String cameraId) {
        this.cameraId = cameraId;
    }

    public final String toString() {
        return "CameraAvailable(camera=" + CameraIdFormatter.format(this.cameraId) + ")";
    }
}

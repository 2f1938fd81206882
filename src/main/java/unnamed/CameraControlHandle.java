package unnamed;

/** The bound camera's control (CameraX's CameraControl): what the app changes on the running camera. */
public interface CameraControlHandle {
}

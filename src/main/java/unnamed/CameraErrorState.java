/*
 * An immutable wrapper around one reason; CameraProvider stores one in errorState when the
 * selected lens cannot be opened, and null after a successful open.
 */
package unnamed;

/** The camera service's error state: the camera failed for reason. */
public final class CameraErrorState {
    public final CameraErrorReason reason;

    public CameraErrorState(CameraErrorReason reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "CameraErrorState(" + reason + ")";
    }
}

/*
 * Holds a Compose corner size made by CameraUi from dp; held returns it for Held.unwrap callers.
 */
package unnamed;

import unnamed.ui.CameraUi;
import unnamed.ui.Held;

/** A corner size in dp (CornerSize) as the camera screen builds its shapes. */
public final class f31 implements Held {
    public final Object value;

    public f31(float size) {
        value = CameraUi.cornerSize(size);
    }

    @Override
    public Object held() {
        return value;
    }
}

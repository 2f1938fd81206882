/*
 * Wraps a two-dimensional Compose Alignment so it can be passed as a Held. held() returns the
 * object the constructor received.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import unnamed.ui.Held;

/** An Alignment (two-dimensional), as the camera, gallery and detection screens type it. */
public final class kt implements Held {
    public final Alignment value;

    kt(Alignment value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

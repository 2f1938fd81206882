/*
 * Wraps a Compose vertical Alignment so it can be passed as a Held. held() returns the very object
 * the constructor received.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import unnamed.ui.Held;

/** A vertical Alignment, as the camera, gallery and detection screens type it. */
public final class jt implements Held {
    public final Alignment.Vertical value;

    jt(Alignment.Vertical value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

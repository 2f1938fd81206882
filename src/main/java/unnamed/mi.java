/*
 * Wraps a spacing arrangement built by CameraUi.spacedBy so it can be passed as a Held.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import unnamed.ui.CameraUi;
import unnamed.ui.Held;

/**
 * A layout Arrangement of the camera, gallery and detection screens; new mi(space, rtlMirror,
 * alignment) is Arrangement.spacedBy(space, alignment).
 */
public final class mi implements Held {
    public final Object value;

    public mi(float space, boolean rtlMirror, ii0 alignment) {
        // rtlMirror is never read. Only space and the alignment's horizontal value reach
        // CameraUi.spacedBy, so new mi(8f, true, a) and new mi(8f, false, a) build the same
        // configuration.
        this(CameraUi.spacedBy(space, alignment.horizontal()));
    }

    mi(Object value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

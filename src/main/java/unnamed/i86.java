/*
 * Builds the brush once through CameraUi.solid from the packed colour; held() returns that same
 * object on every call.
 */
package unnamed;

import unnamed.ui.CameraUi;
import unnamed.ui.Held;

/** A solid-colour Brush (SolidColor) as the automation catalog's icon code builds it. */
public final class i86 implements Held {
    public final Object value;

    public i86(long color) {
        value = CameraUi.solid(color);
    }

    @Override
    public Object held() {
        return value;
    }
}

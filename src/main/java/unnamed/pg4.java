/*
 * Builds a solid brush once from a packed colour through CameraUi.solid and keeps it, so held
 * returns that same object on every call.
 */
package unnamed;

import unnamed.ui.CameraUi;
import unnamed.ui.Held;

/** A solid-colour Brush (SolidColor) as the screens' icon code builds it. */
public final class pg4 implements Held {
    public final Object value;

    public pg4(long color) {
        value = CameraUi.solid(color);
    }

    @Override
    public Object held() {
        return value;
    }
}

/*
 * Wraps a Compose Alignment so that code taking a Held can pass it along and unwrap the same
 * object through held(). Only this package can construct one.
 */
package unnamed;

import unnamed.ui.Held;

/** A two-dimensional alignment (Compose's Alignment), as the devices screen types it. */
public final class LayoutAlignment implements Held {
    public final androidx.compose.ui.Alignment value;

    LayoutAlignment(androidx.compose.ui.Alignment value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

/*
 * Wraps a Compose two-dimensional alignment so code working through Held can recover it unchanged.
 */
package unnamed;

import unnamed.ui.Held;

/** A two-dimensional alignment (Alignment), as the settings, automation and capture screens type it. */
public final class f70 implements Held {
    public final androidx.compose.ui.Alignment value;

    f70(androidx.compose.ui.Alignment value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

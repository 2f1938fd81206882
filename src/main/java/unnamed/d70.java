/*
 * Wraps a Compose horizontal alignment so code working through Held can recover it: held returns
 * the wrapped value unchanged.
 */
package unnamed;

import unnamed.ui.Held;

/** A horizontal alignment (Alignment.Horizontal), as the settings, automation and capture screens type it. */
public final class d70 implements Held {
    public final androidx.compose.ui.Alignment.Horizontal value;

    d70(androidx.compose.ui.Alignment.Horizontal value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

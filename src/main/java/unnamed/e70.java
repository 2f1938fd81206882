/*
 * Wraps a Compose vertical alignment so code working through Held can recover it: held returns it
 * unchanged.
 */
package unnamed;

import unnamed.ui.Held;

/** A vertical alignment (Alignment.Vertical), as the settings, automation and capture screens type it. */
public final class e70 implements Held {
    public final androidx.compose.ui.Alignment.Vertical value;

    e70(androidx.compose.ui.Alignment.Vertical value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

/*
 * Wraps a Compose MeasurePolicy so it travels as a Held. o11.a creates it through the
 * package-private constructor, and held returns the policy unchanged.
 */
package unnamed;

import unnamed.ui.Held;

/** A Column measure policy, as the settings, automation and capture screens type it. */
public final class q11 implements Held {
    public final androidx.compose.ui.layout.MeasurePolicy value;

    q11(androidx.compose.ui.layout.MeasurePolicy value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

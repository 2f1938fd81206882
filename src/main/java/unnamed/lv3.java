/*
 * Wraps a Compose MeasurePolicy so it can be passed as a Held. held() returns the object the
 * constructor received.
 */
package unnamed;

import unnamed.ui.Held;

/** A Box measure policy, as the settings, automation and capture screens type it. */
public final class lv3 implements Held {
    public final androidx.compose.ui.layout.MeasurePolicy value;

    lv3(androidx.compose.ui.layout.MeasurePolicy value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

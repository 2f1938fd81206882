/*
 * Wraps a Compose MeasurePolicy so it can be handled as a Held value and read back through held().
 * Only code in this package can create one.
 */
package unnamed;

import unnamed.ui.Held;

/** A Box measure policy, as the readable screens type it. */
public final class ProvidableState implements Held {
    public final androidx.compose.ui.layout.MeasurePolicy value;

    ProvidableState(androidx.compose.ui.layout.MeasurePolicy value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

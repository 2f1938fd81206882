/*
 * Wraps a Compose MeasurePolicy and hands it back through held(), so the policy can travel
 * wherever a Held is expected.
 */
package unnamed;

import unnamed.ui.Held;

/** A Column measure policy, as the readable screens type it. */
public final class ColumnPolicy implements Held {
    public final androidx.compose.ui.layout.MeasurePolicy value;

    ColumnPolicy(androidx.compose.ui.layout.MeasurePolicy value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

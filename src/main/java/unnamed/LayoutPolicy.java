/*
 * Wraps a Compose MeasurePolicy behind the Held interface, so held() returns the same policy
 * object. Only code in this package can construct one.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ui.Held;

/** A Box measure policy, as a capture card's content types it. */
public final class LayoutPolicy implements Held {
    public final MeasurePolicy value;

    LayoutPolicy(MeasurePolicy value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

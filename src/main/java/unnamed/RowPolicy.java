/*
 * Wraps one Compose MeasurePolicy so it can travel as a Held; held() hands back that same
 * instance.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.ui.Held;

/** A Row measure policy, as the rule editor's cards hand it to the layout node. */
public final class RowPolicy implements Held {
    public final MeasurePolicy value;

    RowPolicy(MeasurePolicy value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

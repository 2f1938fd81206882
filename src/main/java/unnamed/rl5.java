/*
 * Wraps a Compose MeasurePolicy so screen code can pass it as a Held and unwrap it where a Row
 * takes the policy.
 */
package unnamed;

import unnamed.ui.Held;

/** A Row measure policy, as the settings, automation and capture screens type it. */
public final class rl5 implements Held {
    public final androidx.compose.ui.layout.MeasurePolicy value;

    rl5(androidx.compose.ui.layout.MeasurePolicy value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

/*
 * Wraps a Row measure policy so code working through Held can recover it unchanged.
 */
package unnamed;

import unnamed.ui.Held;

/** A Row measure policy, as the camera, gallery and detection screens type it. */
public final class dw3 implements Held {
    public final androidx.compose.ui.layout.MeasurePolicy value;

    dw3(androidx.compose.ui.layout.MeasurePolicy value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

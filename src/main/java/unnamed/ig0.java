/*
 * Holds a Column's MeasurePolicy for the screens; held() returns it unchanged, and only this
 * package can construct one.
 */
package unnamed;

import unnamed.ui.Held;

/** A Column measure policy, as the camera, gallery and detection screens type it. */
public final class ig0 implements Held {
    public final androidx.compose.ui.layout.MeasurePolicy value;

    ig0(androidx.compose.ui.layout.MeasurePolicy value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

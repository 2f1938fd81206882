/*
 * Holds one Compose Shape and exposes it through Held. The public constructor builds a rounded
 * shape from four corners by unwrapping each f31's value as a CornerSize and passing them to
 * CameraUi.rounded.
 */
package unnamed;

import unnamed.ui.CameraUi;

import androidx.compose.ui.graphics.Shape;
import unnamed.ui.Held;

/** A Compose Shape (rounded corners) as the camera, gallery and detection screens type it. */
public final class yv3 implements Held {
    public final Shape value;

    yv3(Shape value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }

    /** RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart). */
    public yv3(f31 topStart, f31 topEnd, f31 bottomEnd, f31 bottomStart) {
        // Each f31 must hold a CornerSize, or the cast throws ClassCastException before any shape
        // is made; the order passed on is topStart, topEnd, bottomEnd, bottomStart.
        this(CameraUi.rounded((androidx.compose.foundation.shape.CornerSize) topStart.value,
                (androidx.compose.foundation.shape.CornerSize) topEnd.value,
                (androidx.compose.foundation.shape.CornerSize) bottomEnd.value,
                (androidx.compose.foundation.shape.CornerSize) bottomStart.value));
    }
}

/*
 * Holds a horizontal Alignment for the screens; held() returns it unchanged, and only this package
 * can construct one.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import unnamed.ui.Held;

/** A horizontal Alignment, as the camera, gallery and detection screens type it. */
public final class ht implements Held {
    public final Alignment.Horizontal value;

    ht(Alignment.Horizontal value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

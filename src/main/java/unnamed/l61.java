/*
 * Wraps a CompositionLocal of any type so it can be passed as a Held. held() returns the object
 * the constructor received.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import unnamed.ui.Held;

/** A CompositionLocal as the camera, gallery and detection screens type it. */
public final class l61 implements Held {
    public final CompositionLocal<?> value;

    l61(CompositionLocal<?> value) {
        this.value = value;
    }

    @Override
    public Object held() {
        return value;
    }
}

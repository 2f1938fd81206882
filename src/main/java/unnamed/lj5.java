/*
 * Wraps a brush as a Held. G reads each pf0 colour's packed long from field a and passes the list
 * to CameraUi.verticalGradient.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import unnamed.ui.CameraUi;
import unnamed.ui.Held;

/** Brushes as the camera screen calls them: G is the vertical gradient over boxed colours. */
public final class lj5 implements Held {
    public final Object value;

    lj5(Object value) {
        this.value = value;
    }

    public static lj5 G(List colors) {
        // The list is presized to the input. An empty input passes an empty list on, and any
        // element that is not a pf0 throws ClassCastException.
        List<Long> packed = new ArrayList<>(colors.size());
        for (Object color : colors) {
            packed.add(((pf0) color).a);
        }
        return new lj5(CameraUi.verticalGradient(packed));
    }

    @Override
    public Object held() {
        return value;
    }
}

/*
 * Two-argument callback that takes a Boolean suppression flag and a list. When the flag is true it
 * only writes a debug log entry. Otherwise it reports a MOTION detection to the stored
 * SessionManager2, passing the stored value, the stored regions and the received list. It returns
 * q67.a in both cases.
 */
package unnamed;

import android.util.Log;

import java.util.List;

public final class MotionEventHandler implements wl2 {
    public final SessionManager2 manager;
    public final double value;
    public final List regions;

    public MotionEventHandler(SessionManager2 sessionManager2, double d, List list) {
        this.manager = sessionManager2;
        this.value = d;
        this.regions = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxing throws NullPointerException if the first argument is null.
        boolean suppressed = (Boolean) obj;
        List list = (List) obj2;
        if (suppressed) {
            Log.d("DetectionCoordinator", "Motion event suppressed by ML gate (no allowed class at/above threshold)");
        } else {
            SessionManager2.onDetection$default(this.manager, DetectionKind.MOTION, this.value, this.regions, list, 8);
        }
        return q67.a;
    }
}

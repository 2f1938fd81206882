/*
 * Exposes six fixed Compose arrangements, each wrapped once in an mi when the class loads, so
 * every screen shares the same instances: a start, b end, c top, d bottom, e center, f
 * space-between.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** Arrangement constants as the camera, gallery and detection screens read them. */
public final class oi {
    public static final mi a = new mi(Arrangement.INSTANCE.getStart());
    public static final mi b = new mi(Arrangement.INSTANCE.getEnd());
    public static final mi c = new mi(Arrangement.INSTANCE.getTop());
    public static final mi d = new mi(Arrangement.INSTANCE.getBottom());
    public static final mi e = new mi(Arrangement.INSTANCE.getCenter());
    public static final mi f = new mi(Arrangement.INSTANCE.getSpaceBetween());

    private oi() {
    }
}

/*
 * Holds a Surface reference that starts null, its owning SurfaceSinkOwner, and a final lock object
 * created per instance.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceSink implements SurfaceConsumer {
    public final Object lock = new Object();
    public Surface surface;
    public final SurfaceSinkOwner owner;

    public SurfaceSink(SurfaceSinkOwner owner) {
        this.owner = owner;
    }
}

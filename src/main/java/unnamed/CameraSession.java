/*
 * Camera session holder that builds its SessionState from a descriptor and flag and keeps a
 * private lock object. getLock hands out that lock, and getConfig reads the state's transform
 * result.
 */
package unnamed;

import java.util.ArrayList;

public final class CameraSession implements Holder {
    public final Object lock;
    public final SessionState state;
    public boolean active;
    public int count;
    public final ArrayList items = new ArrayList();

    public CameraSession(CameraDescriptor cameraInfo, boolean z) {
        this.lock = new Object();
        this.state = new SessionState(cameraInfo, z);
    }

    @Override
    public Object getLock() {
        return this.lock;
    }

    @Override
    public TransformResult getConfig() {
        return this.state.transformResult;
    }
}

/*
 * Wraps a component that supplies the runtimes and the closer, and tags each instance with a
 * number taken from a counter shared by all sessions. createGraph builds a SessionBuilder from the
 * config and options inside a trace section and waits for the builder's result. Both runtime
 * getters and close share one lock and one closed flag. After a successful close, both getters
 * throw IllegalStateException, and a second close throws as well.
 */
package unnamed;

import android.os.Trace;

public final class CameraGraphSession
{
    public final CameraComponent component;
    public final Object lock;
    public boolean closed;
    public final int instanceId;
    
    public CameraGraphSession(final CameraComponent component) {
        this.component = component;
        final RefCounter counter = CameraPipeCounter.counter;
        counter.getClass();
        // Takes the next value from the counter shared by all sessions; toString shows it, so
        // sessions can be told apart in logs.
        this.instanceId = RefCounter.VALUE_UPDATER.incrementAndGet(counter);
        this.lock = new Object();
    }
    
    public final CameraSessionSource createGraph(final CameraGraphConfig cameraGraphConfig, final CameraGraphOptions cameraGraphOptions) {
        // The section name carries the formatted graph id, so each graph's creation shows up as
        // its own trace section.
        final String concat = "CXCP#CameraGraph-" + GraphIds.format(cameraGraphConfig.graphId);
        try {
            Trace.beginSection(concat);
            final CameraComponent subComponent = (CameraComponent) this.component.subComponent;
            final PreferenceStore preferenceStore = new PreferenceStore(cameraGraphConfig, cameraGraphOptions, (byte)17);
            final SessionBuilder sessionBuilder = new SessionBuilder(subComponent, preferenceStore);
            // Waits for the builder's result. The finally block ends the trace section even when
            // this throws, which keeps each beginSection matched by an endSection.
            return (CameraSessionSource) sessionBuilder.sessionFuture.get();
        }
        finally {
            Trace.endSection();
        }
    }
    
    public final GraphRuntime getGraphRuntime() {
        // Holding the lock means close cannot run between the closed check and the provider
        // lookup.
        synchronized (this.lock) {
            if (!this.closed) {
                return (GraphRuntime) ((LazyProvider) this.component.graphRuntimeProvider).get();
            }
            throw new IllegalStateException("Check failed.");
        }
    }
    
    public final RequestRuntime getRequestRuntime() {
        // Uses the same lock and flag as getGraphRuntime, so both getters fail in the same way
        // once the session is closed.
        synchronized (this.lock) {
            if (!this.closed) {
                return (RequestRuntime) ((LazyProvider) this.component.requestRuntimeProvider).get();
            }
            throw new IllegalStateException("Check failed.");
        }
    }
    
    public final void close() {
        synchronized (this.lock) {
            if (!this.closed) {
                ((CameraPipeCloser) ((LazyProvider) this.component.closerProvider).get()).close();
                this.closed = true;
            }
            else {
                throw new IllegalStateException("Check failed.");
            }
        }
    }
    
    @Override
    public final String toString() {
        return "CameraPipe-" + this.instanceId;
    }
}

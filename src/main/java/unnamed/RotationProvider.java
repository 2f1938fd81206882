/*
 * Hands rotation values to a callback by queuing a task on an executor, but only while the enabled
 * flag is true; the flag starts true.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RotationProvider
{
    public final AtomicBoolean enabled;
    public final MultiListenerAdapter callback;
    public final ScheduledExecutorService executor;
    
    public RotationProvider(final MultiListenerAdapter callback, final ScheduledExecutorService executor) {
        callback.getClass();
        this.callback = callback;
        this.executor = executor;
        this.enabled = new AtomicBoolean(true);
    }
    
    public final void postRotation(final int rotation) {
        // The flag is checked once, at submit time.
        if (this.enabled.get()) {
            try {
                this.executor.execute(new PostRotationTask(this, rotation, (byte) 8));
            }
            catch (RejectedExecutionException ex) {
                // A rejected task is logged rather than thrown, so that rotation value is dropped
                // and the caller carries on.
                OutputUtil.warn("RotationProvider", "Failed to execute the command. Maybe the executor has been shutdown.");
            }
        }
    }
}

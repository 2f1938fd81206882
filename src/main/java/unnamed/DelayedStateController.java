/*
 * Sends state updates to a background handler. An update where started and enabled are both true
 * is posted at once. Any other update also arms a check on the main looper one second later. That
 * check and the update share one AtomicBoolean. setEnabled posts only when the value actually
 * changes and initialized is true. The second constructor only stores the values it is given.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DelayedStateController
{
    public final Object appContext;
    public final Object backgroundHandler;
    public final Object mainHandler;
    public boolean enabled;
    public boolean initialized;
    
    public DelayedStateController(final Context context, final Looper looper, final HandlerFactory handlerFactory) {
        this.appContext = new AppContextHolder(context.getApplicationContext());
        this.backgroundHandler = handlerFactory.createHandler(looper, null);
        this.mainHandler = handlerFactory.createHandler(Looper.getMainLooper(), null);
    }
    
    public final void update(final boolean started, final boolean enabled) {
        final HandlerWrapper handlerWrapper = (HandlerWrapper) this.backgroundHandler;
        // The started-and-enabled case needs no timeout, so it is posted directly with no shared
        // flag.
        if (started && enabled) {
            handlerWrapper.post(new ImmediateUpdate(this, started, enabled));
        }
        else {
            // The flag starts true, and the same instance is handed to both the main-thread check
            // and the background update, so both tasks see one shared state.
            final AtomicBoolean atomicBoolean = new AtomicBoolean(true);
            final HandlerWrapper mainHandlerWrapper = (HandlerWrapper) this.mainHandler;
            final TimeoutCheck timeoutCheck = new TimeoutCheck(this, atomicBoolean, (byte) 11);
            // The check is armed on the main looper 1000 ms out, before the update is queued on
            // the background handler.
            mainHandlerWrapper.handler.postDelayed(timeoutCheck, 1000L);
            handlerWrapper.post(new DelayedUpdate(this, atomicBoolean, started, enabled));
        }
    }
    
    public final void setEnabled(final boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;
            if (this.initialized) {
                // Always passes started=true. Enabling therefore takes the immediate path, while
                // disabling, as (true, false), takes the delayed path with the one-second check.
                this.update(true, this.enabled);
            }
        }
    }

    /**
     * Stores the values in the same three fields as given. No handlers are created here, and
     * nothing is posted.
     */
    public DelayedStateController(final Context context, final String name, final SettingsSource source, final boolean initialized, final boolean enabled) {
        this.appContext = context;
        this.backgroundHandler = name;
        this.mainHandler = source;
        this.initialized = initialized;
        this.enabled = enabled;
    }
}

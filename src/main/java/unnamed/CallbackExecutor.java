/*
 * Queues each Runnable on the owner's main-thread Handler, so it runs later on the main looper and
 * never inline; execute reads no field but owner.
 */
package unnamed;

import java.util.concurrent.Executor;

/** Runs the NSD info callbacks of an NsdDiscoveryClient (kind 2) on its main-thread handler. */
public final class CallbackExecutor implements Executor {
    public final Object owner;
    public final byte kind;

    public CallbackExecutor(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable command) {
        ((NsdDiscoveryClient) this.owner).mainHandler.post(command);
    }
}

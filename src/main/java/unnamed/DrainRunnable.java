/*
 * Adapts WebPushSender.drainPending to Runnable so it can be handed to an executor; either kind
 * runs the same call.
 */
package unnamed;

/** Runs WebPushSender.drainPending on its executor (kind 0 first drain, 1 re-submitted drain). */
public final class DrainRunnable implements Runnable {
    public final WebPushSender sender;
    public final byte kind;

    public DrainRunnable(WebPushSender sender, byte kind) {
        this.sender = sender;
        this.kind = kind;
    }

    @Override
    public final void run() {
        sender.drainPending();
    }
}

/*
 * Keeps the latest status message together with its time, and notifies an optional listener.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The last status message of the streaming outputs (empty while nothing went wrong). */
public final class StatusHolder {
    public volatile String message = "";
    public volatile long updatedAt;
    /** Told each new message (MainApplication sets it). */
    public volatile Function1 listener;

    public final void set(String message) {
        this.message = message;
        this.updatedAt = System.currentTimeMillis();
        // Read once, so a listener cleared between the check and the call is never invoked as
        // null. The listener runs on the caller's thread.
        Function1 listener = this.listener;
        if (listener != null) {
            listener.invoke(message);
        }
    }
}

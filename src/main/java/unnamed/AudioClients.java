/*
 * Copy-on-write, so iteration sees a snapshot while other threads add or remove listeners.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The listeners of the web server's live audio. */
public final class AudioClients {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}

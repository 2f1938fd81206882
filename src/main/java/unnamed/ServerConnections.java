/*
 * Shared between server threads: the counter is atomic and the flag volatile, and streaming starts
 * enabled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** The web server's live-view bookkeeping: clients on a stream now, and whether streaming is on. */
public final class ServerConnections {
    public final AtomicInteger count = new AtomicInteger();
    public volatile boolean streamingEnabled = true;
}

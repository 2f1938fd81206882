/*
 * Keeps the open sockets in a copy-on-write list, so iteration never sees concurrent changes.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** The web server's open WebSockets. */
public final class WsHub {
    public final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();
}

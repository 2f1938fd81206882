/*
 * Runnable wrapper: run blocks in the RTSP server's accept loop and returns when that loop
 * returns; kind does not change what it runs.
 */
package unnamed;

/** The RTSP server's accept loop, run on its own thread (kinds 22 and 25). */
public final class ServerTask implements Runnable {
    public final RtspServer server;
    public final byte kind;

    public ServerTask(RtspServer server, byte kind) {
        this.server = server;
        this.kind = kind;
    }

    @Override
    public void run() {
        server.acceptLoop();
    }
}

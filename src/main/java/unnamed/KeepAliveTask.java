/*
 * Runs on its own thread. Each loop sleeps first, then checks the socket and pings it, so the
 * first ping goes out PERIOD_MS after the start.
 */
package unnamed;

import java.io.IOException;

/**
 * Pings a talkback socket every PERIOD_MS while it is open, so idle proxies keep it; ends when
 * its thread is interrupted (WsAudioListener.onClose) or a ping fails.
 */
public final class KeepAliveTask implements Runnable {
    public static final long PERIOD_MS = 10_000L;
    public final WebSocketHandler socket;
    public final WsMediaRoutes holder;

    public KeepAliveTask(WebSocketHandler socket, WsMediaRoutes holder) {
        this.socket = socket;
        this.holder = holder;
    }

    @Override
    public final void run() {
        try {
            while (!Thread.currentThread().isInterrupted()) {
                Thread.sleep(PERIOD_MS);
                if (!socket.isOpen()) {
                    return;
                }
                // An empty payload is enough for a ping; a failure to send ends the loop through
                // the IOException handler.
                socket.ping(new byte[0]);
            }
        } catch (InterruptedException e) {
            // Closed: the socket's onClose stops this thread.
        } catch (IOException e) {
            // Logged and not rethrown: the thread simply ends and no further pings are sent.
            CoreUtils.log("WS keep-alive failed: ", e.getMessage(), "WsMediaRoutes");
        }
    }
}

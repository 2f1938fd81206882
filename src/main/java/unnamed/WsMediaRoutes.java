/*
 * Wires the talkback socket path into a router: register stores this object under that path in the
 * router's socket table, and each later invoke with a handshake session builds a fresh
 * WsAudioListener tied to these routes and that session, so no listener is shared between
 * connections.
 */
package unnamed;

/**
 * The web server's WebSocket media routes: /ws/talkback opens a WsAudioListener that plays the
 * received audio through the audio manager's uplink.
 */
public final class WsMediaRoutes implements ComposeFunction1, ApiRoutes {
    public static final String TALKBACK_PATH = "/ws/talkback";
    public final AudioStreamingManager manager;

    public WsMediaRoutes(AudioStreamingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void register(ApiRouter router) {
        router.sockets.put(TALKBACK_PATH, this);
    }

    /** The socket for a talkback handshake (an HttpSession). */
    @Override
    public final Object invoke(Object session) {
        return new WsAudioListener(this, (HttpSession) session);
    }
}

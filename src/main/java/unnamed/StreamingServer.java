/*
 * Requests arrive in serve, which checks credentials on API paths other than the login path, then
 * answers refusals itself and closes their connection. Accepted requests go through NanoWSD, which
 * opens a socket from the router's sockets table for upgrade requests and otherwise calls
 * serveHttp. serveHttp reads the body up to its declared length and hands it to router.dispatch
 * with the session. An unknown route gets 404, and an unknown socket path gets a socket that
 * closes at once.
 */
package unnamed;

import android.util.Log;

import com.zenrevan.lenscast.streaming.web.AuthWebHandler;

import fi.iki.elonen.NanoHTTPD;
import fi.iki.elonen.NanoWSD;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * The camera's web server (NanoHTTPD with its WebSocket add-on): every API path (WebAuthGate
 * .isApiPath) passes AuthWebHandler first, then the ApiRouter's route table answers it.
 */
public final class StreamingServer extends NanoWSD {
    /**
     * 1 << 20 is 1,048,576 bytes; a longer declared body is refused before any of it is read.
     */
    private static final int MAX_BODY_BYTES = 1 << 20;

    public final ApiRouter router;
    public final AuthWebHandler auth;
    public final ServerConnections connections = new ServerConnections();
    public final AudioClients clients = new AudioClients();
    public final WsHub wsHub = new WsHub();
    /**
     * Volatile, so a URL set by updateBaseUrl is seen by other threads that read it.
     */
    public volatile String baseUrl;

    public StreamingServer(String hostname, int port, ApiRouter router, AuthWebHandler auth) {
        super(hostname, port);
        this.router = router;
        this.auth = auth;
    }

    public final void updateBaseUrl(String url) {
        this.baseUrl = url;
    }

    @Override
    public NanoHTTPD.Response serve(NanoHTTPD.IHTTPSession session) {
        String uri = session.getUri();
        // The login form itself must be reachable without credentials.
        if (WebAuthGate.isApiPath(uri) && !uri.equals("/api/auth/login")) {
            // Any verdict other than a RejectedResult lets the request through.
            Object verdict = auth.authorize(session);
            if (verdict instanceof RejectedResult) {
                RejectedResult rejected = (RejectedResult) verdict;
                NanoHTTPD.Response response = ApiRouter.error(status(rejected.statusCode), rejected.message);
                // A request that sends x-requested-with gets a bare 401 without the challenge
                // header; other 401s carry auth.challenge().
                if (rejected.statusCode == 401 && !session.getHeaders().containsKey("x-requested-with")) {
                    response.addHeader("WWW-Authenticate", auth.challenge());
                }
                // The refused request's body stays unread: the connection ends with this answer,
                // else the body would be taken for the next request on it.
                response.closeConnection(true);
                return response;
            }
        }
        // NanoWSD's serve routes upgrade requests to openWebSocket and the rest to serveHttp.
        return super.serve(session);
    }

    @Override
    protected NanoHTTPD.Response serveHttp(NanoHTTPD.IHTTPSession session) {
        String body;
        try {
            body = readBody(session);
        } catch (IOException e) {
            // The unread rest of the body stays on the connection, so the connection ends here.
            NanoHTTPD.Response rejected = ApiRouter.error(NanoHTTPD.Response.Status.BAD_REQUEST, "Unreadable request body");
            rejected.closeConnection(true);
            return rejected;
        }
        NanoHTTPD.Response response = router.dispatch(session, body);
        // A null from the router means no route matched.
        return response != null ? response : ApiRouter.error(NanoHTTPD.Response.Status.NOT_FOUND, "Not found");
    }

    /** An event stream is never gzipped: the gzip stream would hold each event back. */
    @Override
    protected boolean useGzipWhenAccepted(NanoHTTPD.Response response) {
        // Other types keep NanoHTTPD's own gzip decision.
        return !"text/event-stream".equals(response.getMimeType()) && super.useGzipWhenAccepted(response);
    }

    @Override
    protected NanoWSD.WebSocket openWebSocket(NanoHTTPD.IHTTPSession handshake) {
        ComposeFunction1 factory = router.sockets.get(handshake.getUri());
        if (factory != null) {
            return (NanoWSD.WebSocket) factory.invoke(new HttpSession(handshake));
        }
        // The handshake still completes; RefusedSocket then closes the socket with PolicyViolation
        // when it opens.
        return new RefusedSocket(new HttpSession(handshake));
    }

    private static String readBody(NanoHTTPD.IHTTPSession session) throws IOException {
        String length = session.getHeaders().get("content-length");
        if (length == null) {
            // Without a content-length the body is null, not an empty string, when it reaches the
            // router.
            return null;
        }
        int remaining = Integer.parseInt(length.trim());
        // For example, a content-length of 2,000,000 is over 1,048,576: the IOException makes
        // serveHttp answer 400 and close the connection.
        if (remaining > MAX_BODY_BYTES) {
            throw new IOException("Request body too large");
        }
        InputStream in = session.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream(remaining);
        byte[] buffer = new byte[8192];
        while (remaining > 0) {
            // Never reads past the declared length, so a following request's bytes stay on the
            // stream: with 10000 remaining, it reads up to 8192 and then up to 1808.
            int read = in.read(buffer, 0, Math.min(buffer.length, remaining));
            // An early end of stream returns the bytes that did arrive.
            if (read < 0) {
                break;
            }
            out.write(buffer, 0, read);
            remaining -= read;
        }
        // Decoded as UTF-8, whatever charset the request names.
        return out.toString(StandardCharsets.UTF_8.name());
    }

    /**
     * A linear search of NanoHTTPD's Status values; a code that none of them has becomes 400.
     */
    private static NanoHTTPD.Response.IStatus status(int code) {
        for (NanoHTTPD.Response.Status status : NanoHTTPD.Response.Status.values()) {
            if (status.getRequestStatus() == code) {
                return status;
            }
        }
        return NanoHTTPD.Response.Status.BAD_REQUEST;
    }

    /** A WebSocket on a path that has no handler: closed as soon as it opens. */
    static final class RefusedSocket extends WebSocketHandler {
        RefusedSocket(HttpSession session) {
            super(session);
        }

        @Override
        public void onOpen() {
            try {
                // false marks the close as started by this side rather than by the remote.
                close(NanoWSD.WebSocketFrame.CloseCode.PolicyViolation, "No such socket", false);
            } catch (IOException e) {
                Log.d("StreamingServer", "Closing refused socket failed", e);
            }
        }

        /**
         * The socket holds nothing to release, so the remaining callbacks do nothing.
         */
        @Override
        public void onClose(CloseInfo closeInfo) {
        }

        @Override
        public void onMessage(SocketFrame frame) {
        }

        @Override
        public void onException(IOException exception) {
        }
    }
}

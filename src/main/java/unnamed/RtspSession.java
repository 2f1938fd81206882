/*
 * Serves one client socket on one thread. run reads the connection byte by byte, drops the
 * interleaved frames the client sends, and parses each text request into a request line and
 * lower-cased headers. It hands them to handle, which answers through reply. Media goes out
 * through send, which uses the same write path as reply under the session's lock, so replies and
 * RTP frames never mix their bytes on the socket. Any I/O or runtime error ends the loop and
 * closes the session.
 */
package unnamed;

import android.util.Log;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.zenrevan.lenscast.data.StreamAuthSettings;
import com.zenrevan.lenscast.streaming.web.AuthWebHandler;

import unnamed.web.PreferenceCodec;

/**
 * One RTSP connection and session (RFC 2326): answers OPTIONS, DESCRIBE, SETUP, PLAY, GET_PARAMETER and
 * TEARDOWN. Transport is RTP over the same TCP connection (interleaved); interleaved data the
 * client sends (RTCP receiver reports) is read and dropped.
 */
public class RtspSession implements Runnable {
    public final RtspServer server;
    public final Socket socket;
    /**
     * Sixteen hex characters from a random UUID with its dashes removed. It is sent as the Session
     * header and is this client's key in server.clients, which close removes.
     */
    public final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    public final String remoteAddress;
    public final long connectedAtMs = System.currentTimeMillis();
    /**
     * Keyed by the track index from SETUP: 0 for the stream track, 1 for audio. Insertion order is
     * kept, and a repeated SETUP of the same index replaces its entry.
     */
    public final LinkedHashMap<Integer, RtspTrack> tracks = new LinkedHashMap<>();
    /**
     * Incremented once per send call, so it counts batches rather than single interleaved frames.
     */
    public final AtomicLong framesSent = new AtomicLong();
    /** Bytes written to this client (interleaved media). */
    public final AtomicLong bytesSent = new AtomicLong();
    /**
     * The same instant as connectedAtMs, copied at construction.
     */
    public final long connectedAt = connectedAtMs;
    public final RtspSessionFlags flags = new RtspSessionFlags();
    /**
     * Moves from INIT to READY on the first SETUP, to PLAYING on PLAY, and back to INIT on
     * TEARDOWN and in close.
     */
    public volatile ClientState state = ClientState.INIT;
    /** A client starts with the next keyframe so that it can decode from its first frame. */
    public volatile boolean awaitingKeyframe = true;
    /**
     * Assigned at the start of run. Until then write throws IOException, which send turns into
     * close.
     */
    private OutputStream out;
    /** The nonce of this connection's Digest challenges. */
    private final String nonce = UUID.randomUUID().toString().replace("-", "");

    public RtspSession(RtspServer server, Socket socket) {
        this.server = server;
        this.socket = socket;
        // String.valueOf gives text even when the socket reports no remote address.
        this.remoteAddress = String.valueOf(socket.getRemoteSocketAddress());
    }

    @Override
    public void run() {
        try {
            // Buffered because requests are read one byte at a time.
            InputStream in = new BufferedInputStream(socket.getInputStream());
            out = socket.getOutputStream();
            // Stops when the server shuts down or the socket has been closed, for example by close
            // after a failed send.
            while (server.running.get() && !socket.isClosed()) {
                // The first byte decides the kind: '$' starts an interleaved binary frame, and
                // anything else starts a text request.
                int first = in.read();
                if (first < 0) break;
                if (first == '$') {
                    // interleaved frame from the client: channel, 16-bit length, data
                    in.read();
                    // Big-endian length: bytes 0x01 0x2C give 300. If either read hits end of
                    // stream it returns -1, which makes the result negative.
                    int length = (in.read() << 8) | in.read();
                    if (length < 0) break;
                    // Discards the payload; skipFully throws if the stream ends first.
                    skipFully(in, length);
                    continue;
                }
                // The byte already consumed is put back in front of the rest of the line.
                String requestLine = (char) first + readLine(in);
                // An empty line between requests, such as a leftover CRLF, is ignored.
                if (requestLine.trim().isEmpty()) continue;
                LinkedHashMap<String, String> headers = new LinkedHashMap<>();
                String line;
                // Headers run until the first empty line. Names are lower-cased, so lookups below
                // use lower-case keys, and a repeated header keeps its last value. A line with no
                // colon after at least one character is dropped.
                while (!(line = readLine(in)).isEmpty()) {
                    int colon = line.indexOf(':');
                    if (colon > 0) {
                        headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
                    }
                }
                String contentLength = headers.get("content-length");
                // Request bodies are skipped unread. A Content-Length that is not an integer
                // throws NumberFormatException, which the catch below handles like an I/O error.
                if (contentLength != null) skipFully(in, Integer.parseInt(contentLength));
                if (!handle(requestLine, headers)) break;
            }
        } catch (IOException | RuntimeException e) {
            // Every exception ends only this client. close in finally runs on every exit,
            // including a normal end of stream.
            Log.d("RtspServer", "client " + remoteAddress + " closed: " + e);
        } finally {
            close();
        }
    }

    /** Answers one request; false ends the connection (TEARDOWN). */
    private boolean handle(String requestLine, LinkedHashMap<String, String> headers) throws IOException {
        // Splits on single spaces: the method comes first and the URL second, or "*" when the line
        // has one word.
        String[] parts = requestLine.split(" ");
        String method = parts[0];
        String url = parts.length > 1 ? parts[1] : "*";
        // CSeq is echoed back as received, or "0" when it is absent.
        String cseq = headers.containsKey("cseq") ? headers.get("cseq") : "0";
        // OPTIONS is answered without credentials. Every other method, unknown ones included, is
        // checked first.
        String challenge = "OPTIONS".equals(method) ? null : challenge(method, headers);
        if (challenge != null) {
            // The 401 keeps the connection open, so the client can retry with credentials.
            reply(cseq, "401 Unauthorized", challenge, null);
            return true;
        }
        switch (method) {
            case "OPTIONS":
                reply(cseq, "200 OK", "Public: OPTIONS, DESCRIBE, SETUP, PLAY, GET_PARAMETER, TEARDOWN\r\n", null);
                return true;
            case "DESCRIBE": {
                if (!RtspMediaUtils.isRootOrStreamPath(url)) {
                    reply(cseq, "404 Not Found", "", null);
                    return true;
                }
                // Content-Base always ends in '/': a URL ending in /stream gets a Content-Base
                // ending in /stream/.
                String base = url.endsWith("/") ? url : url + "/";
                // The SDP is built by the server for this session id and for the local address the
                // client reached. It goes out as the body with its Content-Length.
                byte[] sdp = server.sessionDescription(id, socket.getLocalAddress()).getBytes(StandardCharsets.UTF_8);
                reply(cseq, "200 OK", "Content-Base: " + base + "\r\nContent-Type: application/sdp\r\n", sdp);
                return true;
            }
            case "SETUP": {
                String transport = headers.get("transport");
                // Track index: 1 for the audio control path, 0 for the stream track path, -1 for
                // anything else. Audio is tested first.
                int track = isAudioTrackPath(url) ? 1 : RtspMediaUtils.isStreamTrackPath(url) ? 0 : -1;
                // Only RTP over this RTSP TCP connection is accepted, and audio only when the
                // server config enables it.
                if (transport == null || !transport.contains("RTP/AVP/TCP") || track < 0
                        || (track == 1 && !server.config.audioEnabled)) {
                    // An unknown path gives 404. A known path with no usable transport, or audio
                    // while it is disabled, gives 461.
                    reply(cseq, track < 0 ? "404 Not Found" : "461 Unsupported Transport", "", null);
                    return true;
                }
                // Default channels when the client names none: track 0 uses 0-1 and track 1 uses
                // 2-3.
                int rtp = 2 * track;
                int rtcp = rtp + 1;
                int at = transport.indexOf("interleaved=");
                if (at >= 0) {
                    // 12 is the length of "interleaved=", and the value ends at ';' or ','. Both
                    // "interleaved=4-5" and "interleaved=4" give channels 4 and 5. A value that is
                    // not a number throws and ends the connection.
                    String[] channels = transport.substring(at + 12).split("[;,]")[0].split("-");
                    rtp = Integer.parseInt(channels[0].trim());
                    rtcp = channels.length > 1 ? Integer.parseInt(channels[1].trim()) : rtp + 1;
                }
                RtspTrack rtspTrack = new RtspTrack(rtp, rtcp);
                rtspTrack.configured = true;
                tracks.put(track, rtspTrack);
                // Only INIT moves to READY, so a SETUP during PLAYING leaves the state as it is.
                if (state == ClientState.INIT) state = ClientState.READY;
                // The SSRC is printed as eight upper-case hex digits, so 0x1A2B becomes 00001A2B.
                // The Session header advertises a 60-second timeout.
                reply(cseq, "200 OK", "Transport: RTP/AVP/TCP;unicast;interleaved=" + rtp + "-" + rtcp
                        + ";ssrc=" + String.format("%08X", server.rtpState.session.ssrc) + "\r\nSession: " + id + ";timeout=60\r\n", null);
                return true;
            }
            case "PLAY":
                // PLAY needs at least one SETUP and a Session header whose id, without the
                // parameters after ';', matches this session.
                if (state == ClientState.INIT || !id.equals(sessionOf(headers))) {
                    reply(cseq, "454 Session Not Found", "", null);
                    return true;
                }
                // Reset on every PLAY, a repeated one included, so each play starts at a keyframe.
                awaitingKeyframe = true;
                // The reply goes out before the first RTP packet can.
                reply(cseq, "200 OK", "Session: " + id + "\r\nRange: npt=0.000-\r\n", null);
                state = ClientState.PLAYING;
                flags.playing = true;
                return true;
            case "GET_PARAMETER":
                // Answered with only the Session header and no SETUP required.
                reply(cseq, "200 OK", "Session: " + id + "\r\n", null);
                return true;
            case "TEARDOWN":
                // Reset before the reply. Returning false ends run's loop, whose finally closes
                // the socket.
                state = ClientState.INIT;
                reply(cseq, "200 OK", "Session: " + id + "\r\n", null);
                return false;
            default:
                // Unknown methods get 405 with the supported list, and the connection stays open.
                reply(cseq, "405 Method Not Allowed", "Allow: OPTIONS, DESCRIBE, SETUP, PLAY, GET_PARAMETER, TEARDOWN\r\n", null);
                return true;
        }
    }

    /**
     * Null when the request may go on: no web login is set, or the request carries its
     * credentials (Digest against the stored HA1; Basic, admin or viewer, against the stored
     * password hashes while the RTSP basic-authentication setting allows it). Else the
     * WWW-Authenticate lines of the 401 it gets.
     */
    private String challenge(String method, LinkedHashMap<String, String> headers) {
        WebAuthSource source = server.config.auth;
        StreamAuthSettings auth = source != null ? source.authSettings() : null;
        // No auth source, no settings, or a disabled login lets every request through.
        if (auth == null || !auth.enabled) return null;
        // This one setting decides both whether Basic credentials are accepted and whether a Basic
        // challenge is offered.
        boolean basic = source.rtspBasicAuth();
        String authorization = headers.get("authorization");
        // Scheme names are matched case-insensitively.
        if (authorization != null && basic && authorization.regionMatches(true, 0, "Basic ", 0, 6)) {
            String decoded;
            try {
                // Text that is not valid Base64 is treated as decoding to nothing rather than
                // throwing.
                decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                decoded = "";
            }
            // Splits at the first colon, so a password may contain colons: user1:a:b gives user
            // user1 and password a:b.
            int colon = decoded.indexOf(':');
            String user = colon < 0 ? "" : decoded.substring(0, colon);
            String password = colon < 0 ? "" : decoded.substring(colon + 1);
            // Passes with the admin name and its password hash, or with the viewer name when a
            // viewer hash is stored.
            if (user.equals(auth.username) && PreferenceCodec.verifyPassword(password, auth.passwordHash)
                    || user.equals(auth.viewerUsername) && auth.viewerPasswordHash != null && PreferenceCodec.verifyPassword(password, auth.viewerPasswordHash)) {
                return null;
            }
        } else if (authorization != null && authorization.regionMatches(true, 0, "Digest ", 0, 7)) {
            HashMap<String, String> p = new HashMap<>();
            // Parses key=value and key="value" pairs and lower-cases the keys. A later duplicate
            // key overwrites an earlier one.
            Matcher m = Pattern.compile("(\\w+)\\s*=\\s*(?:\"([^\"]*)\"|([^,\\s]*))").matcher(authorization.substring(7));
            while (m.find()) {
                p.put(m.group(1).toLowerCase(Locale.ROOT), m.group(2) != null ? m.group(2) : m.group(3));
            }
            String ha1 = auth.rtspDigestHa1;
            String response = p.get("response");
            // Only the admin username can use Digest, and the nonce must be this connection's own.
            if (auth.username.equals(p.get("username")) && nonce.equals(p.get("nonce")) && ha1 != null && !ha1.isEmpty()
                    && p.get("uri") != null && response != null) {
                // HA2 uses the uri from the header, not the request line. The expected response is
                // the hash of HA1:nonce:HA2, with no qop fields.
                String ha2 = PreferenceCodec.hashToString(method + ":" + p.get("uri"));
                // The client's response is lower-cased, so upper-case hex still matches.
                if (PreferenceCodec.digestEquals(PreferenceCodec.hashToString(ha1 + ":" + nonce + ":" + ha2), response.toLowerCase(Locale.ROOT))) {
                    return null;
                }
            }
        }
        // The Digest challenge is always offered. Basic is added as a second header only when it
        // is allowed.
        return "WWW-Authenticate: Digest realm=\"" + AuthWebHandler.REALM + "\", nonce=\"" + nonce + "\"\r\n"
                + (basic ? "WWW-Authenticate: Basic realm=\"" + AuthWebHandler.REALM + "\"\r\n" : "");
    }

    /** The audio track's control URL (trackID=1 under the stream or the root). */
    private static boolean isAudioTrackPath(String url) {
        String path = RtspMediaUtils.normalizePath(url);
        // Both control paths compare case-insensitively after normalizePath, so trackID=1 matches
        // too.
        return path.equalsIgnoreCase("/stream/trackid=1") || path.equalsIgnoreCase("/trackid=1");
    }

    private static String sessionOf(LinkedHashMap<String, String> headers) {
        String session = headers.get("session");
        if (session == null) return null;
        int semicolon = session.indexOf(';');
        // Drops the parameters after ';', so "ABC;timeout=60" gives ABC. A missing header gives
        // null, which never equals id.
        return semicolon >= 0 ? session.substring(0, semicolon).trim() : session.trim();
    }

    private void reply(String cseq, String status, String headers, byte[] body) throws IOException {
        StringBuilder response = new StringBuilder("RTSP/1.0 ").append(status).append("\r\nCSeq: ").append(cseq)
                .append("\r\nServer: RtspServer\r\n").append(headers);
        // Content-Length is added only when there is a body.
        if (body != null) response.append("Content-Length: ").append(body.length).append("\r\n");
        response.append("\r\n");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bytes.write(response.toString().getBytes(StandardCharsets.UTF_8));
        if (body != null) bytes.write(body);
        // Head and body go out in one write, so under write's lock no RTP frame can land between
        // them.
        write(bytes.toByteArray());
    }

    /** Sends interleaved frames ('$', channel, 16-bit length, packet) already framed by the caller. */
    public void send(List<byte[]> frames) {
        try {
            long total = 0L;
            // Each frame is its own write and flush, so a reply may take the lock between two
            // frames of one batch.
            for (byte[] frame : frames) {
                write(frame);
                total += frame.length;
            }
            // Counters are updated only after every frame has been written. A failure part-way
            // counts nothing.
            framesSent.incrementAndGet();
            bytesSent.addAndGet(total);
            server.bytesSent.addAndGet(total);
        } catch (IOException e) {
            // A write failure ends the session instead of propagating to the caller.
            close();
        }
    }

    /** The interleaved frames of one batch, written in order (the media paths' form of send). */
    public void send(ChunkedBytes batch, boolean urgent) {
        // The chunks are cast to List<byte[]> and sent through the list form of send.
        send((List<byte[]>) batch.chunks);
    }

    /** Track 1 (audio) is set up. */
    public boolean hasAudio() {
        RtspTrack audio = tracks.get(1);
        return audio != null && audio.configured;
    }

    /** Set up (at least one track) and still connected. */
    public boolean isReady() {
        // True after any SETUP, even before PLAY.
        return !tracks.isEmpty() && !socket.isClosed();
    }

    private void write(byte[] data) throws IOException {
        OutputStream stream = out;
        // out is read once into a local, so the null check and the write see the same stream.
        if (stream == null) throw new IOException("not connected");
        // Locking on the session makes reply and concurrent send calls write whole buffers one at
        // a time.
        synchronized (this) {
            stream.write(data);
            stream.flush();
        }
    }

    private static void skipFully(InputStream in, long n) throws IOException {
        while (n > 0) {
            long skipped = in.skip(n);
            // skip may return 0 without being at end of stream. Reading one byte then either makes
            // progress or detects the end.
            if (skipped <= 0) {
                if (in.read() < 0) throw new IOException("connection closed");
                skipped = 1;
            }
            n -= skipped;
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) >= 0 && b != '\n') {
            // CR is dropped wherever it appears and LF ends the line, so both CRLF and a bare LF
            // work.
            if (b != '\r') line.write(b);
        }
        // End of stream before any byte throws. A partial last line without LF is returned as it
        // is.
        if (b < 0 && line.size() == 0) throw new IOException("connection closed");
        return line.toString("UTF-8");
    }

    public void close() {
        state = ClientState.INIT;
        // close can run twice, from a failed send and from run's finally. Removing by id again and
        // closing a closed socket have no further effect.
        server.clients.remove(id);
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}

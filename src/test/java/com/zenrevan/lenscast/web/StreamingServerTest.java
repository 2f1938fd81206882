package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.capture.DetectionEvent;
import com.zenrevan.lenscast.data.StreamAuthSettings;
import com.zenrevan.lenscast.streaming.model.StatusResponseDto;
import com.zenrevan.lenscast.streaming.web.AuditLog;
import com.zenrevan.lenscast.streaming.web.AuthWebHandler;

import fi.iki.elonen.NanoHTTPD;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import unnamed.ApiRouter;
import unnamed.DetectionEventStore;
import unnamed.EventApi;
import unnamed.MoshiHolder;
import unnamed.StatusApi;
import unnamed.StreamingServer;
import unnamed.WebAuthGate;
import unnamed.WebConfig;
import unnamed.web.PreferenceCodec;

/** The web server on 127.0.0.1: /api/status and the rest need the token or a login (audited); repeated failures block. */
public class StreamingServerTest {
    /**
     * Fixed status JSON that StatusApi serves through a constant supplier; apiNeedsTokenOrLogin
     * looks for its clientCount, thermal and torchOn values.
     */
    private static final String STATUS = "{\"streaming\":{\"isActive\":true,\"url\":\"http://127.0.0.1:8080/stream\","
            + "\"clientCount\":2,\"audioEnabled\":false,\"audioUrl\":\"\"},\"thermal\":\"NORMAL\",\"camera\":\"READY\","
            + "\"battery\":{\"level\":80,\"isCharging\":true,\"isPowerSaveMode\":false},\"torchOn\":true}";

    private StreamingServer server;
    private int port;
    private DetectionEventStore events;

    @Before
    public void start() throws Exception {
        // The password hash and the token hash are both built as "$1000$" + base64(salt) + "$" +
        // base64(PBKDF2-HMAC-SHA256 at 1000 iterations), with the same salt for both.
        byte[] salt = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        String hash = "$1000$" + Base64.getEncoder().encodeToString(salt) + "$"
                + Base64.getEncoder().encodeToString(PreferenceCodec.pbkdf2HmacSha256("s3cret", 1000, salt));
        String tokenHash = "$1000$" + Base64.getEncoder().encodeToString(salt) + "$"
                + Base64.getEncoder().encodeToString(PreferenceCodec.pbkdf2HmacSha256("api-token-1", 1000, salt));
        // The Digest credential is the lowercase hex MD5 of "user:realm:password". The digest test
        // must rebuild it with the same realm it reads back in the header.
        StreamAuthSettings settings = new StreamAuthSettings(true, "admin", hash, md5("admin:LensCast:s3cret"), null, null);
        WebConfig config = new WebConfig(() -> settings, () -> tokenHash);
        ApiRouter router = new ApiRouter();
        AuditLog audit = new AuditLog(null);
        WebAuthGate gate = new WebAuthGate(config, 0, "http", audit);
        AuthWebHandler auth = new AuthWebHandler(gate);
        auth.register(router);
        audit.register(router);
        StatusResponseDto status = MoshiHolder.moshi.adapter(StatusResponseDto.class).fromJson(STATUS);
        new StatusApi(() -> status).register(router);
        // createTempFile followed by delete leaves a unique path with no file at it, so the store
        // starts with no events.
        File eventsFile = File.createTempFile("events", ".json");
        eventsFile.delete();
        events = new DetectionEventStore(eventsFile, null);
        new EventApi(events).register(router);
        // Port 0 lets the system pick any free port; the real one is read back after start.
        server = new StreamingServer("127.0.0.1", 0, router, auth);
        // The second argument of NanoHTTPD's start is its daemon flag; false makes the server
        // threads non-daemon.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false);
        port = server.getListeningPort();
    }

    @After
    public void stop() {
        server.stop();
    }

    private String[] call(String method, String path, String authorization, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Requested-With", "XMLHttpRequest");
        if (authorization != null) {
            c.setRequestProperty("Authorization", authorization);
        }
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        // HttpURLConnection throws from getInputStream on codes of 400 and above, so error bodies
        // are read from getErrorStream. That stream can be null when the response has no body,
        // hence the check below.
        InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(bytes);
        }
        String cookie = c.getHeaderField("Set-Cookie");
        return new String[]{String.valueOf(code), bytes.toString("UTF-8"), cookie};
    }

    @Test
    public void apiNeedsTokenOrLogin() throws Exception {
        assertEquals("401", call("GET", "/api/status", null, null)[0]);
        String[] wrong = call("GET", "/api/status", "Bearer nope", null);
        assertEquals("401", wrong[0]);
        assertEquals("{\"success\":false,\"error\":\"Invalid credentials\"}", wrong[1]);
        String[] status = call("GET", "/api/status", "Bearer api-token-1", null);
        assertEquals("200", status[0]);
        assertTrue(status[1], status[1].contains("\"clientCount\":2") && status[1].contains("\"thermal\":\"NORMAL\"")
                && status[1].contains("\"torchOn\":true"));
        // The right token passes the gate and reaches the route table.
        assertEquals("404", call("GET", "/api/no-such-route", "Bearer api-token-1", null)[0]);
        // PUT on the login route gives 405 rather than 404: the route exists, but not for this
        // method.
        assertEquals("405", call("PUT", "/api/auth/login", "Bearer api-token-1", null)[0]);

        // The login sends no Authorization header, only the JSON body; the session cookie comes
        // back in Set-Cookie, which is element 2 of the result.
        String[] login = call("POST", "/api/auth/login", null, "{\"username\":\"admin\",\"password\":\"s3cret\"}");
        assertEquals("200", login[0]);
        assertEquals("{\"success\":true,\"required\":true,\"role\":\"admin\"}", login[1]);
        assertTrue(login[2].startsWith(AuthWebHandler.SESSION_COOKIE + "="));
        String basic = "Basic " + Base64.getEncoder().encodeToString("admin:s3cret".getBytes(StandardCharsets.UTF_8));
        // Basic auth with the same user and password also passes the gate.
        assertEquals("404", call("GET", "/api/no-such-route", basic, null)[0]);

        // The failed token and the login went to the audit log, newest first.
        String[] audit = call("GET", "/api/audit?limit=1", "Bearer api-token-1", null);
        assertEquals("200", audit[0]);
        // limit=1 returns only the newest entry, the login, while total still counts both entries.
        assertTrue(audit[1], audit[1].contains("\"action\":\"login\"") && audit[1].contains("\"total\":2"));
    }

    /**
     * Lowercase hex MD5 of the UTF-8 text, two digits per byte through %02x, the form Digest auth
     * hashes over.
     */
    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    @Test
    public void digestAnswersTheChallengeOncePerCount() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/status").openConnection();
        assertEquals(401, c.getResponseCode());
        // A bare request is refused with a challenge, and the regex cuts the nonce out of its
        // WWW-Authenticate header.
        String nonce = c.getHeaderField("WWW-Authenticate").replaceAll(".*nonce=\"([^\"]+)\".*", "$1");
        // The qop=auth Digest response is MD5(HA1:nonce:nc:cnonce:qop:HA2), with HA2 =
        // MD5("GET:/api/status"). The nc 00000001 and cnonce c1 hashed here must match the values
        // sent in the header.
        String response = md5(md5("admin:LensCast:s3cret") + ":" + nonce + ":00000001:c1:auth:" + md5("GET:/api/status"));
        String digest = "Digest username=\"admin\", realm=\"LensCast\", nonce=\"" + nonce + "\", uri=\"/api/status\", qop=auth, nc=00000001, cnonce=\"c1\", response=\"";
        assertEquals("200", call("GET", "/api/status", digest + response + "\"", null)[0]);
        // The same count again is a replay; a response made for another count fails.
        assertEquals("401", call("GET", "/api/status", digest + response + "\"", null)[0]);
        assertEquals("401", call("GET", "/api/status", digest.replace("nc=00000001", "nc=00000002") + response + "\"", null)[0]);
    }

    @Test
    public void sessionsAreListedAndRevoked() throws Exception {
        String cookie = call("POST", "/api/auth/login", null, "{\"username\":\"admin\",\"password\":\"s3cret\"}")[2];
        // The cookie value runs from the first '=' to the first ';'; that session token also works
        // as a bearer token.
        String token = cookie.substring(cookie.indexOf('=') + 1, cookie.indexOf(';'));
        String[] list = call("GET", "/api/auth/sessions", "Bearer " + token, null);
        // Sessions are listed by the first 8 characters of their token, and DELETE takes the same
        // prefix.
        assertTrue(list[1], list[0].equals("200") && list[1].contains("\"tokenPrefix\":\"" + token.substring(0, 8) + "\"")
                && list[1].contains("\"role\":\"admin\""));
        // The session is revoked using the API token; afterwards its own token is refused.
        assertEquals("200", call("DELETE", "/api/auth/sessions/" + token.substring(0, 8), "Bearer api-token-1", null)[0]);
        assertEquals("401", call("GET", "/api/auth/sessions", "Bearer " + token, null)[0]);
    }

    @Test
    public void blocksClientAfterRepeatedFailures() throws Exception {
        for (int i = 0; i < AuthWebHandler.MAX_FAILED_ATTEMPTS; i++) {
            assertEquals("401", call("GET", "/api/auth/sessions", "Bearer wrong", null)[0]);
        }
        // Once blocked, even the valid token gets 429 before routing, so the block does not depend
        // on the credential.
        assertEquals("429", call("GET", "/api/no-such-route", "Bearer api-token-1", null)[0]);
    }

    /** A browser's (Basic) write: refused from a foreign page, let through from the server's own; a token client needs no origin. */
    @Test
    public void browserWritesNeedTheServersOwnOrigin() throws Exception {
        String basic = "Basic " + Base64.getEncoder().encodeToString("admin:s3cret".getBytes(StandardCharsets.UTF_8));
        // Under Basic auth, a write whose Referer is a foreign page gets 403.
        assertEquals(403, post("/api/no-such-route", basic, "http://evil.example/page"));
        assertEquals(404, post("/api/no-such-route", basic, "http://127.0.0.1:0/page"));
        // A bearer-token request passes whatever its Referer says.
        assertEquals(404, post("/api/no-such-route", "Bearer api-token-1", "http://evil.example/page"));
    }

    /**
     * Posts an empty body with the given Authorization and Referer and returns only the status
     * code. Unlike call, it sends no X-Requested-With header.
     */
    private int post(String path, String authorization, String referer) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", authorization);
        c.setRequestProperty("Referer", referer);
        c.setDoOutput(true);
        // Closing the empty output stream completes the request with no body.
        c.getOutputStream().close();
        return c.getResponseCode();
    }

    @Test
    public void listsDetectionEventsNewestFirst() throws Exception {
        events.add(new DetectionEvent("e1", "motion", "camera", 1000L, null, List.of(), List.of("door"), List.of(), null, null));
        // e2 has the later time and a media id of 7, which the list turns into the URL
        // /api/media/7.
        events.add(new DetectionEvent("e2", "person", "camera", 2000L, null, List.of("push"), List.of(), List.of("person"), 7L, "clip.mp4"));
        assertEquals("401", call("GET", "/api/detection/events", null, null)[0]);
        String[] list = call("GET", "/api/detection/events?limit=1", "Bearer api-token-1", null);
        assertEquals("200", list[0]);
        // limit=1 keeps only the newest event, e2, while total still counts both.
        assertTrue(list[1], list[1].contains("\"id\":\"e2\"") && !list[1].contains("\"e1\"")
                && list[1].contains("\"url\":\"/api/media/7\"") && list[1].contains("\"total\":2"));

        // The event stream replays the recent events (newest first), then sends each event added
        // while it is open.
        HttpURLConnection stream = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/detection/events/stream").openConnection();
        stream.setRequestProperty("Authorization", "Bearer api-token-1");
        assertEquals("text/event-stream", stream.getContentType());
        try (java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(stream.getInputStream(), StandardCharsets.UTF_8))) {
            // The replay sends e2 first, then a blank line ends that event, then e1 follows.
            assertTrue(in.readLine().contains("\"id\":\"e2\""));
            assertEquals("", in.readLine());
            assertTrue(in.readLine().contains("\"id\":\"e1\""));
            // Waits up to 500 × 10 ms = 5 s for the store's flow to gain a subscriber, so e3 is
            // added only after the stream is listening and cannot be missed.
            for (int i = 0; i < 500 && events.handle.flow.getSubscriptionCount().getValue() == 0; i++) {
                Thread.sleep(10);
            }
            events.add(new DetectionEvent("e3", "sound", "camera", 3000L, null, List.of(), List.of(), List.of(), null, null));
            // The blank line ends e1; the next data line must be e3, sent live.
            assertEquals("", in.readLine());
            String line = in.readLine();
            assertTrue(line, line.startsWith("data: ") && line.contains("\"id\":\"e3\""));
        }
        stream.disconnect();
    }
}

package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.ShadowYuvImageJpeg;
import standin.TestPatternCamera;
import unnamed.FrameData;
import unnamed.MjpegEncoder;
import unnamed.StreamingManager;
import unnamed.web.PreferenceCodec;

/**
 * The settings through the running app's web API: a camera, a stream and a backup setting come
 * back in GET and the export and reach the camera (its next snapshot and MJPEG frame, with and
 * without RTSP running), the MJPEG encoder and the backup worker; the overlay's illuminance flag
 * is kept; a bad value is refused; turning on the web login and the API token shuts out calls without them, and
 * the RTSP server asks for the same login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowYuvImageJpeg.class)
public class SettingsApiTest {
    /**
     * Basic header for the admin login that the auth tests turn on; once a login is on, calls
     * without credentials get 401.
     */
    private static final String ADMIN = "Basic " + Base64.getEncoder().encodeToString("admin:s3cret".getBytes(StandardCharsets.UTF_8));

    @Test
    public void cameraAndStreamSettingsComeBackAndReachTheCameraAndEncoder() throws Exception {
        // The camera is the one the app's camera screen opened.
        WebApp web = new WebApp(null);
        String put = "{\"camera\":{\"whiteBalance\":\"CLOUDY\"},\"streaming\":{\"jpegQuality\":30}}";
        // One PUT carries both a camera and a streaming section, so both are read back below from
        // the same request.
        assertEquals(200, web.first(() -> send(web.port, "PUT", "/api/settings", null, put))[0]);

        // Both the live settings and the export must reflect the PUT, so the same two fragments
        // are checked in each body.
        for (String path : new String[]{"/api/settings", "/api/settings/export"}) {
            String body = (String) send(web.port, "GET", path, null, null)[1];
            assertTrue(body, body.contains("\"whiteBalance\":\"CLOUDY\"") && body.contains("\"jpegQuality\":30"));
        }
        // The open camera takes the changed white balance: cloudy light tints the white bar 255,255,229.
        assertTrue(await(() -> whiteBar(web.port, "/snapshot")[2] < 240));
        // The cloudy tint lowers blue, index 2, below 240 first in the snapshot and then in the
        // MJPEG stream's first frame, showing the open camera took the new balance.
        assertTrue(await(() -> whiteBar(web.port, "/stream")[2] < 240));
        // The stats are read after encoding one frame by hand, and their quality must match the
        // jpegQuality of 30 set above.
        MjpegEncoder encoder = web.manager.videoEncoder;
        // 64·48·3/2 = 4608 zero bytes, one and a half bytes per pixel for a 64×48 frame.
        encoder.encode(new FrameData(new byte[64 * 48 * 3 / 2], 64, 48, 0, 0L));
        assertEquals(30, ((MjpegEncoder.Stats) encoder.stats.getValue()).quality);

        // The same while RTSP runs: indoor light tints it 204,255,255.
        web.manager.rtspServer.port = WebApp.freePort();
        web.manager.setRtspEnabled(true);
        assertTrue(web.manager.startRtsp());
        try {
            assertEquals(200, send(web.port, "PUT", "/api/settings", null, "{\"camera\":{\"whiteBalance\":\"INDOOR\"}}")[0]);
            // Indoor light lowers red, index 0, so red below 230 shows the change reached both
            // outputs while RTSP runs.
            assertTrue(await(() -> whiteBar(web.port, "/snapshot")[0] < 230));
            assertTrue(await(() -> whiteBar(web.port, "/stream")[0] < 230));
        } finally {
            // Stopped in finally so a failed wait does not leave the RTSP server bound.
            web.manager.stopRtsp();
        }

        // Each refused PUT tries one kind of bad input: an unknown white balance, a jpegQuality of
        // 5 where 30 was accepted, and a string where backupEnabled takes a boolean.
        assertEquals(400, send(web.port, "PUT", "/api/settings", null, "{\"camera\":{\"whiteBalance\":\"PURPLE\"}}")[0]);
        assertEquals(400, send(web.port, "PUT", "/api/settings", null, "{\"streaming\":{\"jpegQuality\":5}}")[0]);
        assertEquals(400, send(web.port, "PUT", "/api/settings", null, "{\"streaming\":{\"backupEnabled\":\"yes\"}}")[0]);
        // INDOOR still reads back, so none of the refused PUTs replaced the stored white balance.
        assertTrue(((String) send(web.port, "GET", "/api/settings", null, null)[1]).contains("\"whiteBalance\":\"INDOOR\""));
    }

    @Test
    public void backupSettingsScheduleTheBackupWorker() throws Exception {
        WebApp web = new WebApp(null);
        // A WorkManager on a single-thread executor is installed as the delegate so the app's
        // backup scheduling lands in a queue that getInstance can inspect.
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(web.app,
                new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build()));
        try {
            String put = "{\"streaming\":{\"backupEnabled\":true,\"backupWifiOnly\":false,\"backupWebdavUrl\":\"http://127.0.0.1:9/dav\"}}";
            assertEquals(200, web.first(() -> send(web.port, "PUT", "/api/settings", null, put))[0]);
            String export = (String) send(web.port, "GET", "/api/settings/export", null, null)[1];
            // The WebDAV address must come back unchanged in the export alongside the enabled
            // flag.
            assertTrue(export, export.contains("\"backupEnabled\":true") && export.contains("\"backupWebdavUrl\":\"http://127.0.0.1:9/dav\""));
            assertTrue(await(() -> {
                // Enabling backup must lead to unique work named capture_backup whose first entry
                // is ENQUEUED.
                List<WorkInfo> work = WorkManager.getInstance(web.app).getWorkInfosForUniqueWork("capture_backup").get();
                return !work.isEmpty() && work.get(0).getState() == WorkInfo.State.ENQUEUED;
            }));
        } finally {
            // Clearing the delegate in finally keeps this WorkManager out of later tests.
            WorkManagerImpl.setDelegate(null);
        }
    }

    @Test
    public void illuminanceOverlayFlagIsKept() throws Exception {
        WebApp web = new WebApp(null);
        // Only the round trip is checked: a true showIlluminance sent in the streaming section
        // must come back in GET.
        assertEquals(200, web.first(() -> send(web.port, "PUT", "/api/settings", null, "{\"streaming\":{\"showIlluminance\":true}}"))[0]);
        String body = (String) send(web.port, "GET", "/api/settings", null, null)[1];
        assertTrue(body, body.contains("\"showIlluminance\":true"));
    }

    @Test
    public void webLoginAndApiTokenShutOutCallsWithoutThem() throws Exception {
        WebApp web = new WebApp(null);
        String login = "{\"enabled\":true,\"username\":\"admin\",\"password\":\"s3cret\",\"viewerEnabled\":true,"
                + "\"viewerUsername\":\"viewer\",\"viewerPassword\":\"look\"}";
        // No login is set yet, so this PUT passes without credentials; the reply must report a
        // viewer account as configured.
        Object[] config = web.first(() -> send(web.port, "PUT", "/api/auth/config", null, login));
        assertTrue(String.valueOf(config[1]), config[0].equals(200) && ((String) config[1]).contains("\"viewerConfigured\":true"));

        // From here every call needs credentials: none and a wrong password both give 401.
        assertEquals(401, send(web.port, "GET", "/api/settings", null, null)[0]);
        assertEquals(401, send(web.port, "GET", "/api/settings", "Basic " + Base64.getEncoder().encodeToString("admin:wrong".getBytes(StandardCharsets.UTF_8)), null)[0]);
        String viewer = "Basic " + Base64.getEncoder().encodeToString("viewer:look".getBytes(StandardCharsets.UTF_8));
        // The viewer login may read settings, but a write with it gets 403 rather than 401: the
        // login is known but lacks write rights.
        assertEquals(200, send(web.port, "GET", "/api/settings", viewer, null)[0]);
        assertEquals(403, send(web.port, "PUT", "/api/settings", viewer, "{\"streaming\":{\"jpegQuality\":50}}")[0]);

        // The admin login sets the token; the reply reports it enabled and configured yet shows
        // apiToken as an empty string, so the token itself is not echoed.
        Object[] token = send(web.port, "PUT", "/api/settings", ADMIN, "{\"streaming\":{\"apiTokenEnabled\":true,\"apiToken\":\"t0ken\"}}");
        assertTrue(String.valueOf(token[1]), token[0].equals(200) && ((String) token[1]).contains("\"apiTokenEnabled\":true")
                && ((String) token[1]).contains("\"apiTokenConfigured\":true") && ((String) token[1]).contains("\"apiToken\":\"\""));
        // The Bearer token alone passes without the Basic login, and a different token gets 401.
        assertEquals(200, send(web.port, "GET", "/api/settings/export", "Bearer t0ken", null)[0]);
        assertEquals(401, send(web.port, "GET", "/api/settings/export", "Bearer t0ken2", null)[0]);
    }

    @Test
    public void rtspServerAsksForTheWebLogin() throws Exception {
        WebApp web = new WebApp(null);
        String login = "{\"enabled\":true,\"username\":\"admin\",\"password\":\"s3cret\"}";
        assertEquals(200, web.first(() -> send(web.port, "PUT", "/api/auth/config", null, login))[0]);
        StreamingManager manager = web.manager;
        manager.rtspServer.port = WebApp.freePort();
        manager.setRtspEnabled(true);
        assertTrue(manager.startRtsp());
        // The port is read back from the listening socket so the client connects where the server
        // actually bound.
        int port = manager.rtspServer.server.serverSocket.getLocalPort();
        String url = "rtsp://127.0.0.1:" + port + "/stream";
        try (Socket socket = new Socket("127.0.0.1", port)) {
            socket.setSoTimeout(10000);
            String refused = rtsp(socket, "DESCRIBE " + url + " RTSP/1.0\r\nCSeq: 1\r\n\r\n");
            // The first DESCRIBE without credentials is answered 401 with a challenge carrying a
            // nonce and no Basic offer.
            assertTrue(refused, refused.startsWith("RTSP/1.0 401") && !refused.contains("Basic"));
            // The regex captures the quoted nonce value, and the whole head is replaced by that
            // capture.
            String nonce = refused.replaceAll("(?s).*nonce=\"([^\"]*)\".*", "$1");
            String ha1 = PreferenceCodec.digestHa1("admin", "s3cret");
            // The digest response hashes HA1, the nonce and the hash of "DESCRIBE:" plus the URL,
            // joined by colons, all through PreferenceCodec helpers.
            String response = PreferenceCodec.hashToString(ha1 + ":" + nonce + ":" + PreferenceCodec.hashToString("DESCRIBE:" + url));
            String digest = "Authorization: Digest username=\"admin\", realm=\"LensCast RTSP\", nonce=\"" + nonce + "\", uri=\"" + url
                    + "\", response=\"" + response + "\"\r\n";
            // CSeq rises by one per request on the same socket, and the digest answer must get 200
            // OK.
            assertTrue(rtsp(socket, "DESCRIBE " + url + " RTSP/1.0\r\nCSeq: 2\r\n" + digest + "\r\n").startsWith("RTSP/1.0 200 OK"));

            // With the setting for clients that only know Basic authentication, Basic credentials do.
            assertEquals(200, send(web.port, "PUT", "/api/settings", ADMIN, "{\"streaming\":{\"rtspBasicAuthCompat\":true}}")[0]);
            // Basic credentials now pass on the still-open connection, right after the setting
            // changed over HTTP.
            assertTrue(rtsp(socket, "DESCRIBE " + url + " RTSP/1.0\r\nCSeq: 3\r\nAuthorization: " + ADMIN + "\r\n\r\n").startsWith("RTSP/1.0 200 OK"));
        } finally {
            manager.stopRtsp();
        }
    }

    /** The camera the app opened goes back to the stand-in, closed, for the next test. */
    @After
    public void closeCamera() {
        // Runs after each test, including one that failed.
        TestPatternCamera.close();
    }

    /** {status, body} of method path (with authorization unless null, and body unless null). */
    private static Object[] send(int port, String method, String path, String authorization, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        c.setRequestMethod(method);
        // A script's call: Basic credentials from a browser page would also need its origin.
        c.setRequestProperty("X-Requested-With", "XMLHttpRequest");
        if (authorization != null) {
            c.setRequestProperty("Authorization", authorization);
        }
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        // Statuses of 400 and above are read from the error stream, which can be null when there
        // is no body; that case gives an empty string.
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Object[]{code, in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }

    /** The head of the RTSP answer to request (its body, if any, is not read). */
    private static String rtsp(Socket socket, String request) throws Exception {
        socket.getOutputStream().write(request.getBytes(StandardCharsets.UTF_8));
        StringBuilder answer = new StringBuilder();
        InputStream in = socket.getInputStream();
        // Reading one byte at a time stops exactly at the blank line ending the head, so nothing
        // of the body or of a later answer is consumed.
        while (!answer.toString().endsWith("\r\n\r\n")) {
            answer.append((char) in.read());
        }
        // replaceAll returns the head unchanged when no Content-Length matches, so a different
        // string means the header is there and holds the digits; that many body bytes are skipped
        // so the next request reads a fresh head.
        String length = answer.toString().replaceAll("(?s).*Content-Length: (\\d+).*", "$1");
        if (!length.equals(answer.toString())) {
            in.readNBytes(Integer.parseInt(length));
        }
        return answer.toString();
    }

    /** {red, green, blue} at the white bar's middle in the first JPEG of path (a snapshot, or the MJPEG stream's first frame). */
    private static int[] whiteBar(int port, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        int start = -1;
        try (InputStream in = c.getInputStream()) {
            // Scans byte pairs for the JPEG start-of-image marker FF D8, records where it began,
            // and stops at the first end-of-image FF D9 after it; for MJPEG this drops the
            // multipart header before the frame and everything after it.
            for (int previous = 0, b; (b = in.read()) >= 0; previous = b) {
                seen.write(b);
                if (start < 0 && previous == 0xFF && b == 0xD8) {
                    start = seen.size() - 2;
                } else if (start >= 0 && previous == 0xFF && b == 0xD9) {
                    break;
                }
            }
        } finally {
            c.disconnect();
        }
        // Only bytes from start on are decoded; the offset skips the bytes copied before the
        // marker.
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(seen.toByteArray(), start, seen.size() - start));
        // For a 64-pixel-wide frame the sample is at x = 4 and at mid-height.
        int p = image.getRGB(image.getWidth() / 16, image.getHeight() / 2);
        // The packed ARGB int is split into its 8-bit red, green and blue parts.
        return new int[]{(p >> 16) & 0xFF, (p >> 8) & 0xFF, p & 0xFF};
    }

    private interface Check {
        boolean holds() throws Exception;
    }

    /**
     * Polls for up to ten seconds: between tries the main looper runs tasks due within 10 ms, then
     * the thread sleeps 20 ms. The final holds() result is returned, so a timeout yields false for
     * assertTrue.
     */
    private static boolean await(Check check) throws Exception {
        long deadline = System.currentTimeMillis() + 10_000L;
        while (!check.holds() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return check.holds();
    }
}

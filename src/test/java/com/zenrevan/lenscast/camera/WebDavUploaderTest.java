/*
 * Starts a JDK HttpServer on a free loopback port for each test and stops it afterwards. For every
 * request the server records the method, raw path, Content-Type and Authorization header, keeps
 * the request body, and answers with whatever the status field holds at that moment. The test
 * uploads under a base URL two folders deep and checks the exact sequence of requests. It then
 * switches the status so that the upload must report failure.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.WebDavUploader;

/** A capture is PUT to a WebDAV server on 127.0.0.1 with Basic auth and its media type, after MKCOL of each folder of the base path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebDavUploaderTest {
    private HttpServer server;
    /**
     * The server's handler thread fills this list, and the test reads it after upload returns. The
     * check therefore relies on every request having completed by then.
     */
    private final List<String> requests = new ArrayList<>();
    /**
     * Overwritten on every request, so after an upload it holds the body of the last request, the
     * PUT.
     */
    private byte[] received;
    /**
     * The status sent for every request. 201 lets both MKCOLs and the PUT succeed, and the later
     * 507 applies to every request of the second upload.
     */
    private int status = 201;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which the test reads back through
        // getAddress().getPort(). Backlog 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getRawPath()
                    + " " + exchange.getRequestHeaders().getFirst("Content-Type")
                    + " " + exchange.getRequestHeaders().getFirst("Authorization"));
            received = exchange.getRequestBody().readAllBytes();
            // A content length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void putsTheFileUnderTheBaseUrl() {
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/dav/LensCast/";
        byte[] video = "mp4 bytes".getBytes(StandardCharsets.US_ASCII);
        WebDavUploader uploader = new WebDavUploader(base, "cam", "Secret", (byte) 1);

        assertTrue(uploader.upload(video.length, new ByteArrayInputStream(video), "my clip.mp4"));

        String auth = "Basic " + Base64.getEncoder().encodeToString("cam:Secret".getBytes(StandardCharsets.UTF_8));
        // The MKCOL paths have no trailing slash, and their null Content-Type shows none was sent.
        // The space in the file name is percent-encoded only in the PUT path. The Authorization
        // value is Basic over "user:password" in UTF-8 and Base64, with the same value on every
        // request.
        assertEquals(List.of("MKCOL /dav null " + auth, "MKCOL /dav/LensCast null " + auth,
                "PUT /dav/LensCast/my%20clip.mp4 video/mp4 " + auth), requests);
        assertArrayEquals(video, received);

        status = 507;
        // A 507 answer makes upload return false rather than throw.
        assertFalse(uploader.upload(video.length, new ByteArrayInputStream(video), "a.jpg"));
    }
}

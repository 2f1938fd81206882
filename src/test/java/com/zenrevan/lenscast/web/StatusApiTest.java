/*
 * Starts the app through WebApp and checks what a client sees of it: the JSON from GET
 * /api/status, the first server-sent event of /api/events, and the HTTP client count while a
 * /stream viewer is connected. The manager field keeps the started StreamingManager so that @After
 * can stop its web server even when an assertion fails partway through.
 */
package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.StreamingManager;

/** From the started app: GET /api/status and the /api/events stream (the status its StreamingManager, camera and monitors report), and the stream clients. */
@RunWith(RobolectricTestRunner.class)
public class StatusApiTest {
    /**
     * Set right after the app starts. It stays null if WebApp construction throws, and stop() then
     * does nothing.
     */
    private StreamingManager manager;

    @Test
    public void statusReportsTheRunningApp() throws Exception {
        WebApp web = new WebApp(null);
        manager = web.manager;
        int port = web.port;

        String body = web.first(() -> WebApp.call(port, "GET", "/api/status", null));
        JSONObject status = new JSONObject(body);
        JSONObject streaming = status.getJSONObject("streaming");
        assertTrue(streaming.getBoolean("webStreamingActive"));
        // The URL is built with the port the server actually bound, so it must end in ":" + port +
        // "/stream".
        assertTrue(streaming.getString("url").endsWith(":" + port + "/stream"));
        assertEquals("NORMAL", status.getString("thermal"));
        assertEquals("active", status.getString("camera"));
        assertEquals("back", status.getString("lensId"));

        // /api/events opens with the same status as its first server-sent event, a "status" event.
        HttpURLConnection events = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/events").openConnection();
        assertEquals("text/event-stream", events.getContentType());
        try (java.io.BufferedReader in = new java.io.BufferedReader(new java.io.InputStreamReader(events.getInputStream(), StandardCharsets.UTF_8))) {
            assertEquals("event: status", in.readLine());
            String line = in.readLine();
            // A server-sent event is an "event:" line followed by a "data:" line; substring(6)
            // drops the six characters of "data: " before the JSON is parsed.
            assertTrue(line, line.startsWith("data: ") && new JSONObject(line.substring(6)).getJSONObject("streaming").getBoolean("webStreamingActive"));
        }
        events.disconnect();

        // A /stream viewer shows in the stream clients while it watches.
        HttpURLConnection viewer = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/stream").openConnection();
        // Reading at least one byte makes sure the server has accepted this viewer and started
        // sending before the client list is fetched.
        assertTrue(viewer.getInputStream().read(new byte[64]) > 0);
        HttpURLConnection clients = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/stream/clients").openConnection();
        try (InputStream in = clients.getInputStream()) {
            JSONObject list = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Only the open /stream viewer is counted; the closed /api/events connection and this
            // request itself are not.
            assertEquals(1, list.getInt("httpCount"));
            assertEquals(0, list.getInt("rtspCount"));
        }
        viewer.disconnect();
    }

    @After
    public void stop() {
        if (manager != null) {
            manager.stopWeb();
        }
    }
}

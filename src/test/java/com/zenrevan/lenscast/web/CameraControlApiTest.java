package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.AndroidKeyStoreProvider;
import unnamed.SettingsStore;
import unnamed.StreamingManager;

/** Torch and lens select over the started app's web API reach its torch controller and lens store. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlApiTest {
    private StreamingManager manager;

    @Test
    public void torchAndLensSelectReachTheCamera() throws Exception {
        AndroidKeyStoreProvider.install();
        Robolectric.buildActivity(MainActivity.class).setup();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        manager = app.streamingManager();
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        app.settingsStore().update(SettingsStore.STREAMING_PORT, port);
        long deadline = System.currentTimeMillis() + 20_000;
        while (manager.serverController.port != port && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(manager.startWeb());

        assertEquals(200, post(port, "/api/torch", "{\"enabled\": true}"));
        assertTrue(app.getCaptureController().torchOn.getValue());
        assertEquals(400, post(port, "/api/torch", "{}"));

        JSONObject lenses = new JSONObject(get(port, "/api/lenses"));
        int front = -1;
        for (int i = 0; i < lenses.getJSONArray("lenses").length(); i++) {
            if (lenses.getJSONArray("lenses").getJSONObject(i).getBoolean("isFront")) {
                front = i;
            }
        }
        assertEquals(200, post(port, "/api/lens", "{\"index\": " + front + "}"));
        assertEquals("front", app.lensStore().selectedLens());
        assertEquals(front, new JSONObject(get(port, "/api/lenses")).getInt("selectedIndex"));
    }

    private static int post(int port, String path, String json) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return connection.getResponseCode();
    }

    private static String get(int port, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @After
    public void stop() {
        if (manager != null) {
            manager.stopWeb();
        }
    }
}

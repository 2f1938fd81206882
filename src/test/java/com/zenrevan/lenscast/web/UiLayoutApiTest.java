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
import unnamed.UiLayoutApi;

/** Over the started app's web API: the browser UI layout and its presets are stored, normalized, in the app's settings. */
@RunWith(RobolectricTestRunner.class)
public class UiLayoutApiTest {
    private StreamingManager manager;

    @Test
    public void layoutAndPresetsAreStoredNormalized() throws Exception {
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

        String first = null;
        while (first == null && System.currentTimeMillis() < deadline) {
            try {
                first = call(port, "GET", null);
            } catch (java.net.ConnectException e) {
                // The server is still moving to its port.
                Thread.sleep(50);
            }
        }
        JSONObject before = new JSONObject(first);
        assertEquals("channels", before.getJSONArray("sections").getJSONObject(0).getString("sectionId"));
        assertEquals("400", call(port, "PUT", "{\"presets\": 5}"));
        // The width is brought within bounds, the preset without a name is dropped and the
        // repeated built-in section is kept once.
        JSONObject after = new JSONObject(call(port, "PUT", "{\"activePresetId\": \"night\", \"column\": {\"widthPx\": 900},"
                + " \"sections\": [{\"id\": \"a\", \"sectionId\": \"clients\"}, {\"id\": \"b\", \"sectionId\": \"clients\"}],"
                + " \"presets\": [{\"id\": \"night\", \"name\": \" Night \"}, {\"id\": \"x\", \"name\": \"\"}]}"));
        assertEquals(560, after.getJSONObject("column").getInt("widthPx"));
        assertEquals(1, after.getJSONArray("sections").length());
        assertEquals("Night", after.getJSONArray("presets").getJSONObject(0).getString("name"));
        assertEquals(1, after.getJSONArray("presets").length());
        JSONObject stored = new JSONObject(app.settingsStore().get(UiLayoutApi.LAYOUT));
        assertEquals("night", stored.getString("activePresetId"));
        assertEquals(after.toString(), new JSONObject(call(port, "GET", null)).toString());
    }

    /** The body of /api/ui/layout, or the status code when it is refused. */
    private static String call(int port, String method, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/ui/layout").openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        if (c.getResponseCode() != 200) {
            return String.valueOf(c.getResponseCode());
        }
        try (InputStream in = c.getInputStream()) {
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

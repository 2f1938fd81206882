package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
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
import unnamed.OpenApiDtoSchemaMapper;
import unnamed.SettingsStore;
import unnamed.StreamingManager;
import unnamed.WebAuthSource;
import unnamed.web.PreferenceCodec;

/** The started app's /api/openapi.json: behind the API token, it lists the routes and the settings schemas with their defaults and bounds. */
@RunWith(RobolectricTestRunner.class)
public class OpenApiTest {
    private StreamingManager manager;

    @Test
    public void documentHoldsRoutesDefaultsAndBounds() throws Exception {
        AndroidKeyStoreProvider.install();
        Robolectric.buildActivity(MainActivity.class).setup();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        manager = app.streamingManager();
        SettingsStore store = app.settingsStore();
        byte[] salt = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        store.update(SettingsStore.stringSetting("api_token_hash", ""), "$1000$" + Base64.getEncoder().encodeToString(salt) + "$"
                + Base64.getEncoder().encodeToString(PreferenceCodec.pbkdf2HmacSha256("spec-token", 1000, salt)));
        store.update(SettingsStore.booleanSetting("api_token_enabled", false), true);
        store.update(SettingsStore.booleanSetting("auth_enabled", false), true);
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        store.update(SettingsStore.STREAMING_PORT, port);
        WebAuthSource auth = new WebAuthSource(store);
        long deadline = System.currentTimeMillis() + 20_000;
        while ((manager.serverController.port != port || auth.apiTokenHash() == null || !auth.authSettings().enabled)
                && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(manager.startWeb());

        String refused = null;
        while (refused == null && System.currentTimeMillis() < deadline) {
            try {
                refused = get(port, "nope");
            } catch (java.net.ConnectException e) {
                // The server is still moving to its port.
                Thread.sleep(50);
            }
        }
        assertEquals("401", refused);
        JSONObject doc = new JSONObject(get(port, "spec-token"));
        assertTrue(doc.getString("openapi").startsWith("3."));
        assertTrue(doc.getJSONObject("paths").getJSONObject("/api/settings").has("put"));
        JSONObject schemas = doc.getJSONObject("components").getJSONObject("schemas");
        JSONObject streamingPort = schemas.getJSONObject("StreamingSettingsDto").getJSONObject("properties").getJSONObject("port");
        assertEquals(8080, streamingPort.getInt("default"));
        assertEquals(1024, streamingPort.getInt("minimum"));
        assertEquals(65535, streamingPort.getInt("maximum"));
        JSONObject inputFormat = schemas.getJSONObject("StreamingSettingsDto").getJSONObject("properties").getJSONObject("rtspInputFormat");
        assertEquals("AUTO", inputFormat.getString("default"));
        assertEquals("[\"AUTO\"]", inputFormat.getJSONArray("enum").toString());
        assertEquals("[\"BLACKOUT\",\"PIXELATE\",\"BLUR\"]",
                schemas.getJSONObject("MaskingZoneDto").getJSONObject("properties").getJSONObject("type").getJSONArray("enum").toString());
    }

    /** A default outside its field's bounds is refused rather than described by a schema that rejects it. */
    @Test(expected = IllegalArgumentException.class)
    public void defaultOutsideItsBoundsIsRefused() {
        OpenApiDtoSchemaMapper.applyBounds("port", 1023, Collections.emptyMap());
    }

    /** The body of /api/openapi.json with this bearer token, or the status code when it is refused. */
    private static String get(int port, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/openapi.json").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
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

/*
 * Starts the app with WebApp given an API token and fetches `/api/openapi.json`, first with a
 * wrong bearer token and then the right one. It checks that the document has the settings PUT
 * route, the streaming port's type, default and bounds, and the enum lists of two fields. A second
 * test calls the schema mapper's bounds check directly.
 */
package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.OpenApiDtoSchemaMapper;
import unnamed.StreamingManager;

/** The started app's /api/openapi.json: behind the API token, it lists the routes and the settings schemas with their defaults and bounds. */
@RunWith(RobolectricTestRunner.class)
public class OpenApiTest {
    private StreamingManager manager;

    @Test
    public void documentHoldsRoutesDefaultsAndBounds() throws Exception {
        WebApp web = new WebApp("spec-token");
        manager = web.manager;
        int port = web.port;

        // The first request goes through `web.first` with a wrong token; `get` reports a refusal
        // as its status text, so "401".
        String refused = web.first(() -> get(port, "nope"));
        assertEquals("401", refused);
        JSONObject doc = new JSONObject(get(port, "spec-token"));
        assertTrue(doc.getString("openapi").startsWith("3."));
        assertTrue(doc.getJSONObject("paths").getJSONObject("/api/settings").has("put"));
        JSONObject schemas = doc.getJSONObject("components").getJSONObject("schemas");
        // The port field must carry default 8080 inside its bounds of 1024 to 65535.
        JSONObject streamingPort = schemas.getJSONObject("StreamingSettingsDto").getJSONObject("properties").getJSONObject("port");
        assertEquals("integer", streamingPort.getString("type"));
        assertEquals(8080, streamingPort.getInt("default"));
        assertEquals(1024, streamingPort.getInt("minimum"));
        assertEquals(65535, streamingPort.getInt("maximum"));
        JSONObject inputFormat = schemas.getJSONObject("StreamingSettingsDto").getJSONObject("properties").getJSONObject("rtspInputFormat");
        assertEquals("AUTO", inputFormat.getString("default"));
        // `rtspInputFormat` allows only AUTO, so its enum has that single value, matching the
        // default.
        assertEquals("[\"AUTO\"]", inputFormat.getJSONArray("enum").toString());
        assertEquals("[\"BLACKOUT\",\"PIXELATE\",\"BLUR\"]",
                schemas.getJSONObject("MaskingZoneDto").getJSONObject("properties").getJSONObject("type").getJSONArray("enum").toString());
    }

    /** A default outside its field's bounds is refused rather than described by a schema that rejects it. */
    @Test(expected = IllegalArgumentException.class)
    public void defaultOutsideItsBoundsIsRefused() {
        // 1023 is one below the port minimum of 1024 asserted above, so building the schema throws
        // instead of emitting a default its own bounds reject.
        OpenApiDtoSchemaMapper.applyBounds("port", 1023, Collections.emptyMap());
    }

    /** The body of /api/openapi.json with this bearer token, or the status code when it is refused. */
    private static String get(int port, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/openapi.json").openConnection();
        c.setRequestProperty("Authorization", "Bearer " + token);
        // `WebApp.read` gives the body, or the status code when the request is refused.
        return WebApp.read(c);
    }

    @After
    public void stop() {
        if (manager != null) {
            manager.stopWeb();
        }
    }
}

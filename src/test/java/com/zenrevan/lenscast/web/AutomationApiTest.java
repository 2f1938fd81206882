/*
 * Starts the app with its web server through WebApp, reads `/api/automation`, sends a malformed
 * and then a valid PUT, and checks both the JSON reply and the app's own camera UI state.
 * `manager` is kept in a field so the `@After` hook can stop the web server even when an assertion
 * fails mid-test.
 */
package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.StreamingManager;

/** Over the started app's web API: the automation gate and rules are read and replaced in the app's own store. */
@RunWith(RobolectricTestRunner.class)
public class AutomationApiTest {
    private StreamingManager manager;

    @Test
    public void automationStateIsReadAndUpdated() throws Exception {
        WebApp web = new WebApp(null);
        MainApplication app = web.app;
        manager = web.manager;
        int port = web.port;

        // Only the first request goes through `web.first`; the later ones reuse the port directly.
        String first = web.first(() -> call(port, "GET", null));
        JSONObject before = new JSONObject(first);
        assertTrue(!before.getBoolean("enabled") && before.getJSONArray("rules").length() == 0);
        // `rules` must be an array: a number is refused, and `call` hands back the refusal's
        // status code as the string "400".
        assertEquals("400", call(port, "PUT", "{\"rules\": 5}"));
        JSONObject after = new JSONObject(call(port, "PUT", "{\"enabled\": true, \"rules\": [{\"id\": \"r1\", \"name\": \"Light\","
                + " \"triggerType\": \"battery_level\", \"actions\": [{\"type\": \"torch\", \"params\": {\"enabled\": \"true\"}}]}]}"));
        assertTrue(after.getBoolean("enabled"));
        assertEquals("r1", after.getJSONArray("rules").getJSONObject(0).getString("id"));
        // The PUT has to reach the app's stored state, not just be echoed in the reply.
        assertTrue(app.cameraUiState().automationEnabled());
        assertEquals("Light", app.cameraUiState().rules().get(0).name);
    }

    /** The body of /api/automation, or the status code when it is refused. */
    private static String call(int port, String method, String body) throws Exception {
        return WebApp.call(port, method, "/api/automation", body);
    }

    @After
    public void stop() {
        if (manager != null) {
            manager.stopWeb();
        }
    }
}

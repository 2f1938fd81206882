/*
 * Talks to the running app's web server over HTTP on a free port. One test checks the shape of the
 * automation catalog; the other saves a rule, arms it as a test and ends the test. start brings up
 * the app and server and records the port, and stop shuts the server after each test. Camera
 * effects are read from the UI state's shutter map and polled with LiveApp.await, since they
 * arrive asynchronously.
 */
package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.web.WebApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.StreamingManager;

/** The automation editor's catalog and its "Test Now" over the running app's web API. */
@RunWith(RobolectricTestRunner.class)
public class AutomationRuleTestApiTest {
    private MainApplication app;
    private StreamingManager manager;
    private int port;

    @Test
    public void catalogListsTheTriggersConditionsAndActions() throws Exception {
        start();
        JSONObject state = new JSONObject(call("GET", "/api/automation", null));

        JSONArray triggers = state.getJSONArray("triggers");
        // The counts are exact, so the catalog must hold 10 triggers and, below, 12 conditions.
        assertEquals(10, triggers.length());
        JSONObject battery = find(triggers, "battery_level");
        assertEquals("power", battery.getString("group"));
        // Bounds travel as JSON numbers; 99 is the upper bound for battery level.
        assertEquals(99.0, find(battery.getJSONArray("params"), "level").getDouble("max"), 0.0);
        assertEquals(12, state.getJSONArray("conditions").length());
        JSONArray actions = state.getJSONArray("catalog");
        JSONObject iso = find(find(actions, "camera_exposure").getJSONArray("params"), "iso");
        // iso may be left out, and 0 selects automatic.
        assertTrue(iso.getBoolean("autoAtZero") && iso.getBoolean("optional"));
        // Changing lens is flagged as interrupting the stream.
        assertTrue(find(actions, "camera_lens").getBoolean("interruptsStream"));
        assertEquals("ONESHOT", find(actions, "capture_photo").getString("catchUp"));
        // night_vision's mode offers exactly three values.
        assertEquals(3, find(find(actions, "night_vision").getJSONArray("params"), "mode").getJSONArray("values").length());
        assertEquals(16, state.getJSONObject("limits").getInt("maxRules"));
    }

    @Test
    public void testingARuleAppliesItsActionsUntilTheTestEnds() throws Exception {
        start();
        // Saves one rule with automation disabled, so only the test can fire it; its actions turn
        // the torch on and set EV index 3.
        call("PUT", "/api/automation", "{\"enabled\": false, \"rules\": [{\"id\": \"r1\", \"name\": \"Night\","
                + " \"triggerType\": \"time_of_day\", \"actions\": [{\"type\": \"torch\", \"params\": {\"enabled\": \"true\"}},"
                + " {\"type\": \"camera_ev\", \"params\": {\"index\": \"3\"}}]}]}");

        // An unknown ruleId gives status 404, which call returns as a string.
        assertEquals("404", call("POST", "/api/automation/test", "{\"ruleId\": \"nope\"}"));
        JSONObject armed = new JSONObject(call("POST", "/api/automation/test", "{\"ruleId\": \"r1\"}"));
        // The response names the armed rule.
        assertEquals("r1", armed.getString("armedRuleId"));
        // The rule's actions ran although automation is off: the test fires it directly.
        assertTrue(LiveApp.await(() -> Boolean.TRUE.equals(camera("torch_enabled"))
                && Integer.valueOf(3).equals(camera("exposure_compensation"))));
        // The automation state reports the same armed id.
        assertEquals("r1", new JSONObject(call("GET", "/api/automation", null)).getString("testArmedRuleId"));

        // DELETE ends the test, answering success with a null armed id.
        JSONObject ended = new JSONObject(call("DELETE", "/api/automation/test", null));
        assertTrue(ended.getBoolean("success") && ended.isNull("armedRuleId"));
        // Ending the test puts the settings back: torch off and exposure compensation 0.
        assertTrue(LiveApp.await(() -> Boolean.FALSE.equals(camera("torch_enabled"))
                && Integer.valueOf(0).equals(camera("exposure_compensation"))));
        // The state no longer reports an armed rule.
        assertTrue(new JSONObject(call("GET", "/api/automation", null)).isNull("testArmedRuleId"));
    }

    private void start() throws Exception {
        app = LiveApp.app();
        manager = LiveApp.webOnFreePort(app);
        // The port is read after startup, from the server that actually bound it.
        port = manager.serverController.port;
    }

    /** The camera setting [name] as the camera follows it. */
    private Object camera(String name) {
        // shutterState maps camera setting names to their current values; an absent name gives
        // null.
        return app.cameraUiState().shutterState.getValue().get(name);
    }

    private static JSONObject find(JSONArray items, String id) throws Exception {
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // Matches on id, or on name when an item has no id, so one helper serves both catalog
            // entries and their params.
            if (id.equals(item.optString("id", item.optString("name")))) {
                return item;
            }
        }
        // The whole array goes into the message to show what was there instead.
        throw new AssertionError(id + " not in " + items);
    }

    /** The body of the call, or its status code when it is not 200. */
    private String call(String method, String path, String body) throws Exception {
        // Uses the port recorded by start, so start must run first.
        return WebApp.call(port, method, path, body);
    }

    @After
    public void stop() {
        // manager is null when start never ran or failed before the server came up.
        if (manager != null) {
            manager.stopWeb();
        }
    }
}

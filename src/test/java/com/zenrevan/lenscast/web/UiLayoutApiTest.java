/*
 * Starts the app and drives /api/ui/layout with GET and PUT, checking that the layout is
 * normalized both when it is written and when it is read back from the settings store. store()
 * writes raw JSON straight into that store. This shows that reading also sanitizes, and that an
 * unreadable stored value falls back to the same default the first GET returned.
 */
package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertEquals;

import com.zenrevan.lenscast.MainApplication;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.StreamingManager;
import unnamed.UiLayoutApi;

/** Over the started app's web API: the browser UI layout and its presets are stored, normalized, in the app's settings. */
@RunWith(RobolectricTestRunner.class)
public class UiLayoutApiTest {
    private StreamingManager manager;

    @Test
    public void layoutAndPresetsAreStoredNormalized() throws Exception {
        WebApp web = new WebApp(null);
        MainApplication app = web.app;
        manager = web.manager;
        int port = web.port;

        // The first GET comes before anything is stored, so it gives the default layout, kept as
        // before for the final comparison.
        String first = web.first(() -> call(port, "GET", null));
        JSONObject before = new JSONObject(first);
        assertEquals("channels", before.getJSONArray("sections").getJSONObject(0).getString("sectionId"));
        // presets must be an array; a number is refused with 400, which call returns in place of a
        // body.
        assertEquals("400", call(port, "PUT", "{\"presets\": 5}"));
        // The width is brought within bounds, the preset without a name is dropped and the
        // repeated built-in section is kept once.
        JSONObject after = new JSONObject(call(port, "PUT", "{\"activePresetId\": \"night\", \"column\": {\"widthPx\": 900},"
                + " \"sections\": [{\"id\": \"a\", \"sectionId\": \"clients\"}, {\"id\": \"b\", \"sectionId\": \"clients\"}],"
                + " \"presets\": [{\"id\": \"night\", \"name\": \" Night \"}, {\"id\": \"x\", \"name\": \"\"}]}"));
        // A widthPx of 900 comes back as 560; the read below raises 100 to 260.
        assertEquals(560, after.getJSONObject("column").getInt("widthPx"));
        assertEquals(1, after.getJSONArray("sections").length());
        assertEquals("Night", after.getJSONArray("presets").getJSONObject(0).getString("name"));
        assertEquals(1, after.getJSONArray("presets").length());
        // The layout is stored under UiLayoutApi.LAYOUT. activePresetId "night" stays because its
        // preset survives normalization.
        JSONObject stored = new JSONObject(app.settingsStore().get(UiLayoutApi.LAYOUT));
        assertEquals("night", stored.getString("activePresetId"));
        // A later GET must return exactly what the PUT returned.
        assertEquals(after.toString(), new JSONObject(call(port, "GET", null)).toString());

        // A stored layout is sanitized as it is read; one that can't be read gives the default.
        store(app, "{\"column\": {\"widthPx\": 100}}");
        JSONObject read = new JSONObject(call(port, "GET", null));
        assertEquals(260, read.getJSONObject("column").getInt("widthPx"));
        store(app, "{\"presets\": 5}");
        // A stored value that can't be read must give the same layout as the first GET.
        assertEquals(before.toString(), new JSONObject(call(port, "GET", null)).toString());
    }

    /**
     * Writes raw JSON into the settings store, bypassing the API. set is given runBlocking's
     * continuation done, so the call waits for the write to finish.
     */
    private static void store(MainApplication app, String json) throws InterruptedException {
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, done) -> app.settingsStore().set(UiLayoutApi.LAYOUT, json, done));
    }

    /** The body of /api/ui/layout, or the status code when it is refused. */
    private static String call(int port, String method, String body) throws Exception {
        return WebApp.call(port, method, "/api/ui/layout", body);
    }

    @After
    public void stop() {
        if (manager != null) {
            manager.stopWeb();
        }
    }
}

/*
 * Each test starts the app with `startApp` and drives its HTTP API on 127.0.0.1. It then checks
 * the effect on app objects: the capture controller, lens store, camera service, repository
 * history or streaming manager. `post` sends from a worker thread while the test thread keeps
 * idling the Robolectric main looper, where the camera steps run, so a handler that waits on those
 * steps can finish. `get` insists on 200 and returns the body. The `manager` field lets `@After`
 * stop the web server after every test.
 */
package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import android.provider.MediaStore;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.BindAction;
import unnamed.MediaKind;
import unnamed.StreamingManager;

/** Over the started app's web API: torch, lens select, zoom and tap focus reach its torch controller and lens store, a camera reset rebinds, a recording (now or scheduled) lands in its gallery, a soft restart brings the server back. */
@RunWith(RobolectricTestRunner.class)
public class CameraControlApiTest {
    /**
     * Set by `startApp`; it stays null when a test fails before starting, which `stop()` checks.
     */
    private StreamingManager manager;

    /** Starts the app and moves its web server to a free port; gives the port. */
    private int startApp() throws Exception {
        WebApp web = new WebApp(null);
        manager = web.manager;
        return web.port;
    }

    @Test
    public void torchAndLensSelectReachTheCamera() throws Exception {
        int port = startApp();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertEquals(200, post(port, "/api/torch", "{\"enabled\": true}"));
        assertTrue(app.getCaptureController().torchOn.getValue());
        // A body without `enabled` is refused with 400.
        assertEquals(400, post(port, "/api/torch", "{}"));

        JSONObject lenses = new JSONObject(get(port, "/api/lenses"));
        // Ends as the index of the last lens reporting `isFront`, or -1 if there is none, in which
        // case -1 is what the POST sends.
        int front = -1;
        for (int i = 0; i < lenses.getJSONArray("lenses").length(); i++) {
            if (lenses.getJSONArray("lenses").getJSONObject(i).getBoolean("isFront")) {
                front = i;
            }
        }
        assertEquals(200, post(port, "/api/lens", "{\"index\": " + front + "}"));
        assertEquals("front", app.lensStore().selectedLens());
        // The listing's `selectedIndex` follows the selection made through the API.
        assertEquals(front, new JSONObject(get(port, "/api/lenses")).getInt("selectedIndex"));
    }

    @Test
    public void zoomAndTapFocusReachTheBoundCamera() throws Exception {
        int port = startApp();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Binds the camera first so zoom and focus have a device to act on.
        app.getCameraService().bind(new BindAction(false));
        assertEquals(400, post(port, "/api/zoom", "{}"));
        // The back lens zooms up to 8x: 12.5 is clamped to it.
        assertEquals(200, post(port, "/api/zoom", "{\"zoomRatio\": 12.5}"));
        JSONObject back = new JSONObject(get(port, "/api/lenses")).getJSONArray("lenses").getJSONObject(0);
        assertEquals(8.0, back.getDouble("zoomRatio"), 0.001);
        // The settings keep the ratio the camera took.
        assertEquals(8.0F, app.cameraUiState().load().getZoomRatio(), 0.001F);
        // y=1.3 lies outside 0..1 and reaches the device clamped to 1.0; x=0.25 is inside the
        // range and is not checked.
        assertEquals(200, post(port, "/api/focus", "{\"x\": 0.25, \"y\": 1.3}"));
        assertEquals(1.0F, app.getCameraService().camera.device.focusPoint[1], 0.001F);
        // With no bound camera, both zoom and focus answer 409 instead of failing.
        app.getCameraService().camera = null;
        assertEquals(409, post(port, "/api/zoom", "{\"zoomRatio\": 2}"));
        assertEquals(409, post(port, "/api/focus", "{\"x\": 0.5, \"y\": 0.5}"));
        // Frees the camera provider so later tests start without a bound camera.
        app.cameraProvider().releaseResources();
    }

    @Test
    public void cameraResetRebindsOnALensThereIs() throws Exception {
        int port = startApp();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Selects a lens id that no lens has. The reset then answers with verdict REBIND, falls
        // back to "back" and leaves a bound camera.
        app.lensStore().select("gone");
        HttpURLConnection reset = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/api/camera/reset").openConnection();
        reset.setRequestMethod("POST");
        try (InputStream in = reset.getInputStream()) {
            assertEquals("{\"success\":true,\"verdict\":\"REBIND\"}", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals("back", app.lensStore().selectedLens());
        assertTrue(app.getCameraService().camera != null);
        app.cameraProvider().releaseResources();
    }

    @Test
    public void recordingOverTheApiLandsInTheGallery() throws Exception {
        int port = startApp();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Stop with nothing recording is 409. A second start while recording is also 409, so the
        // start endpoint does not stack recordings.
        assertEquals(409, post(port, "/api/recording/stop", "{}"));
        assertEquals(200, post(port, "/api/recording/start", "{\"quality\": \"low\"}"));
        assertEquals(409, post(port, "/api/recording/start", "{}"));
        assertTrue(new JSONObject(get(port, "/api/recording")).getBoolean("isRecording"));
        // Lets the recording run briefly before stopping, so there is something to save.
        Thread.sleep(300);
        assertEquals(200, post(port, "/api/recording/stop", "{}"));
        assertFalse(new JSONObject(get(port, "/api/recording")).getBoolean("isRecording"));
        // History index 0 is the newest entry, which must be the video just recorded.
        CaptureHistory saved = (CaptureHistory) ((java.util.List) app.cameraRepository().history.getValue()).get(0);
        assertEquals(MediaKind.VIDEO, saved.type);
    }

    @Test
    public void scheduledRecordingStartsAtItsTimeUnlessDeleted() throws Exception {
        int port = startApp();
        // No schedule exists yet, so deleting it is 404.
        assertEquals(404, delete(port, "/api/recording/schedule"));
        // A start a minute ahead only schedules. The reported time equals the requested one, and a
        // second schedule while one is pending is 409.
        long at = System.currentTimeMillis() + 60_000;
        assertEquals(200, post(port, "/api/recording/start", "{\"startTimeMs\": " + at + "}"));
        JSONObject scheduled = new JSONObject(get(port, "/api/recording"));
        assertTrue(scheduled.getBoolean("isScheduled") && !scheduled.getBoolean("isRecording"));
        assertEquals(at, scheduled.getLong("scheduledStartTimeMs"));
        assertEquals(409, post(port, "/api/recording/start", "{\"startTimeMs\": " + at + "}"));
        assertEquals(200, delete(port, "/api/recording/schedule"));
        assertFalse(new JSONObject(get(port, "/api/recording")).getBoolean("isScheduled"));

        // A start 300 ms ahead. The loop polls every 50 ms for up to 10 s until recording begins,
        // and by then the scheduled flag must be cleared.
        assertEquals(200, post(port, "/api/recording/start", "{\"quality\": \"low\", \"startTimeMs\": " + (System.currentTimeMillis() + 300) + "}"));
        long deadline = System.currentTimeMillis() + 10_000;
        while (!new JSONObject(get(port, "/api/recording")).getBoolean("isRecording") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertFalse(new JSONObject(get(port, "/api/recording")).getBoolean("isScheduled"));
        assertEquals(200, post(port, "/api/recording/stop", "{}"));
    }

    /**
     * Returns the status code only; the response body is never read.
     */
    private static int delete(int port, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        connection.setRequestMethod("DELETE");
        return connection.getResponseCode();
    }

    @Test
    public void intervalCaptureOverTheApiTakesPhotosUntilStopped() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // Registers a content provider under the MediaStore authority so captured photos have
        // somewhere to be written.
        Robolectric.setupContentProvider(standin.FileMediaProvider.class, MediaStore.AUTHORITY);
        // WorkManager is one per process: this app gets its own for this test, and the process's is put back after.
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(app, new Configuration.Builder().build()));
        try {
            int port = startApp();
            // An interval of 0 seconds is refused.
            assertEquals(400, post(port, "/api/interval/start", "{\"intervalSeconds\": 0}"));
            assertEquals(200, post(port, "/api/interval/start", "{\"intervalSeconds\": 1}"));
            long deadline = System.currentTimeMillis() + 20_000;
            // Captures run through WorkManager and the main looper, so each pass idles the looper
            // 500 ms. The loop stops once two captures are done or after 20 s.
            while (new JSONObject(get(port, "/api/interval")).getInt("completedCaptures") < 2 && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
                Thread.sleep(50);
            }
            assertTrue(new JSONObject(get(port, "/api/interval")).getBoolean("isRunning"));
            assertEquals(200, post(port, "/api/interval/stop", "{}"));
            JSONObject stopped = new JSONObject(get(port, "/api/interval"));
            assertFalse(stopped.getBoolean("isRunning"));
            assertTrue(stopped.getInt("completedCaptures") >= 2);
            assertEquals(MediaKind.PHOTO, ((CaptureHistory) ((java.util.List) app.cameraRepository().history.getValue()).get(0)).type);
        } finally {
            app.cameraProvider().releaseResources();
            WorkManagerImpl.setDelegate(null);
        }
    }

    @Test
    public void softRestartBringsTheWebServerBack() throws Exception {
        int port = startApp();
        assertEquals(200, post(port, "/api/system/restart?mode=soft", "{}"));
        // Gives the soft restart time to finish. The server must then be active again and
        // answering on the same port.
        Thread.sleep(1500);
        assertTrue(manager.webActive.get());
        assertTrue(get(port, "/api/status").contains("\"streaming\""));
    }

    /** POSTs json from another thread while this (the main) thread runs the main looper, where the camera steps run. */
    private static int post(int port, String path, String json) throws Exception {
        // A FutureTask carries the response code, or the thrown exception, back to this thread
        // through `get()`.
        FutureTask<Integer> call = new FutureTask<>(() -> {
            HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            return connection.getResponseCode();
        });
        new Thread(call).start();
        // The main looper is idled 10 ms at a time until the request completes; camera work the
        // handler waits for only runs during these idles.
        while (!call.isDone()) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // A failure inside the request comes back here wrapped in an ExecutionException.
        return call.get();
    }

    private static String get(int port, String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + path).openConnection();
        // Fails the test on any status other than 200, so `get` is only used for reads that must
        // succeed.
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

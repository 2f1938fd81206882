/*
 * Each test starts the whole app through WebApp, sends one settings change with PUT /api/settings
 * and checks that the echoed JSON carries it. It then polls until the change shows up in the part
 * that reads it: the video encoder's overlay, the stream watchdog, or the static state in
 * ClockUtils. The echo only shows that the settings were stored. The await polling is needed
 * because the value reaches those parts later, after main-looper or background work has run.
 */
package com.zenrevan.lenscast.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ClockUtils;
import unnamed.StreamWatchdog;

/** Settings written through /api/settings reach the stream parts that read them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsReachTest {

    @Test
    public void maskingZoneBlacksOutTheStreamFrames() throws Exception {
        WebApp web = new WebApp(null);
        String put = "{\"streaming\":{\"maskingEnabled\":true,\"maskingZones\":[{\"id\":\"z1\",\"label\":\"door\",\"enabled\":true,"
                + "\"type\":\"BLACKOUT\",\"x\":0.0,\"y\":0.0,\"width\":0.5,\"height\":1.0}]}}";
        assertTrue(web.first(() -> WebApp.call(web.port, "PUT", "/api/settings", put)).contains("\"maskingEnabled\":true"));
        // 64 * 48 * 3 / 2 = 4608 bytes, every one set to 200, so a 0 in the output can only have
        // come from the mask.
        byte[] bright = new byte[64 * 48 * 3 / 2];
        java.util.Arrays.fill(bright, (byte) 200);
        // What the MJPEG encoder draws each frame through before compressing it: the zone's left half goes black.
        assertTrue(await(() -> web.manager.videoEncoder.overlay.renderFrame(bright, 64, 48, 0L, true, 0)[10 * 64 + 5] == 0));
        // Index 10 * 64 + 5 = 645 is row 10, column 5, inside the zone's left half (width 0.5 of
        // 64 covers columns 0 to 31). Index 10 * 64 + 40 = 680 is column 40, outside the zone, so
        // it must keep its 200.
        byte[] frame = web.manager.videoEncoder.overlay.renderFrame(bright, 64, 48, 0L, true, 0);
        assertEquals((byte) 200, frame[10 * 64 + 40]);
        // The input buffer must still hold 200, so renderFrame has to leave the caller's bytes
        // unchanged.
        assertEquals((byte) 200, bright[10 * 64 + 5]);
    }

    @Test
    public void watchdogOffWatchesNoSession() throws Exception {
        WebApp web = new WebApp(null);
        StreamWatchdog watchdog = web.app.streamWatchdog();
        String put = "{\"streaming\":{\"watchdogEnabled\":false,\"watchdogCheckIntervalSeconds\":12}}";
        assertTrue(web.first(() -> WebApp.call(web.port, "PUT", "/api/settings", put)).contains("\"watchdogEnabled\":false"));
        // Both fields must hold the new values before start() is called; starting earlier would
        // test the old enabled state.
        assertTrue(await(() -> !watchdog.enabled && watchdog.intervalSeconds == 12));
        watchdog.start();
        // With watchdogEnabled false, start() must leave watchJob null, so no watch job is
        // running.
        assertNull(watchdog.watchJob);
    }

    @Test
    public void dvrSegmentsSetHowManySegmentsTheLivePlaylistKeeps() throws Exception {
        WebApp web = new WebApp(null);
        try {
            assertTrue(web.first(() -> WebApp.call(web.port, "PUT", "/api/settings", "{\"streaming\":{\"hlsDvrSegments\":6}}"))
                    .contains("\"hlsDvrSegments\":6"));
            // The hlsDvrSegments value of 6 is expected to land in ClockUtils.maxFailures.
            assertTrue(await(() -> ClockUtils.maxFailures == 6));
            ClockUtils.reset();
            // Ten segments are added under a limit of 6, so the four oldest are dropped. The first
            // one kept has sequence 10 - 6 = 4, which holds when reset() starts numbering from 0.
            for (int i = 0; i < 10; i++) {
                ClockUtils.addSegment(new byte[188], 2_000_000L);
            }
            assertEquals(6, ClockUtils.segments.size());
            assertEquals(4L, ClockUtils.segments.peekFirst().sequence);
        } finally {
            // ClockUtils state is static, so it is put back in finally; later tests then see a
            // limit of 0 and no segments even when an assertion here fails.
            ClockUtils.maxFailures = 0;
            ClockUtils.reset();
        }
    }

    /**
     * Checks the condition every 10 ms for up to 10 seconds and returns false on timeout, so the
     * caller's assertTrue fails instead of hanging.
     */
    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            // Under Robolectric, tasks posted to the main looper only run when the looper is
            // advanced, so each pass idles it before sleeping to give other threads time.
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        return true;
    }
}

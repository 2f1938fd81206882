/*
 * Starts the full app with a video encoder, turns on ADAPTIVE_BITRATE_ENABLED and raises
 * Robolectric's thermal status to severe before RTSP starts. It then waits for the video
 * streamer's bitrate to leave 2_000_000 and expects 1_000_000, half of it.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.PowerManager;

import com.zenrevan.lenscast.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.RtspHolder;
import unnamed.StreamingManager;

/** Adaptive bitrate in the running app: with the setting on, a severely hot device halves the encoded stream's bitrate. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdaptiveBitrateTest {

    @Test
    public void severeHeatHalvesTheEncoderBitrate() throws Exception {
        StreamApp.addVideoEncoder();
        MainApplication app = StreamApp.start();
        StreamingManager manager = app.getStreamingManager();
        app.settingsStore().update(RtspHolder.ADAPTIVE_BITRATE_ENABLED, true);
        // The device heats up while the app runs.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        // Binding port 0 lets the OS pick a free port; the socket closes at the end of the block
        // so the RTSP server can bind that port itself.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            manager.rtspServer.port = free.getLocalPort();
        }
        manager.setRtspEnabled(true);
        try {
            assertTrue(manager.startRtsp());
            StreamApp.until(() -> manager.videoStreamer.bitrate != 2_000_000, 15_000L, 20);
            assertEquals(1_000_000, manager.videoStreamer.bitrate);
        } finally {
            // Stops RTSP even when an assertion fails, so the server is not left holding the port.
            manager.stopRtsp();
        }
    }
}

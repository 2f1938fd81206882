package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaFormat;
import android.os.PowerManager;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;

import standin.AndroidKeyStoreProvider;
import standin.StandInH264Encoder;
import unnamed.RtspHolder;
import unnamed.StreamingManager;

/** Adaptive bitrate in the running app: with the setting on, a severely hot device halves the encoded stream's bitrate. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AdaptiveBitrateTest {

    @Test
    public void severeHeatHalvesTheEncoderBitrate() throws Exception {
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC,
                new ShadowMediaCodec.CodecConfig(1920 * 1080 * 3 / 2, 65536, new StandInH264Encoder()::process));
        AndroidKeyStoreProvider.install();
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        StreamingManager manager = app.getStreamingManager();
        app.settingsStore().update(RtspHolder.ADAPTIVE_BITRATE_ENABLED, true);
        // The device heats up while the app runs.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            manager.rtspServer.port = free.getLocalPort();
        }
        manager.setRtspEnabled(true);
        try {
            assertTrue(manager.startRtsp());
            long deadline = System.currentTimeMillis() + 15_000L;
            while (manager.videoStreamer.bitrate == 2_000_000 && System.currentTimeMillis() < deadline) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals(1_000_000, manager.videoStreamer.bitrate);
        } finally {
            manager.stopRtsp();
        }
    }
}

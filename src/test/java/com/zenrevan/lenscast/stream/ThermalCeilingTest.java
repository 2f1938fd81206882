/*
 * Starts the app and checks the video encoder's default JPEG quality ceiling of 70. It then raises
 * the shadow PowerManager's thermal status and waits for the app's own tick to pick it up.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.PowerManager;

import com.zenrevan.lenscast.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.StreamingManager;

/** The thermal ceiling in the running app: a severely hot device halves the MJPEG stream's JPEG quality ceiling. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ThermalCeilingTest {

    @Test
    public void severeHeatLowersTheJpegQualityCeiling() throws Exception {
        MainApplication app = StreamApp.start();
        StreamingManager manager = app.getStreamingManager();
        assertEquals(70, manager.videoEncoder.qualityCeiling);
        // The device heats up while the app runs; the app's once-a-second tick follows.
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setCurrentThermalStatus(PowerManager.THERMAL_STATUS_SEVERE);
        // Waits up to 10 s for any change; if none comes, the next assertion fails showing 70.
        StreamApp.until(() -> manager.videoEncoder.qualityCeiling != 70, 10_000L, 20);
        // 70 / 2 = 35.
        assertEquals(35, manager.videoEncoder.qualityCeiling);
    }
}

/*
 * Starts the app at its default 24 fps, turns on ECO_IDLE_FPS_ENABLED and waits until the
 * manager's eco state records a quietSince time. It then calls onEcoIdleTick directly with a time
 * 60,000 ms later instead of waiting a real minute. The manager is expected to be in eco idle with
 * the encoder at 5 fps.
 */
package com.zenrevan.lenscast.stream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import unnamed.RtspHolder;
import unnamed.StreamingManager;

/** Eco idle in the running app: with the setting on, a stream without viewers for a minute drops to 5 fps. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EcoIdleTest {

    @Test
    public void quietStreamDropsToIdleRate() throws Exception {
        MainApplication app = StreamApp.start();
        StreamingManager manager = app.getStreamingManager();
        assertEquals(24, manager.videoEncoder.frameRate);
        app.settingsStore().update(RtspHolder.ECO_IDLE_FPS_ENABLED, true);
        // The app's once-a-second tick sees the setting and starts counting the quiet time.
        StreamApp.until(() -> manager.ecoState.quietSince != null, 15_000L, 20);
        // Read once so the tick below is measured from the exact value the manager stored.
        Long quietSince = manager.ecoState.quietSince;
        assertNotNull(quietSince);
        // A minute later, still without viewers.
        manager.onEcoIdleTick(quietSince + 60_000L);
        assertTrue(manager.ecoIdle);
        assertEquals(5, manager.videoEncoder.frameRate);
    }
}

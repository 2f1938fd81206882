/*
 * Starts a recording through the app's RecordingController, with a first config value of 1 and a
 * MOTION trigger. The controller asks for RecordingService with ACTION_START. Robolectric records
 * started services without running them, so the test finds that intent among the application's
 * started-service intents and builds the service with it. It then waits for the controller's
 * ACTION_STOP intent, delivers it as a second start command, and waits until the service stops
 * itself. Last, the capture history, the file's encrypted header, the service's pendingTempFile
 * and its foreground state are checked.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.RecordingService;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.capture.model.RecordingConfig;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import unnamed.EncryptedMediaIo;
import unnamed.MediaKind;
import unnamed.RecordingController;
import unnamed.RecordingQuality;
import unnamed.RecordingTrigger;

/**
 * A recording started in the running app brings up the foreground recording service; its auto-stop
 * sends the stop, the service stores the clip encrypted in the gallery and leaves the foreground.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingServiceTest {
    @Test
    public void theServiceStopsAndStoresATimedRecording() throws Exception {
        CameraApp.addVideoEncoder();
        MainApplication app = CameraApp.start();
        RecordingController recordings = app.getClockHolder();

        recordings.startRecording(new RecordingConfig(1L, 0L, RecordingQuality.HIGH, false, null, RecordingTrigger.MOTION));
        Intent start = nextServiceIntent(app, RecordingService.ACTION_START);
        assertNotNull(start);
        // startCommand(0, 1) passes flags 0 and start id 1. The stop below goes through the same
        // controller with start id 2, so both commands reach the one service instance.
        ServiceController<RecordingService> controller = Robolectric.buildService(RecordingService.class, start).create().startCommand(0, 1);
        RecordingService service = controller.get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());

        Intent[] stop = new Intent[1];
        // nextServiceIntent consumes intents as it reads them, so a found stop intent would not be
        // seen again. The one-element array keeps it, and the short-circuit skips further polling
        // once the slot is filled.
        assertTrue(CameraApp.await(() -> stop[0] != null || (stop[0] = nextServiceIntent(app, RecordingService.ACTION_STOP)) != null));
        controller.withIntent(stop[0]).startCommand(0, 2);
        assertTrue(CameraApp.await(() -> shadowOf(service).isStoppedBySelf()));

        List<?> history = (List<?>) app.cameraRepository().history.getValue();
        assertEquals(1, history.size());
        CaptureHistory clip = (CaptureHistory) history.get(0);
        assertEquals(MediaKind.VIDEO, clip.type);
        assertEquals("MOTION", clip.trigger);
        // A duration of at least 1000 ms, together with the MOTION trigger, shows that the stored
        // clip is the auto-stopped recording started above.
        assertTrue(clip.durationMs >= 1000L);
        assertTrue(new EncryptedMediaIo(app.getContentResolver(), app.mediaKeyProvider(), (byte) 1).hasEncryptedHeader(clip.filePath));
        assertNull(service.pendingTempFile);
        assertTrue(shadowOf(service).isForegroundStopped());
        controller.destroy();
        app.cameraProvider().releaseResources();
    }

    /**
     * Drains started-service intents until one has the given action. Intents with other actions
     * are dropped for good. Null means the queue is empty at that moment, and the await in the
     * test then tries again.
     */
    private static Intent nextServiceIntent(MainApplication app, String action) {
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            if (action.equals(intent.getAction())) {
                return intent;
            }
        }
        return null;
    }
}

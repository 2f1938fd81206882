/*
 * Builds a DetectionCoordinator2 by hand from real stores and a CameraProvider, with every
 * ValueSource returning null. A SessionManager2 over it receives the MotionDetector listener's
 * reports. The test camera feeds frames at 100 ms steps of a fake clock. Twelve steady frames
 * raise nothing. A scene change is detected and stored as a motion event with a photo. A second
 * change within the 60 s cooldown is scored but not reported. A frame 61 s later is detected again
 * and gives a second event. Events are written on other threads, so the test polls events.events
 * against deadlines.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.zenrevan.lenscast.capture.DetectionEvent;

import java.io.File;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.TestPatternCamera;
import unnamed.CameraProvider;
import unnamed.DetectionCoordinator2;
import unnamed.DetectionEventStore;
import unnamed.DetectionKind;
import unnamed.DetectionModelStore;
import unnamed.DetectionSettings;
import unnamed.MediaKeyProvider;
import unnamed.MediaSaveOwner;
import unnamed.ModelDownloader;
import unnamed.MotionDetector;
import unnamed.RecordingController;
import unnamed.SessionManager2;
import unnamed.SettingsStore;
import unnamed.SettingsStore2;
import unnamed.ValueSource;
import unnamed.WebhookSender;

/** Motion in the camera's frames becomes a detection event (with its photo); the cooldown holds back a second one. */
@RunWith(RobolectricTestRunner.class)
public class MotionDetectionTest {
    @Before
    public void setUp() {
        // Sets up the key store, the MediaStore provider and the local model URL before anything
        // below is built.
        CameraApp.prepare();
    }

    @Test
    public void motionRaisesOneEventPerCooldown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraProvider cameras = new CameraProvider(app);
        assertTrue(cameras.openCamera());
        TestPatternCamera camera = TestPatternCamera.current();
        kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());
        DetectionSettings settings = new DetectionSettings(new SettingsStore(app));
        // Kept in filesDir; its events list is read directly by the assertions below.
        DetectionEventStore events = new DetectionEventStore(new File(app.getFilesDir(), "detection_events.json"), () -> null);
        ValueSource none = () -> null;
        File models = new File(app.getFilesDir(), "models");
        // One scope on Dispatchers.Default is shared by RecordingController and SettingsStore2.
        DetectionCoordinator2 coordinator = new DetectionCoordinator2(settings, new RecordingController(cameras, scope),
                new MediaSaveOwner(app, new MediaKeyProvider()), new WebhookSender(settings), events, null, app,
                new DetectionModelStore(models), new ModelDownloader(models), none, none, none, none, none, () -> 80,
                new SettingsStore2(scope));
        SessionManager2 session = new SessionManager2(coordinator);
        MotionDetector detector = new MotionDetector();
        detector.enabled = true;
        detector.cooldownMs = 60_000L;
        // The listener is a Kotlin function type, so from Java it must return Unit.INSTANCE.
        detector.listener = (score, zones) -> {
            // Forwards each detection as MOTION with the detector's score and zones.
            SessionManager2.reportDetection$default(session, DetectionKind.MOTION, (Double) score, (List) zones, null, 24);
            return kotlin.Unit.INSTANCE;
        };

        // A fake clock: each frame is 100 ms after the previous one, so the cooldown depends only
        // on these times.
        long t = 1_000_000L;
        // Twelve frames of the unchanged scene raise no event.
        for (int i = 0; i < 12; i++) {
            feed(detector, camera, t += 100);
        }
        assertEquals(0, events.events.size());
        // A change after the steady frames is detected and starts the cooldown.
        camera.setScene(0xFF000000);
        assertTrue(feed(detector, camera, t += 100).detected);
        camera.setScene(0xFFFFFFFF);
        // Within the 60 s cooldown the change is scored but raises nothing.
        assertTrue(!feed(detector, camera, t += 100).detected);

        DetectionEvent event = awaitEvent(events);
        assertEquals("motion", event.type);
        assertTrue(event.dispatchedActions.contains("photo"));
        // Gives a late second event time to appear before the count is checked.
        Thread.sleep(500);
        assertEquals(1, events.events.size());

        camera.setScene(null);
        // The first detection was at 1_001_300 ms; this frame at 1_062_400 ms is 61 100 ms later,
        // past the 60 000 ms cooldown.
        assertTrue(feed(detector, camera, t + 61_000L).detected);
        long deadline = System.currentTimeMillis() + 10_000L;
        while (events.events.size() < 2 && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertEquals(2, events.events.size());
        cameras.releaseResources();
    }

    private static unnamed.DiffResult feed(MotionDetector detector, TestPatternCamera camera, long now) {
        // Every call reads the camera's next frame, so each feed advances the camera by one frame.
        return detector.analyze(camera.nextFrame(), camera.width, camera.height, now);
    }

    private static DetectionEvent awaitEvent(DetectionEventStore events) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000L;
        while (events.events.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        // Exactly one event is required, so a duplicate raised during the cooldown fails here as
        // well.
        assertEquals(1, events.events.size());
        return (DetectionEvent) events.events.get(0);
    }
}

/*
 * Checks motion detection end to end in a started app. The settings store switches detection on,
 * and the streaming manager's detector picks that up asynchronously while the test-pattern camera
 * feeds it frames. Each asynchronous step is polled with CameraApp.await: first the enabled flag,
 * then a count above 12. Only after that is the event store compared. Changing the camera's scene
 * must then add an event whose newest entry has type "motion".
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.DetectionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TestPatternCamera;
import unnamed.DetectionEventStore;
import unnamed.MotionSync;

/** In the running app, with motion detection switched on in the settings, a change in front of the camera becomes a motion event. */
@RunWith(RobolectricTestRunner.class)
public class MotionLiveTest {

    @Test
    public void sceneChangeRaisesAMotionEvent() throws Exception {
        MainApplication app = CameraApp.start();
        TestPatternCamera camera = TestPatternCamera.current();
        assertNotNull(camera);
        DetectionEventStore events = app.getDetectionEventStore();
        // The store is one per process: events of earlier tests may be in it already.
        int before = events.events.size();

        app.settingsStore().update(MotionSync.ENABLED, true);
        assertTrue(CameraApp.await(() -> app.streamingManager().motionDetector.enabled));
        // The first frames only warm the detector up; the unchanged pattern raises nothing.
        assertTrue(CameraApp.await(() -> app.streamingManager().motionDetector.motionCount.get() > 12));
        // This compares against the size taken before enabling, not against zero, so events left
        // by earlier tests cannot fail the check.
        assertEquals(before, events.events.size());

        camera.setScene(0xFF000000);
        try {
            assertTrue(CameraApp.await(() -> events.events.size() > before));
            // Index 0 is read as the new event, so the store is expected to hold its newest event
            // first.
            assertEquals("motion", ((DetectionEvent) events.events.get(0)).type);
        } finally {
            // The finally block resets the scene, switches detection off and releases the camera
            // even after a failed assertion, so the shared process state does not carry into later
            // tests.
            camera.setScene(null);
            app.settingsStore().update(MotionSync.ENABLED, false);
            app.cameraProvider().releaseResources();
        }
    }
}

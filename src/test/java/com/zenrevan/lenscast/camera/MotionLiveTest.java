package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.DetectionEvent;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.AndroidKeyStoreProvider;
import standin.TestPatternCamera;
import unnamed.DetectionEventStore;
import unnamed.DetectionModelStore;
import unnamed.MotionSync;

/** In the running app, with motion detection switched on in the settings, a change in front of the camera becomes a motion event. */
@RunWith(RobolectricTestRunner.class)
public class MotionLiveTest {

    @Test
    public void sceneChangeRaisesAMotionEvent() throws Exception {
        AndroidKeyStoreProvider.install();
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider.class, MediaStore.AUTHORITY);
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite");
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        TestPatternCamera camera = TestPatternCamera.current();
        assertNotNull(camera);
        DetectionEventStore events = app.getDetectionEventStore();
        // The store is one per process: events of earlier tests may be in it already.
        int before = events.events.size();

        app.settingsStore().update(MotionSync.ENABLED, true);
        assertTrue(await(() -> app.streamingManager().motionDetector.enabled));
        // The first frames only warm the detector up; the unchanged pattern raises nothing.
        assertTrue(await(() -> app.streamingManager().motionDetector.motionCount.get() > 12));
        assertEquals(before, events.events.size());

        camera.setScene(0xFF000000);
        try {
            assertTrue(await(() -> events.events.size() > before));
            assertEquals("motion", ((DetectionEvent) events.events.get(0)).type);
        } finally {
            camera.setScene(null);
            app.settingsStore().update(MotionSync.ENABLED, false);
            app.cameraProvider().releaseResources();
        }
    }

    private static boolean await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}

package com.zenrevan.lenscast.automation;

import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.camera.EncryptedGalleryTest;

import java.net.ServerSocket;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.AndroidKeyStoreProvider;
import standin.TestPatternCamera;
import unnamed.DetectionModelStore;
import unnamed.MotionSync;
import unnamed.SettingsStore;
import unnamed.StreamingManager;

/** The running app (MainActivity from the manifest): its motion detector seeing a scene change, its web stream on a free port. */
final class LiveApp {
    private LiveApp() {}

    static MainApplication app() {
        AndroidKeyStoreProvider.install();
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider.class, MediaStore.AUTHORITY);
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite");
        return (MainApplication) RuntimeEnvironment.getApplication();
    }

    /** Starts the activity, switches motion detection on and changes the scene until an event is logged. */
    static void raise(MainApplication app) throws InterruptedException {
        Robolectric.buildActivity(MainActivity.class).setup();
        TestPatternCamera camera = TestPatternCamera.current();
        app.settingsStore().update(MotionSync.ENABLED, true);
        await(() -> app.streamingManager().motionDetector.motionCount.get() > 12);
        camera.setScene(0xFF000000);
        try {
            await(() -> !app.getDetectionEventStore().events.isEmpty());
        } finally {
            camera.setScene(null);
        }
    }

    /** Moves the web server to a free port (8080 may be taken on this machine) and starts the web stream there. */
    static StreamingManager webOnFreePort(MainApplication app) throws Exception {
        StreamingManager manager = app.getStreamingManager();
        int port;
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        app.settingsStore().update(SettingsStore.STREAMING_PORT, port);
        assertTrue(await(() -> manager.getStreamUrl().contains(":" + port + "/")));
        assertTrue(manager.startWeb());
        return manager;
    }

    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // Generous: a loaded machine (the full suite beside other work) can take many seconds.
        long deadline = System.currentTimeMillis() + 30_000L;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}

/*
 * Runs IntervalCaptureWorker under a WorkManager of its own with a single-thread executor, and
 * counts the rows in the file-backed MediaStore images table. The first test waits for two photos,
 * then advances ten more seconds of main-looper time and expects the count to stay at two. The
 * second test closes the test camera before enqueueing, so the first run fails. It waits until the
 * unique work reports a finished state with no row. Then it starts MainActivity to open the camera
 * and expects the next run to take one photo.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;
import android.database.Cursor;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.time.Duration;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.zenrevan.lenscast.capture.IntervalCaptureWorker;

/** Interval capture in the running app: two photos a second apart go into the gallery, and the series stops there. */
@RunWith(RobolectricTestRunner.class)
public class IntervalCaptureTest {
    @Test
    public void takesTheConfiguredNumberOfPhotos() throws Exception {
        MainApplication app = CameraApp.prepare();
        // WorkManager is one per process: this app gets its own, whatever an earlier test set up.
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        // A single-thread executor runs the worker's jobs one at a time off the test thread.
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        Robolectric.buildActivity(MainActivity.class).setup();

        IntervalCaptureWorker.enqueue(app, 1L, 2, 0);

        long deadline = System.currentTimeMillis() + 20000L;
        // Each pass moves the main looper 500 ms on so scheduled runs come due; the 20 s
        // wall-clock limit bounds the loop.
        while (System.currentTimeMillis() < deadline && rows(app) < 2) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        // Time passes on: no third photo is taken.
        for (int i = 0; i < 10; i++) {
            // Ten 1 s steps give several more intervals in which a third photo could have
            // appeared.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        assertEquals(2, rows(app));
        app.cameraProvider().releaseResources();
    }

    /** A photo that fails (no camera is open yet) does not end the series: the next run takes its photo. */
    @Test
    public void aFailedPhotoDoesNotEndTheSeries() throws Exception {
        MainApplication app = CameraApp.prepare();
        // Cleared so the initialize call below is not refused because an instance already exists.
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        // No camera is open yet (whatever an earlier test left): the first photo fails.
        standin.TestPatternCamera.close();

        IntervalCaptureWorker.enqueue(app, 1L, 2, 0);
        // The first run ends (its photo failed) before the camera opens.
        long deadline = System.currentTimeMillis() + 20000L;
        // get() blocks for the work infos; the loop ends once any of them is finished, meaning the
        // failed run is over.
        while (System.currentTimeMillis() < deadline && WorkManager.getInstance(app)
                .getWorkInfosForUniqueWork(IntervalCaptureWorker.WORK_NAME).get().stream().noneMatch(w -> w.getState().isFinished())) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(0, rows(app));
        // Opening the activity opens the camera that the next run needs.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The deadline is extended by another 20 s for the follow-up run.
        while (System.currentTimeMillis() < deadline + 20000L && rows(app) < 1) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertEquals(1, rows(app));
        app.cameraProvider().releaseResources();
    }

    private static int rows(MainApplication app) {
        // Only _id is asked for, since only the row count matters.
        try (Cursor c = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, null)) {
            return c.getCount();
        }
    }
}

package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaFormat;
import android.provider.MediaStore;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.capture.model.RecordingConfig;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaCodec;

import standin.AndroidKeyStoreProvider;
import standin.StandInH264Encoder;
import unnamed.DetectionModelStore;
import unnamed.EncryptedMediaIo;
import unnamed.MediaKind;
import unnamed.RecordingController;
import unnamed.RecordingQuality;
import unnamed.RecordingTrigger;

/** In the running app a recording is started and stopped, then one stops by itself: each lands encrypted in the gallery. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    @Test
    public void recordingsLandEncryptedInTheGallery() throws Exception {
        AndroidKeyStoreProvider.install();
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider.class, MediaStore.AUTHORITY);
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite");
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(
                640 * 480 * 3 / 2, 65536, new StandInH264Encoder()::process));
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        RecordingController recordings = app.getClockHolder();

        recordings.startRecording(new RecordingConfig(0L, 0L, RecordingQuality.HIGH, false, null, RecordingTrigger.MANUAL));
        assertTrue(await(() -> recordings.recorder.samples > 3));
        recordings.stopRecording();
        assertFalse(recordings.recordingActive.state.getValue());

        recordings.startRecording(new RecordingConfig(1L, 0L, RecordingQuality.HIGH, false, null, RecordingTrigger.MOTION));
        assertTrue(await(() -> !recordings.recordingActive.state.getValue()));

        List<?> history = (List<?>) app.cameraRepository().history.getValue();
        assertEquals(2, history.size());
        CaptureHistory auto = (CaptureHistory) history.get(0);
        assertEquals(MediaKind.VIDEO, auto.type);
        assertEquals("MOTION", auto.trigger);
        assertTrue(auto.durationMs >= 1000L);
        EncryptedMediaIo io = new EncryptedMediaIo(app.getContentResolver(), app.mediaKeyProvider(), (byte) 1);
        assertTrue(io.hasEncryptedHeader(auto.filePath));
        try (InputStream in = io.openMediaSource(auto.filePath, auto.fileSizeBytes).stream) {
            // The file holds the encoder's access units, each behind a start code.
            assertArrayEquals(new byte[]{0, 0, 0, 1}, Arrays.copyOf(in.readAllBytes(), 4));
        }
        app.cameraProvider().releaseResources();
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

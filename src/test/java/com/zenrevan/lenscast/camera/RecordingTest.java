/*
 * Records twice in a started app. A MANUAL recording is stopped once the recorder has taken more
 * than 3 samples. A MOTION recording with 1 as its first config value is then left to clear the
 * active flag by itself. Both must appear in the capture history. The newest, at index 0, is the
 * auto-stopped clip. Its file is decrypted through EncryptedMediaIo with the app's key provider so
 * its leading bytes can be checked.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.capture.model.RecordingConfig;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        CameraApp.addVideoEncoder();
        MainApplication app = CameraApp.start();
        RecordingController recordings = app.getClockHolder();

        recordings.startRecording(new RecordingConfig(0L, 0L, RecordingQuality.HIGH, false, null, RecordingTrigger.MANUAL));
        assertTrue(CameraApp.await(() -> recordings.recorder.samples > 3));
        recordings.stopRecording();
        // The flag is read right after stopRecording without any waiting, so the stop must clear
        // it before it returns.
        assertFalse(recordings.recordingActive.state.getValue());

        recordings.startRecording(new RecordingConfig(1L, 0L, RecordingQuality.HIGH, false, null, RecordingTrigger.MOTION));
        // Nothing calls stopRecording here, so the flag can only clear because the recording ends
        // by itself.
        assertTrue(CameraApp.await(() -> !recordings.recordingActive.state.getValue()));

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
}

package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AndroidKeyStoreProvider;
import standin.TestPatternCamera;
import unnamed.DetectionModelStore;
import unnamed.EncryptedMediaIo;
import unnamed.GalleryRepository;
import unnamed.InsertResult;
import unnamed.MediaResponse;

/** The running app's gallery lists a photo just taken, opens it decrypted, and deletes it from MediaStore and the history. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDeleteTest {
    @Test
    public void listOpenAndDeleteAPhoto() throws Exception {
        AndroidKeyStoreProvider.install();
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider.class, MediaStore.AUTHORITY);
        System.setProperty(DetectionModelStore.MODEL_URL_PROPERTY, "http://127.0.0.1:9/model.tflite");
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        GalleryRepository gallery = (GalleryRepository) app.lensRepositoryLazy.getValue();
        InsertResult photo = app.mediaSaveOwner().takePhoto();
        String number = photo.uri.substring(photo.uri.lastIndexOf('/') + 1);

        assertTrue(gallery.listGallery("photo", null, 0, 20).contains(photo.uri));
        MediaResponse opened = gallery.openMedia(number);
        try (InputStream in = opened.stream) {
            assertArrayEquals(TestPatternCamera.current().nextJpeg(90), in.readAllBytes());
        }

        assertTrue(gallery.delete(number));
        assertEquals(0, ((List<?>) app.cameraRepository().history.getValue()).size());
        assertNull(gallery.openMedia(number));
        assertNull(new EncryptedMediaIo(app.getContentResolver(), app.mediaKeyProvider(), (byte) 0).openRawStream(photo.uri));
        assertFalse(gallery.delete(number));
        app.cameraProvider().releaseResources();
    }
}

package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.MediaStore;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.AndroidKeyStoreProvider;
import standin.TestPatternCamera;
import unnamed.CameraProvider;
import unnamed.EncryptedMediaIo;
import unnamed.InsertResult;
import unnamed.MediaKeyProvider;
import unnamed.MediaSaveOwner;

/** Take a photo: the open camera's frame goes into the gallery encrypted and reads back as the JPEG. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PhotoCaptureTest {
    @Before
    public void setUp() {
        AndroidKeyStoreProvider.install();
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider.class, MediaStore.AUTHORITY);
    }

    @Test
    public void takePhotoStoresTheCameraFrameEncrypted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        CameraProvider provider = new CameraProvider(app);
        assertTrue(provider.openCamera());
        MediaSaveOwner capture = new MediaSaveOwner(app, new MediaKeyProvider());

        InsertResult photo = capture.takePhoto();

        EncryptedMediaIo io = new EncryptedMediaIo(app.getContentResolver(), capture.keyProvider, (byte) 1);
        assertTrue(io.hasEncryptedHeader(photo.uri));
        try (InputStream in = io.openMediaSource(photo.uri, photo.size).stream) {
            assertArrayEquals(TestPatternCamera.current().nextJpeg(90), in.readAllBytes());
        }
        provider.releaseResources();
        capture.setEnabled(true);
        try {
            capture.takePhoto();
            throw new AssertionError("a photo without an open camera");
        } catch (IllegalStateException expected) {
            // no camera open: nothing taken
        }
    }
}

/*
 * Takes a photo through the app's media-save owner once an activity is set up. It reads the photo
 * back through EncryptedMediaIo with the same key provider and checks that the decrypted bytes
 * equal the camera's JPEG. The camera's resources are then released, and a second capture must
 * throw IllegalStateException.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainActivity;
import com.zenrevan.lenscast.MainApplication;

import java.io.InputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.TestPatternCamera;
import unnamed.EncryptedMediaIo;
import unnamed.InsertResult;
import unnamed.MediaSaveOwner;

/** Take a photo in the running app: the open camera's frame goes into the gallery encrypted and reads back as the JPEG. */
@RunWith(RobolectricTestRunner.class)
public class PhotoCaptureTest {
    @Before
    public void setUp() {
        CameraApp.prepare();
    }

    @Test
    public void takePhotoStoresTheCameraFrameEncrypted() throws Exception {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        MediaSaveOwner capture = app.mediaSaveOwner();

        InsertResult photo = capture.takePhoto();

        EncryptedMediaIo io = new EncryptedMediaIo(app.getContentResolver(), capture.keyProvider, (byte) 1);
        assertTrue(io.hasEncryptedHeader(photo.uri));
        try (InputStream in = io.openMediaSource(photo.uri, photo.size).stream) {
            // The expected bytes come from a fresh nextJpeg(90) call on the same camera, so the
            // check relies on the camera returning identical bytes on each call.
            assertArrayEquals(TestPatternCamera.current().nextJpeg(90), in.readAllBytes());
        }
        app.cameraProvider().releaseResources();
        // Capture is switched on again before the second takePhoto. The IllegalStateException this
        // test expects then follows the released camera.
        capture.setEnabled(true);
        try {
            capture.takePhoto();
            throw new AssertionError("a photo without an open camera");
        } catch (IllegalStateException expected) {
            // no camera open: nothing taken
        }
    }
}

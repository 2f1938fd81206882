/*
 * Takes a photo in the started app and walks it through the gallery repository. It must appear in
 * the first page of photos and open, by its trailing id, as the test camera's nextJpeg(90) bytes.
 * Then it is deleted. After that, the capture history is empty and neither the repository nor a
 * raw read of the uri finds it. A second delete returns false.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.provider.MediaStore;

import com.zenrevan.lenscast.MainApplication;

import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TestPatternCamera;
import unnamed.EncryptedMediaIo;
import unnamed.GalleryRepository;
import unnamed.InsertResult;
import unnamed.MediaResponse;

/** The running app's gallery lists a photo just taken, opens it decrypted, and deletes it from MediaStore and the history. */
@RunWith(RobolectricTestRunner.class)
public class GalleryDeleteTest {
    @Test
    public void listOpenAndDeleteAPhoto() throws Exception {
        MainApplication app = CameraApp.start();
        GalleryRepository gallery = (GalleryRepository) app.lensRepositoryLazy.getValue();
        InsertResult photo = app.mediaSaveOwner().takePhoto();
        // The text after the last slash of the uri; openMedia and delete take this id, not the
        // full uri.
        String number = photo.uri.substring(photo.uri.lastIndexOf('/') + 1);

        // A page of 20 is enough, since this is the only photo taken.
        assertTrue(gallery.listGallery("photo", null, 0, 20).contains(photo.uri));
        MediaResponse opened = gallery.openMedia(number);
        try (InputStream in = opened.stream) {
            // Decryption must give back exactly the JPEG bytes the test camera produces.
            assertArrayEquals(TestPatternCamera.current().nextJpeg(90), in.readAllBytes());
        }

        assertTrue(gallery.delete(number));
        assertEquals(0, ((List<?>) app.cameraRepository().history.getValue()).size());
        assertNull(gallery.openMedia(number));
        // A null raw stream shows the MediaStore row itself is gone, not only hidden by the
        // repository.
        assertNull(new EncryptedMediaIo(app.getContentResolver(), app.mediaKeyProvider(), (byte) 0).openRawStream(photo.uri));
        // A second delete of the same id finds nothing to remove.
        assertFalse(gallery.delete(number));
        app.cameraProvider().releaseResources();
    }
}

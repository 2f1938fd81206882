/*
 * Exercises the repository's pending delete. addPending puts a photo's uri into libraryState.
 * restorePending hands back that set and empties it. The photo must still carry the encrypted
 * header and read back as the camera's JPEG. A second addPending followed by flush removes the
 * photo: the repository, a raw read and the item list all come back empty.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenrevan.lenscast.MainApplication;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.TestPatternCamera;
import unnamed.EncryptedMediaIo;
import unnamed.GalleryRepository;
import unnamed.InsertResult;
import unnamed.MediaResponse;

/**
 * The running app's gallery holds a deleted photo back until the delete is flushed: undone, the
 * photo is still encrypted at rest and reads back; flushed, it is gone.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryUndoTest {
    @Test
    public void deleteIsUndoneUntilFlushed() throws Exception {
        MainApplication app = CameraApp.start();
        GalleryRepository gallery = (GalleryRepository) app.lensRepositoryLazy.getValue();
        InsertResult photo = app.mediaSaveOwner().takePhoto();
        EncryptedMediaIo io = new EncryptedMediaIo(app.getContentResolver(), app.mediaKeyProvider(), (byte) 0);

        // Marked only: the photo is still stored and readable after restorePending below.
        gallery.addPending(Collections.singleton(photo.uri));
        assertEquals(Collections.singleton(photo.uri), gallery.libraryState().getValue());
        // The returned set is what undo brings back; the state is empty afterwards.
        assertEquals(Collections.singleton(photo.uri), gallery.restorePending());
        assertTrue(((Set<?>) gallery.libraryState().getValue()).isEmpty());
        assertTrue(io.hasEncryptedHeader(photo.uri));
        MediaResponse opened = gallery.openMedia(photo.uri);
        try (InputStream in = opened.stream) {
            assertArrayEquals(TestPatternCamera.current().nextJpeg(90), in.readAllBytes());
        }

        gallery.addPending(Collections.singleton(photo.uri));
        // flush is the step that removes pending items from storage.
        gallery.flush();
        assertNull(gallery.openMedia(photo.uri));
        assertNull(io.openRawStream(photo.uri));
        // items() is empty because the flushed photo was the only one.
        assertEquals(0, ((List<?>) gallery.items().getValue()).size());
        app.cameraProvider().releaseResources();
    }
}

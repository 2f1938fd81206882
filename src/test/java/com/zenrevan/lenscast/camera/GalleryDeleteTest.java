package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.provider.MediaStore;

import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.AndroidKeyStoreProvider;
import unnamed.CameraRepository2;
import unnamed.EncryptedMediaIo;
import unnamed.GalleryRepository;
import unnamed.InsertResult;
import unnamed.MediaKeyProvider;
import unnamed.MediaKind;

/** Deleting a gallery item by its MediaStore number removes the entry and takes it out of the history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GalleryDeleteTest {
    @Test
    public void deleteRemovesMediaAndHistoryEntry() throws Exception {
        AndroidKeyStoreProvider.install();
        Robolectric.setupContentProvider(EncryptedGalleryTest.FileMediaProvider.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        File capture = File.createTempFile("capture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(capture)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        MediaKeyProvider keys = new MediaKeyProvider();
        ContentValues values = new ContentValues();
        values.put("_display_name", "IMG_1.jpg");
        InsertResult stored = new EncryptedMediaIo(app.getContentResolver(), keys, (byte) 1)
                .encryptCaptureToUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, capture);
        CameraRepository2 history = new CameraRepository2(app, null, null, null);
        history.history.setValue(Collections.singletonList(
                new CaptureHistory(stored.uri, MediaKind.PHOTO, "IMG_1.jpg", stored.uri, 1000L, stored.size, 0L, null, false)));
        GalleryRepository gallery = new GalleryRepository(app, history, new EncryptedMediaIo(app.getContentResolver(), keys, (byte) 0));
        String number = stored.uri.substring(stored.uri.lastIndexOf('/') + 1);
        assertNotNull(gallery.openMedia(number));

        assertTrue(gallery.delete(number));

        assertEquals(0, ((List) history.history.getValue()).size());
        assertNull(gallery.openMedia(number));
        assertNull(new EncryptedMediaIo(app.getContentResolver(), keys, (byte) 0).openRawStream(stored.uri));
        assertFalse(gallery.delete(number));
    }
}

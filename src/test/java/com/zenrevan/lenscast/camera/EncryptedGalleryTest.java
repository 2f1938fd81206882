/*
 * Encrypts a small file into the file-backed MediaStore with EncryptedMediaIo, then reads it back
 * both raw and decrypted. The raw bytes must begin with the ASCII magic LCE1. The stored size must
 * be exactly 32 bytes more than the plaintext. openMediaSource must give back the original bytes
 * and the plaintext size. Before each test, the key store provider and the MediaStore provider are
 * installed, because the media key comes from the key store and the rows live in the provider.
 */
package com.zenrevan.lenscast.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.AndroidKeyStoreProvider;
import standin.FileMediaProvider;
import unnamed.EncryptedMediaIo;
import unnamed.InsertResult;
import unnamed.MediaKeyProvider;
import unnamed.OpenedMedia;

/** A capture goes into MediaStore encrypted under the LCE1 header and reads back as plaintext. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EncryptedGalleryTest {
    @Before
    public void installKeyStore() {
        AndroidKeyStoreProvider.install();
        Robolectric.setupContentProvider(FileMediaProvider.class, MediaStore.AUTHORITY);
    }

    @Test
    public void captureIsStoredEncryptedAndReadsBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Any bytes will do; nothing here reads the content as an image.
        byte[] jpeg = "\u00ff\u00d8 not really a jpeg, but bytes all the same".getBytes(StandardCharsets.ISO_8859_1);
        File capture = File.createTempFile("capture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(capture)) {
            out.write(jpeg);
        }
        EncryptedMediaIo io = new EncryptedMediaIo(app.getContentResolver(), new MediaKeyProvider(), (byte) 1);
        ContentValues values = new ContentValues();
        // Display name and folder for the new row; the returned uri is what every later read uses.
        values.put("_display_name", "IMG_1.jpg");
        values.put("relative_path", "Pictures/LensCast");

        InsertResult stored = io.encryptCaptureToUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, capture);

        assertNotNull(stored);
        // LCE1 magic + 12-byte IV ahead of the ciphertext, 16-byte GCM tag after it.
        assertEquals(jpeg.length + 32, stored.size);
        byte[] raw;
        // Read straight through the content resolver, without decryption, to see the bytes as
        // stored.
        try (InputStream in = app.getContentResolver().openInputStream(Uri.parse(stored.uri))) {
            raw = in.readAllBytes();
        }
        assertArrayEquals("LCE1".getBytes(StandardCharsets.US_ASCII), Arrays.copyOf(raw, 4));
        assertTrue(io.hasEncryptedHeader(stored.uri));

        // stored.size is the encrypted length; the opened size must come out as the plaintext
        // length.
        OpenedMedia opened = io.openMediaSource(stored.uri, stored.size);
        try (InputStream in = opened.stream) {
            assertArrayEquals(jpeg, in.readAllBytes());
        }
        assertEquals(jpeg.length, opened.sizeBytes);
    }
}

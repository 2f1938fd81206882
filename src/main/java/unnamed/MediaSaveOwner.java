/*
 * takePhoto checks enabled and an open TestPatternCamera, writes one JPEG from the camera into the
 * writer's sink file, then commits it; an empty result uri counts as failure. On success the photo
 * is recorded in cameraRepository with the saved uri and size, and the writer's insertResult is
 * returned. The writer is cleaned up whether saving succeeds or throws.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.TestPatternCamera;

/**
 * Takes photos from the open camera into the encrypted gallery: the JPEG goes to the sink of a
 * MediaStoreImageWriter (a cache file), whose commit encrypts it into MediaStore under
 * Pictures/LensCast; the photo is then added to the app's capture history.
 * Disabled capture refuses to take one.
 */
public final class MediaSaveOwner {
    public final Context context;
    public final MediaKeyProvider keyProvider;
    /**
     * Volatile, so a setEnabled call on another thread is seen by the next takePhoto; a photo
     * already past the check still completes.
     */
    public volatile boolean enabled = true;

    public MediaSaveOwner(Context context, MediaKeyProvider keyProvider) {
        this.context = context;
        this.keyProvider = keyProvider;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Takes one photo; returns its MediaStore row, or throws when none could be taken or saved. */
    public final InsertResult takePhoto() throws IOException {
        if (!this.enabled) {
            throw new IllegalStateException("Photo capture is disabled");
        }
        TestPatternCamera camera = TestPatternCamera.current();
        if (camera == null) {
            throw new IllegalStateException("No camera is open");
        }
        // Locale.US keeps the digits ASCII; the name has one-second resolution.
        String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        MediaStoreImageWriter writer = new MediaStoreImageWriter(this, name);
        try {
            // Closing the stream before commit runs means the whole JPEG is written to the file
            // before commit uses it.
            try (FileOutputStream out = new FileOutputStream(writer.getSink().file)) {
                out.write(camera.nextJpeg(90));
            }
            SaveResult saved = writer.commit(new OutputFileResults());
            if (saved.uri.isEmpty()) {
                throw new IOException("Photo could not be saved");
            }
            ((MainApplication) this.context).cameraRepository().add(new CaptureHistory(saved.uri, MediaKind.PHOTO, name, saved.uri, System.currentTimeMillis(), saved.size, 0L, null, false));
            Log.d("MediaSaveOwner", "Photo saved: " + writer.insertResult);
            return writer.insertResult;
        } finally {
            writer.cleanup();
        }
    }
}

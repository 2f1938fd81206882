package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.provider.MediaStore;
import android.util.Log;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import standin.TestPatternCamera;

/**
 * Takes photos from the open camera into the encrypted gallery: the JPEG goes to a cache file,
 * then encrypted into MediaStore under Pictures/LensCast and added to the app's capture history.
 * Disabled capture refuses to take one.
 */
public final class MediaSaveOwner {
    public final Context context;
    public final MediaKeyProvider keyProvider;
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
        File file = File.createTempFile("lenscast_enc_", ".jpg", this.context.getCacheDir());
        try {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(camera.nextJpeg(90));
            }
            ContentValues values = new ContentValues();
            String name = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
            values.put("_display_name", name);
            values.put("mime_type", "image/jpeg");
            values.put("relative_path", "Pictures/LensCast");
            InsertResult result = new EncryptedMediaIo(this.context.getContentResolver(), this.keyProvider, (byte) 1)
                    .encryptCaptureToUri(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values, file);
            if (result == null) {
                throw new IOException("Photo could not be saved");
            }
            ((MainApplication) this.context).cameraRepository().add(new CaptureHistory(result.uri, MediaKind.PHOTO, name, result.uri, System.currentTimeMillis(), result.size, 0L, null, false));
            Log.d("MediaSaveOwner", "Photo saved: " + result);
            return result;
        } finally {
            file.delete();
        }
    }
}

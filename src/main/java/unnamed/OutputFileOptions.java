/*
 * The constructor keeps the four parameters of the CameraX form but stores only the file; the
 * resolver, collection and values arguments are dropped, so nothing can read them later.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import java.io.File;

/**
 * CameraX's ImageCapture.OutputFileOptions (CameraX is not served): where a photo capture writes
 * its JPEG. Only the file form is used; resolver, collection and values stay null there.
 */
public final class OutputFileOptions {
    public final File file;

    public OutputFileOptions(File file, ContentResolver resolver, Uri saveCollection, ContentValues values) {
        this.file = file;
    }
}

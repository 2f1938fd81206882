/*
 * Opens a MediaMuxer for a recording's output and stores the output Uri in the recording state. A
 * file target gets its parent folder made if needed, then a muxer on the absolute path. A
 * MediaStore target gets a new entry inserted, then a muxer either on the entry's resolved path
 * below API 26 or on a read-write descriptor from 26 on. Any other target type is rejected.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.media.MediaMuxer;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public final class MuxerFactory {
    public final OutputTarget outputOptions;
    public MuxerFactory(OutputTarget outputOptions) {
        this.outputOptions = outputOptions;
    }

    public MediaMuxer createMuxer(int muxerOutputFormat, RecordingDetails muxerOutputDetails) throws IOException {
        MediaMuxer mediaMuxer;
        // Stays Uri.EMPTY only until a branch replaces it with the file or MediaStore Uri.
        Uri fromFile = Uri.EMPTY;
        OutputTarget options = this.outputOptions;
        if (options instanceof FileOutputTarget) {
            File file = ((FileOutputTarget) options).options.file;
            File parentFile = file.getParentFile();
            // True when the parent already is a directory or mkdirs succeeds, and false when there
            // is no parent; a failure is only logged and the muxer is still attempted.
            boolean folderReady = parentFile != null ? parentFile.exists() ? parentFile.isDirectory() : parentFile.mkdirs() : false;
            if (!folderReady) {
                Log2.warn("Recorder", "Failed to create folder for " + file.getAbsolutePath());
            }
            mediaMuxer = new MediaMuxer(file.getAbsolutePath(), muxerOutputFormat);
            fromFile = Uri.fromFile(file);
        } else if (options instanceof MediaStoreOutputOptions) {
            StoreOptions internalOptions = ((MediaStoreOutputOptions) options).internalOptions;
            ContentValues values = internalOptions.contentValues;
            ContentResolver contentResolver = internalOptions.contentResolver;
            // Copying leaves the caller's ContentValues untouched when is_pending is added.
            ContentValues contentValues = new ContentValues(values);
            if (Build.VERSION.SDK_INT >= 29) {
                // From API 29, is_pending 1 marks the MediaStore entry as still being written.
                contentValues.put("is_pending", 1);
            }
            try {
                fromFile = contentResolver.insert(internalOptions.collectionUri, contentValues);
            } catch (RuntimeException e) {
                // Insert failures are rethrown as IOException, so callers handle one checked
                // failure type.
                throw new IOException("Unable to create MediaStore entry by " + e, e);
            }
            if (fromFile == null) {
                Checks.fail("Unable to create MediaStore entry.");
                return null;
            }
            if (Build.VERSION.SDK_INT < 26) {
                // Older releases cannot open a muxer on a file descriptor, so resolve the real path
                String path = ViewUtils.getPath(contentResolver, fromFile);
                if (path == null) {
                    throw new IOException("Unable to get path from uri " + fromFile);
                }
                File parentFile2 = new File(path).getParentFile();
                boolean folderReady2 = parentFile2 != null ? parentFile2.exists() ? parentFile2.isDirectory() : parentFile2.mkdirs() : false;
                if (!folderReady2) {
                    Log2.warn("Recorder", "Failed to create folder for ".concat(path));
                }
                mediaMuxer = new MediaMuxer(path, muxerOutputFormat);
            } else {
                // A read-write descriptor on the inserted entry lets the muxer write to it
                // directly.
                ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(fromFile, "rw");
                mediaMuxer = MuxerCompat.create(descriptor.getFileDescriptor(), muxerOutputFormat);
                descriptor.close();
            }
        } else {
            Errors.invalidArgument("Invalid output options type: ".concat(options.getClass().getSimpleName()));
            return null;
        }
        ((RecordingState) muxerOutputDetails.state).outputUri = fromFile;
        return mediaMuxer;
    }
}

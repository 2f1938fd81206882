/*
 * Stages a JPEG capture in a temp file in the app cache directory, then stores it encrypted as a
 * MediaStore image under Pictures/LensCast. The constructor creates the temp file and the insert's
 * ContentValues, and getSink hands out OutputFileOptions pointing at that file so the capture can
 * be written there. commit encrypts whatever the file holds at that moment through
 * EncryptedMediaIo, keeps the InsertResult in a volatile field and deletes the temp file. cleanup
 * only deletes the temp file.
 */
package unnamed;

import android.content.ContentValues;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Objects;

public final class MediaStoreImageWriter implements ImageWriter2 {
    /**
     * Null until a commit succeeds; once set, later commits skip the insert and report this same
     * result.
     */
    public volatile InsertResult insertResult;
    public final OutputFileOptions sink;
    public final ContentValues contentValues;
    public final MediaSaveOwner owner;
    public final File tempFile;

    public MediaStoreImageWriter(MediaSaveOwner owner, String displayName) {
        try {
            this.owner = owner;
            // createTempFile puts a unique part between the prefix and the suffix, so writers
            // created together get separate files.
            File file = File.createTempFile("lenscast_enc_", ".jpg", owner.context.getCacheDir());
            this.tempFile = file;
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", displayName);
            contentValues.put("mime_type", "image/jpeg");
            contentValues.put("relative_path", "Pictures/LensCast");
            this.contentValues = contentValues;
            this.sink = new OutputFileOptions(file, null, null, null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final OutputFileOptions getSink() {
        return this.sink;
    }

    @Override
    public final SaveResult commit(OutputFileResults request) {
        InsertResult result = this.insertResult;
        if (result == null) {
            MediaSaveOwner owner = this.owner;
            MediaKeyProvider keyProvider = owner.keyProvider;
            // With no key provider nothing is inserted and the temp file stays in place, so the
            // result below carries an empty URI and size 0.
            if (keyProvider != null) {
                EncryptedMediaIo inserter = new EncryptedMediaIo(Objects.requireNonNull(owner.context.getContentResolver()), keyProvider, (byte) 1);
                Object outcome;
                try {
                    Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    outcome = inserter.encryptCaptureToUri(contentUri, this.contentValues, this.tempFile);
                } catch (Throwable throwable) {
                    outcome = new ei5(throwable);
                }
                // Any Throwable from the insert is wrapped in ei5 and leaves insertResult null
                // rather than reaching the caller.
                this.insertResult = (InsertResult) (outcome instanceof ei5 ? null : outcome);
                // The temp file is deleted after every insert attempt, whether it succeeded or
                // failed.
                this.tempFile.delete();
            }
        }
        InsertResult saved = this.insertResult;
        String uri = saved != null ? saved.uri : null;
        InsertResult latest = this.insertResult;
        // Example: a stored result with URI u and size 2048 gives SaveResult(u, 2048), and no
        // stored result gives SaveResult("", 0).
        return new SaveResult(uri == null ? "" : uri, latest != null ? latest.size : 0L);
    }

    @Override
    public final void cleanup() {
        this.tempFile.delete();
    }

    // Rethrows checked exceptions (such as from createTempFile) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;

/**
 * STAND-IN for the phone's MediaStore content provider, which Robolectric lacks: registered under
 * MediaStore.AUTHORITY by the launcher and the tests ({@code Robolectric.setupContentProvider}), it
 * keeps each inserted row as a file in a temp folder, gives its streams through openFile, answers
 * its _size and deletes it.
 */
public final class FileMediaProvider extends ContentProvider {
    private File dir;
    private int next;

    @Override
    public boolean onCreate() {
        try {
            dir = Files.createTempDirectory("media").toFile();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return true;
    }

    private File fileOf(Uri uri) {
        return new File(dir, uri.getLastPathSegment());
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(++next));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_size"});
        cursor.addRow(new Object[]{fileOf(uri).length()});
        return cursor;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return fileOf(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}

/*
 * Rows and their files are found by the row URI alone: the map by the whole URI, the file by its
 * last segment.
 */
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * STAND-IN for the phone's MediaStore content provider, which Robolectric lacks: registered under
 * MediaStore.AUTHORITY by the launcher and the tests ({@code Robolectric.setupContentProvider}), it
 * keeps each inserted row (its values, with _id and date_added) and the row's content as a file in
 * a temp folder, gives its streams through openFile, answers queries for one row or a collection
 * (the columns asked for, _size from the file; newest first; a "column LIKE ?" selection) and
 * deletes it.
 */
public final class FileMediaProvider extends ContentProvider {
    private File dir;
    private int next;
    /** Each row's values by its content:// URI, oldest first. */
    private final Map<Uri, ContentValues> rows = new LinkedHashMap<>();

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
        long id = ++next;
        ContentValues row = new ContentValues(values);
        row.put("_id", id);
        row.put("date_added", System.currentTimeMillis() / 1000L);
        Uri rowUri = Uri.withAppendedPath(uri, String.valueOf(id));
        rows.put(rowUri, row);
        return rowUri;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor cursor = new MatrixCursor(projection);
        List<Uri> uris = new ArrayList<>(rows.keySet());
        for (int i = uris.size() - 1; i >= 0; i--) {
            Uri rowUri = uris.get(i);
            ContentValues row = rows.get(rowUri);
            boolean inCollection = rowUri.equals(Uri.withAppendedPath(uri, row.getAsString("_id")));
            // Unlike MediaStore, the sort argument is ignored, and LIKE here is case-sensitive and
            // takes _ literally.
            if (!(rowUri.equals(uri) || inCollection) || !matches(row, selection, args)) {
                continue;
            }
            Object[] values = new Object[projection.length];
            for (int c = 0; c < projection.length; c++) {
                values[c] = "_size".equals(projection[c]) ? fileOf(rowUri).length() : row.get(projection[c]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    /** Whether the row passes the selection its callers give: none, or "column LIKE ?" (% any text). */
    private static boolean matches(ContentValues row, String selection, String[] args) {
        if (selection == null) {
            return true;
        }
        String value = row.getAsString(selection.substring(0, selection.indexOf(' ')));
        List<String> parts = new ArrayList<>();
        for (String part : args[0].split("%", -1)) {
            parts.add(Pattern.quote(part));
        }
        return value != null && value.matches(String.join(".*", parts));
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] args) {
        rows.remove(uri);
        // Counts the file, not the row: a row whose content was never written returns 0.
        return fileOf(uri).delete() ? 1 : 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        // Always 0 here and nothing changes; MediaStore updates the matching rows.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }
}

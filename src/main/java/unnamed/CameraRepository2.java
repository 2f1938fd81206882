/*
 * Builds the capture list by querying the photo and video collections of MediaStore for the app's
 * folders, then merging and sorting the results. queryCaptures only returns that list. Here
 * history changes through add and remove, which set a copied list under the object lock and bump
 * changes. createHistory builds an entry without storing it, and afterRefresh stamps
 * lastRefreshAt.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.zenrevan.lenscast.capture.model.CaptureHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The capture history: the app's photos (Pictures/LensCast) and recordings (Movies/LensCast) as
 * MediaStore holds them, newest first. history holds the list; queryCaptures reads it from
 * MediaStore; add puts a new capture at the front.
 */
public final class CameraRepository2 {
    /**
     * duration may be absent from a cursor, and query then records 0 for it.
     */
    private static final String[] COLUMNS = {"_id", "_display_name", "date_added", "_size", "duration"};

    public final Context context;
    public final Function0 firstSetting;
    public final Function0 secondSetting;
    public final Object helper;
    public final MutableStateFlow history = StateFlowKt.MutableStateFlow(Collections.emptyList());
    // Bumped each time the history changes, so watchers can tell.
    public final MutableStateFlow changes = StateFlowKt.MutableStateFlow(0L);
    public volatile long lastRefreshAt;

    public CameraRepository2(Context context, Function0 firstSetting, Function0 secondSetting, Object helper) {
        this.context = context;
        this.firstSetting = firstSetting;
        this.secondSetting = secondSetting;
        this.helper = helper;
    }

    /** The captures MediaStore holds for the app, newest first. */
    public final List queryCaptures() {
        ArrayList captures = new ArrayList();
        ContentResolver resolver = this.context.getContentResolver();
        query(resolver, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaKind.PHOTO, "Pictures/LensCast%", captures);
        query(resolver, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaKind.VIDEO, "Movies/LensCast%", captures);
        // Sorts newest first by timestamp; List.sort is stable, so when a photo and a video share
        // a timestamp the photo stays first.
        captures.sort((a, b) -> Long.compare(((CaptureHistory) b).timestamp, ((CaptureHistory) a).timestamp));
        return captures;
    }

    private static void query(ContentResolver resolver, Uri collection, MediaKind kind, String folder, List into) {
        // The trailing % in the folder also matches subfolders; try-with-resources closes the
        // cursor, and a null cursor adds nothing.
        try (Cursor cursor = resolver.query(collection, COLUMNS, "relative_path LIKE ?", new String[]{folder}, "date_added DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                String uri = ContentUris.withAppendedId(collection, id).toString();
                int duration = cursor.getColumnIndex("duration");
                into.add(new CaptureHistory(uri, kind, cursor.getString(cursor.getColumnIndexOrThrow("_display_name")), uri,
                        cursor.getLong(cursor.getColumnIndexOrThrow("date_added")) * 1000L,
                        cursor.getLong(cursor.getColumnIndexOrThrow("_size")),
                        duration >= 0 ? cursor.getLong(duration) : 0L, null, false));
            }
        } catch (RuntimeException e) {
            // Rows read before the failure stay in the list, and queryCaptures still queries the
            // other collection.
            Log.w("CaptureHistoryStore", "MediaStore query failed for " + collection, e);
        }
    }

    /** Puts a new capture at the front of the history. */
    public final synchronized void add(CaptureHistory capture) {
        // A copy is changed and then set, because a StateFlow emits only when the new value is
        // unequal to the current one, and a list changed in place would still equal itself.
        ArrayList updated = new ArrayList((List) this.history.getValue());
        updated.add(0, capture);
        this.history.setValue(updated);
        onHistoryChanged();
    }

    /** The history entry of a stored recording. */
    public final CaptureHistory createHistory(String title, String uri, long size, long durationMs, RecordingTrigger trigger) {
        // The timestamp is the current time in ms and the trigger's name is stored; the entry is
        // not added to history.
        return new CaptureHistory(uri, MediaKind.VIDEO, title, uri, System.currentTimeMillis(), size, durationMs, trigger.name(), false);
    }

    /** Takes a deleted capture out of the history. */
    public final synchronized void remove(CaptureHistory capture) {
        ArrayList updated = new ArrayList((List) this.history.getValue());
        // remove matches by equals; with no match, neither history nor changes moves.
        if (updated.remove(capture)) {
            this.history.setValue(updated);
            onHistoryChanged();
        }
    }

    public final void onHistoryChanged() {
        // Not synchronized itself; add and remove call it while holding the lock.
        this.changes.setValue((Long) this.changes.getValue() + 1L);
    }

    public static void afterRefresh(CameraRepository2 repository) {
        repository.lastRefreshAt = System.currentTimeMillis();
    }
}

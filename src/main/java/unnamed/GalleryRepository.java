package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.zenrevan.lenscast.MainApplication;
import com.zenrevan.lenscast.capture.model.CaptureHistory;
import com.zenrevan.lenscast.streaming.model.GalleryItemDto;
import com.zenrevan.lenscast.streaming.model.GalleryResponseDto;
import com.squareup.moshi.JsonAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class GalleryRepository {
    public final Context context;
    public final LazyHolder itemAdapter;
    public final LazyHolder galleryAdapter;
    public final CameraRepository2 dataStore;
    public final LazyHolder responseAdapter;
    public final EncryptedMediaIo mediaUrlBuilder;
    public final LazyHolder thumbnailAdapter;
    public volatile byte[] cachedBytes;
    public volatile MediaKind typeFilter;
    /**
     * Ids of captures deleted in the gallery and not yet removed: the gallery hides them
     * (GalleryViewModel's visible items leave them out) until the delete is undone or flushed.
     */
    public final MutableStateFlow pendingDeletes = StateFlowKt.MutableStateFlow(Collections.emptySet());
    /** False until the first load (load) has finished: the gallery shows its content from then on. */
    public final MutableStateFlow loaded = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    /**
     * dataStore must be non-null.
     */
    public GalleryRepository(Context context, CameraRepository2 dataStore, EncryptedMediaIo mediaUrlBuilder) {
        dataStore.getClass();
        this.context = context;
        this.dataStore = dataStore;
        this.galleryAdapter = new LazyHolder(new AdapterProvider((byte) 3));
        this.itemAdapter = new LazyHolder(new AdapterProvider((byte) 4));
        this.responseAdapter = new LazyHolder(new AdapterProvider((byte) 5));
        this.thumbnailAdapter = new LazyHolder(new AdapterProvider((byte) 6));
        this.mediaUrlBuilder = mediaUrlBuilder;
    }

    /**
     * Returns one page of history as JSON. type matches PHOTO or VIDEO ignoring case; null or any
     * other value keeps every entry. A null query is treated as an empty string.
     */
    public final String listGallery(String type, String query, int page, int pageSize) {
        List list = (List) this.dataStore.history.getValue();
        list.getClass();
        String upperCase;
        if (type != null) {
            // Locale.ROOT keeps the upper-casing independent of the device locale, e.g. Turkish
            // dotted i.
            upperCase = type.toUpperCase(Locale.ROOT);
            upperCase.getClass();
        } else {
            upperCase = null;
        }
        List arrayList = list;
        if (ComposeUtils.areEqual(upperCase, "PHOTO")) {
            arrayList = new ArrayList();
            for (Object obj : list) {
                if (((CaptureHistory) obj).type == MediaKind.PHOTO) {
                    arrayList.add(obj);
                }
            }
        } else if (ComposeUtils.areEqual(upperCase, "VIDEO")) {
            arrayList = new ArrayList();
            for (Object obj2 : list) {
                if (((CaptureHistory) obj2).type == MediaKind.VIDEO) {
                    arrayList.add(obj2);
                }
            }
        }
        List matches = FutureUtils.filterByQuery(arrayList, query == null ? "" : query, new KeySelector((byte) 9));
        // A pageSize of zero or less falls back to 50, and that value is what the response
        // reports.
        if (pageSize <= 0) {
            pageSize = 50;
        }
        long pageLength = pageSize;
        // page is widened to long before multiplying, so large pages do not overflow int. E.g.
        // page 2 with pageSize 50 gives offset 100, and hasMore needs more than 150 matches.
        long offset = page * pageLength;
        boolean hasMore = (pageLength + offset) < ((long) matches.size());
        // A negative page returns every match
        Iterable pageItems = matches;
        if (page >= 0) {
            // An offset at or past the end gives an empty page; offset is cast to int only after
            // being found below the list size.
            pageItems = offset >= ((long) matches.size()) ? EmptyItems.INSTANCE : ListJoiner.take(ListJoiner.drop(matches, (int) offset), pageSize);
        }
        // The reported total counts all matches, not just this page.
        int size = matches.size();
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(pageItems, 10));
        Iterator it = pageItems.iterator();
        while (it.hasNext()) {
            CaptureHistory captureHistory = (CaptureHistory) it.next();
            // All three links are built from the history id: thumbnail, inline media and
            // ?download=1.
            arrayList2.add(new GalleryItemDto(captureHistory.id, captureHistory.type.name(), captureHistory.fileName, captureHistory.timestamp, captureHistory.fileSizeBytes, captureHistory.durationMs, captureHistory.favorite, StringJoiner.concat("/api/media/", captureHistory.id, "/thumbnail"), StringJoiner.concat("/api/media/", captureHistory.id), StringJoiner.concat("/api/media/", captureHistory.id, "?download=1")));
        }
        return ((JsonAdapter) this.galleryAdapter.getValue()).toJson(new GalleryResponseDto(arrayList2, size, page, pageSize, hasMore));
    }

    /**
     * The history entry with this id; failing that, the content:// entry whose numeric id ends its
     * path. Null when none matches.
     */
    private CaptureHistory find(String mediaId) {
        List list = (List) this.dataStore.history.getValue();
        CaptureHistory captureHistory = null;
        for (Object obj : list) {
            if (ComposeUtils.areEqual(((CaptureHistory) obj).id, mediaId)) {
                captureHistory = (CaptureHistory) obj;
                break;
            }
        }
        if (captureHistory == null) {
            // Fall back to the numeric id at the end of a content:// path
            for (Object obj : list) {
                String str = ((CaptureHistory) obj).filePath;
                Long l;
                if (str != null && StringPredicates.startsWith(str, "content://", false)) {
                    // Only a base-10 number after the last '/' qualifies. Its toString is
                    // compared, so a path ending in 42 matches id "42" but one ending in 042 never
                    // matches "042".
                    l = StringPredicates.toLongOrNull(10, StringsKt.substringAfterLast(str, '/', str));
                } else {
                    l = null;
                }
                if (ComposeUtils.areEqual(l != null ? l.toString() : null, mediaId)) {
                    captureHistory = (CaptureHistory) obj;
                    break;
                }
            }
            if (captureHistory == null) {
                return null;
            }
        }
        return captureHistory;
    }

    public final MediaResponse openMedia(String mediaId) {
        CaptureHistory captureHistory = find(mediaId);
        if (captureHistory == null) {
            return null;
        }
        String str2 = null;
        MediaKind kind = captureHistory.type;
        kind.getClass();
        // Only PHOTO and VIDEO have a MIME type; any other kind goes to throwUnsupported.
        switch (kind) {
            case PHOTO:
                str2 = "image/jpeg";
                break;
            case VIDEO:
                str2 = "video/mp4";
                break;
            default:
                CueBundleConverter.throwUnsupported();
                return null;
        }
        OpenedMedia source = this.mediaUrlBuilder.openMediaSource(captureHistory.filePath, captureHistory.fileSizeBytes);
        if (source != null) {
            return new MediaResponse(source.sizeBytes, source.stream, str2);
        }
        return null;
    }

    /**
     * Deletes one capture: its MediaStore entry for a content:// location, else its file, then
     * drops it from the history. False when no capture has that id or the media stays.
     */
    public final boolean delete(String mediaId) {
        CaptureHistory captureHistory = find(mediaId);
        String location = captureHistory != null ? captureHistory.filePath : null;
        if (location == null) {
            return false;
        }
        boolean deleted;
        try {
            if (EncryptedMediaIo.resolveScheme(location) == LocationKind.CONTENT_URI) {
                deleted = this.context.getContentResolver().delete(Uri.parse(location), null, null) > 0;
            } else {
                deleted = EncryptedMediaIo.toFile(location).delete();
            }
        } catch (RuntimeException e) {
            // MediaStore refuses entries another app owns with a SecurityException.
            Log.w("GalleryRepository", "Could not delete " + location, e);
            deleted = false;
        }
        if (deleted) {
            this.dataStore.remove(captureHistory);
        }
        return deleted;
    }

    /** The capture history the gallery lists, newest first. */
    public final StateFlow items() {
        return this.dataStore.history;
    }

    /** The ids waiting for deletion, which the gallery hides. */
    public final StateFlow libraryState() {
        return this.pendingDeletes;
    }

    /** Marks captures for deletion; their media stays until flush, so the delete can be undone. */
    public final synchronized void addPending(Set ids) {
        LinkedHashSet updated = new LinkedHashSet((Set) this.pendingDeletes.getValue());
        updated.addAll(ids);
        this.pendingDeletes.setValue(updated);
    }

    /** Undoes the pending deletions: the captures show again, their media untouched. */
    public final synchronized Set restorePending() {
        Set restored = (Set) this.pendingDeletes.getValue();
        this.pendingDeletes.setValue(Collections.emptySet());
        return restored;
    }

    /** Keeps pending only the ids still in the history: a capture deleted elsewhere leaves the trash. */
    public final synchronized void retainPending(Set ids) {
        Set pending = (Set) this.pendingDeletes.getValue();
        if (!ids.containsAll(pending)) {
            LinkedHashSet kept = new LinkedHashSet(pending);
            kept.retainAll(ids);
            this.pendingDeletes.setValue(kept);
        }
    }

    /** Turns over the favourite flag of the capture with this id in the history. */
    public final void toggleFavorite(String id) {
        synchronized (this.dataStore) {
            List history = (List) this.dataStore.history.getValue();
            ArrayList updated = new ArrayList(history.size());
            for (Object entry : history) {
                CaptureHistory capture = (CaptureHistory) entry;
                updated.add(capture.id.equals(id) ? new CaptureHistory(capture.id, capture.type, capture.fileName, capture.filePath,
                        capture.timestamp, capture.fileSizeBytes, capture.durationMs, capture.trigger, !capture.favorite) : capture);
            }
            this.dataStore.history.setValue(updated);
            this.dataStore.onHistoryChanged();
        }
    }

    /** The ids of the favorite captures. */
    public final Flow favorites() {
        return new MappedFlow(this.dataStore.history, (byte) 5);
    }

    /** The app's settings. */
    public final SettingsStore settings() {
        return ((MainApplication) this.context).settings();
    }

    /** The capture type the gallery narrows to (PHOTO or VIDEO); null lists both. */
    public final void filterByType(MediaKind type) {
        this.typeFilter = type;
    }

    /** Adds the captures MediaStore holds for the app that the history lacks, newest first. */
    public final void refresh() {
        List stored = this.dataStore.queryCaptures();
        synchronized (this.dataStore) {
            List history = (List) this.dataStore.history.getValue();
            Set known = new HashSet();
            for (Object entry : history) {
                known.add(((CaptureHistory) entry).id);
            }
            ArrayList merged = new ArrayList(history);
            for (Object entry : stored) {
                if (!known.contains(((CaptureHistory) entry).id)) {
                    merged.add(entry);
                }
            }
            if (merged.size() > history.size()) {
                merged.sort((a, b) -> Long.compare(((CaptureHistory) b).timestamp, ((CaptureHistory) a).timestamp));
                this.dataStore.history.setValue(merged);
                this.dataStore.onHistoryChanged();
            }
        }
        CameraRepository2.afterRefresh(this.dataStore);
    }

    /** The gallery's load: refresh, off the main thread; then loaded turns true. */
    public final void load() {
        ExecutorsKt.asExecutor(Dispatchers.getIO()).execute(() -> {
            refresh();
            this.loaded.setValue(Boolean.TRUE);
        });
    }

    /** Deletes every pending capture for good (media and history entry). */
    public final void flush() {
        Set ids;
        synchronized (this) {
            ids = (Set) this.pendingDeletes.getValue();
            this.pendingDeletes.setValue(Collections.emptySet());
        }
        for (Object id : ids) {
            delete((String) id);
        }
    }
}

/*
 * The list is loaded once at construction and then kept in memory. add builds a new list with the
 * event in front, assigns it and saves, all under the instance lock, and only afterwards emits the
 * event to handle. save writes JSON to a .tmp file beside the target, moves it over the real file
 * in one step, then publishes the saved list to eventsFlow, so collectors see lists in save order.
 * A file that is missing, unreadable or holds JSON null gives an empty store, and the bad file
 * remains until the next save replaces it.
 */
package unnamed;

import android.util.Log;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;
import com.zenrevan.lenscast.capture.DetectionEvent;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The detection events, newest first, kept as a JSON list in one file. One store per process:
 * instance, created under LOCK. events is replaced (never changed in place) under lock; save()
 * writes it through a temporary file so a crash leaves the old list whole; eventsFlow tells watchers,
 * and handle hands each added event on.
 */
public final class DetectionEventStore {
    /**
     * Held while instance is created; instance is volatile, so once it is set, other threads see
     * the store.
     */
    public static final Object LOCK = new Object();
    public static volatile DetectionEventStore instance;

    public final File file;
    public final Function0 supplier;
    public final Object lock = new Object();
    /**
     * Volatile so readers outside lock, such as recentEvents, see the latest list; a list is never
     * changed after it is assigned here.
     */
    public volatile List events;
    public final MutableStateFlow eventsFlow;
    /** Each event as it is added, for watchers of new events (the automation triggers). */
    public final DispatcherHandle handle = new DispatcherHandle(SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST));
    /**
     * The Moshi adapter for a list of DetectionEvent, used by both load and save.
     */
    private final JsonAdapter adapter = MoshiHolder.moshi.adapter(Types.newParameterizedType(List.class, DetectionEvent.class));

    public DetectionEventStore(File file, Function0 supplier) {
        this.file = file;
        this.supplier = supplier;
        // load runs before eventsFlow exists, so the flow starts with whatever was read.
        this.events = load();
        this.eventsFlow = StateFlowKt.MutableStateFlow(this.events);
    }

    private List load() {
        if (!this.file.exists()) {
            return Collections.emptyList();
        }
        try {
            // The whole file is read into memory and decoded as UTF-8.
            List loaded = (List) this.adapter.fromJson(new String(Files.readAllBytes(this.file.toPath()), StandardCharsets.UTF_8));
            return loaded != null ? loaded : Collections.emptyList();
        } catch (IOException | RuntimeException e) {
            Log.w("DetectionEventStore", "Unreadable " + this.file + "; starting empty", e);
            return Collections.emptyList();
        }
    }

    /** Puts a new event at the front and saves. */
    public final void add(DetectionEvent event) {
        synchronized (this.lock) {
            // Copying leaves any list already handed out unchanged; each add copies the whole
            // list.
            ArrayList updated = new ArrayList(this.events);
            updated.add(0, event);
            this.events = updated;
            // save takes the same monitor again, which Java allows, so no other add can come
            // between this update and its write.
            save();
        }
        // Emitted after the lock is released, so slow watchers cannot hold up other adds; the
        // shared flow given to handle has no replay and 64 buffered slots that drop the oldest.
        this.handle.emit(event);
    }

    /** Writes the current list to the file and tells watchers. */
    public final void save() {
        synchronized (this.lock) {
            // The field is read once, so the file and the flow get the same snapshot.
            List current = this.events;
            try {
                File parent = this.file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                // The temp file sits in the same directory as the target, so the move stays on one
                // file system, as ATOMIC_MOVE requires.
                File temp = new File(this.file.getPath() + ".tmp");
                Files.write(temp.toPath(), this.adapter.toJson(current).getBytes(StandardCharsets.UTF_8));
                // When ATOMIC_MOVE is given, the other options are ignored; if the move fails, the
                // old file stays and the error is logged.
                Files.move(temp.toPath(), this.file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            } catch (IOException e) {
                Log.e("DetectionEventStore", "Failed to save detection events", e);
            }
            // The flow is updated even when writing failed, so watchers always get the in-memory
            // list.
            this.eventsFlow.setValue(current);
        }
    }

    /** The newest events, at most limit of them (mask: the caller's default-argument bits, unused). */
    public static List recentEvents(DetectionEventStore store, int limit, int mask) {
        // Reads the volatile field once without the lock; because lists are replaced rather than
        // changed, this snapshot does not shift while it is copied.
        List current = store.events;
        // The result is a new list the caller may change; limit 0 gives an empty list, and a
        // negative limit makes subList throw IndexOutOfBoundsException.
        return new ArrayList(current.subList(0, Math.min(limit, current.size())));
    }
}

package unnamed;

import android.content.Context;

import com.zenrevan.lenscast.core.CrashMarkerJournal;
import com.squareup.moshi.JsonAdapter;

import java.io.File;
import java.util.Objects;

/**
 * Crash marker stored as JSON in the app's files directory. A marker that cannot be read
 * is treated as the default state, meaning no crash loop.
 */
public final class CrashMarkerStore {
    /**
     * The JSON adapter is built on the first read and then shared by later reads.
     */
    public final SynchronizedLazy adapter = new SynchronizedLazy(new AdapterProvider((byte) 10));
    public final File file;
    public final Object lock = new Object();

    public CrashMarkerStore(Context context) {
        // Resolves to crash/crash_marker.json under the app files directory.
        this.file = new File(new File(context.getFilesDir(), "crash"), "crash_marker.json");
    }

    public final CrashMarkerJournal.State readMarker() {
        JsonAdapter adapter = (JsonAdapter) this.adapter.getValue();
        // Fails with this message if the lazy value is null, rather than failing at the cast.
        Objects.requireNonNull(adapter, "null cannot be cast to non-null type com.squareup.moshi.JsonAdapter<com.zenrevan.lenscast.core.CrashMarkerJournal.State>");
        return (CrashMarkerJournal.State) FlowUtils.readJsonOrDefault(this.file, adapter, new CrashMarkerJournal.State(), "Failed to read crash marker; assuming no crash loop");
    }
}

/*
 * Reads and writes one StreamStateJournal.State through a Moshi adapter, with both paths under one
 * lock so this object never reads while it writes, and two writes never share the temporary file.
 * read and write are further names for currentState and saveState.
 */
package unnamed;

import android.content.Context;
import android.util.Log;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.zenrevan.lenscast.streaming.StreamStateJournal;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Which streams were running (web, RTSP) and whether the user stopped them, kept as JSON in the
 * app's files directory so that a boot or relaunch can resume them. A journal that cannot be read
 * counts as the default state (nothing running).
 */
public class DeviceStateJournal {
    public final File file;
    private final JsonAdapter<StreamStateJournal.State> adapter =
            new Moshi.Builder().build().adapter(StreamStateJournal.State.class);
    /**
     * One lock per journal object.
     */
    private final Object lock = new Object();

    public DeviceStateJournal(Context context) {
        this.file = new File(new File(context.getFilesDir(), "streaming"), "stream_state.json");
    }

    public final StreamStateJournal.State currentState() {
        synchronized (lock) {
            if (file.exists()) {
                try {
                    StreamStateJournal.State state = adapter.fromJson(
                            new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                    // A JSON null parses to null and falls through to the default.
                    if (state != null) return state;
                } catch (IOException | RuntimeException e) {
                    // Read and parse failures are logged and then treated like a missing file.
                    Log.w("StreamStateJournal", "Failed to read stream state journal; assuming nothing running", e);
                }
            }
            // All five flags false, meaning nothing running and nothing stopped by the user.
            return new StreamStateJournal.State(false, false, false, false, false);
        }
    }

    /** Written to a temporary file first, then renamed over the journal. */
    public final void saveState(StreamStateJournal.State state) {
        synchronized (lock) {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            // The temporary file sits in the same directory as the journal, so the rename stays
            // within one directory.
            File tmp = new File(dir, file.getName() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(adapter.toJson(state).getBytes(StandardCharsets.UTF_8));
                // Forces the bytes to storage before the rename, so the renamed file already holds
                // the full content.
                out.getFD().sync();
            } catch (IOException e) {
                Log.w("StreamStateJournal", "Failed to write stream state journal", e);
                // A failed write leaves the old journal in place and is not rethrown.
                return;
            }
            // A failed rename is only logged, so the journal keeps its old content.
            if (!tmp.renameTo(file)) Log.w("StreamStateJournal", "Failed to replace stream state journal");
        }
    }

    public final StreamStateJournal.State read() {
        return currentState();
    }

    public final void write(StreamStateJournal.State state) {
        saveState(state);
    }
}

/*
 * Keeps a list of companion devices as JSON in companion/roster.json under a base directory, with
 * a copy held in memory. The first read loads the file and caches it, and lookups and saves then
 * work from that cache. A save replaces any entry with the same id, updates the cache, then
 * rewrites the whole file. All three methods synchronize on the instance.
 */
package unnamed;

import com.zenrevan.lenscast.companion.model.CompanionDevice;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;
import android.util.Log;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class CompanionRoster {
    public volatile List cachedRoster;
    public final File file;
    public final SynchronizedLazy adapter;

    public CompanionRoster(File baseDir) {
        baseDir.getClass();
        this.file = new File(new File(baseDir, "companion"), "roster.json");
        // The JSON adapter for a list of devices is built lazily on first use.
        this.adapter = new SynchronizedLazy(() -> MoshiHolder.moshi.adapter(Types.newParameterizedType(List.class, CompanionDevice.class)));
    }

    public final synchronized List<CompanionDevice> getRoster() {
        List saved = this.cachedRoster;
        // Once the roster is cached, this class never reads the file again, so changes made to it
        // from outside are not seen.
        if (saved != null) {
            return saved;
        }
        File file = this.file;
        JsonAdapter value = (JsonAdapter) this.adapter.getValue();
        value.getClass();
        List v = new ArrayList();
        // A missing file or a failed read or parse leaves an empty list, which is cached so later
        // calls skip the disk.
        try {
            if (file.exists()) v = (List) value.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w("CompanionRoster", "Failed to read companion roster; starting clean", e);
        }
        this.cachedRoster = v;
        return v;
    }

    public final synchronized CompanionDevice findDevice(String deviceId) {
        deviceId.getClass();
        Iterator iterator = getRoster().iterator();
        while (iterator.hasNext()) {
            CompanionDevice device = (CompanionDevice) iterator.next();
            if (Equality.areEqual(device.getId(), deviceId)) {
                return device;
            }
        }
        return null;
    }

    public final synchronized void saveDevice(CompanionDevice device) {
        Iterable element = this.getRoster();
        ArrayList arrayList = new ArrayList();
        Iterator iterator = element.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (!Equality.areEqual(((CompanionDevice) item).getId(), device.getId())) {
                arrayList.add(item);
            }
        }
        // The saved device goes to the end of the list, so saving an existing id moves that device
        // last.
        arrayList.add(device);
        // The cache is updated before the write, so a failed write still leaves the new roster in
        // memory.
        this.cachedRoster = arrayList;
        try {
            this.file.getParentFile().mkdirs();
            Files.write(this.file.toPath(), ((JsonAdapter) this.adapter.getValue()).toJson(arrayList).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.w("CompanionRoster", "Failed to persist companion roster", e);
        }
    }
}

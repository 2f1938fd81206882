/*
 * Keeps the subscription list in memory once it has been read. load fills the volatile cache from
 * the JSON file the first time, and prune replaces the cache with a filtered list before saving.
 * The Moshi list adapter is built lazily on first read or write. list and countOf go through load,
 * so they also take the store's lock.
 */
package unnamed;

import android.util.Log;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.zenrevan.lenscast.core.push.StoredPushSubscription;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The stored browser and UnifiedPush subscriptions, kept as a JSON list in one file and cached
 * after the first read. Writers (the web API's register, WebPushSender's prune) lock the store.
 */
public final class PushSubscriptionStore {
    public final File storage;
    public final Lazy adapter;
    /**
     * Null until the first load, and never null afterwards. The file is therefore read at most
     * once per store instance.
     */
    public volatile List<StoredPushSubscription> cached;

    public PushSubscriptionStore(File storage) {
        this.storage = storage;
        this.adapter = LazyKt.lazy(() -> new Moshi.Builder().build().adapter(Types.newParameterizedType(List.class, StoredPushSubscription.class)));
    }

    /** The app's store: push/subscriptions.json under the files directory, beside push/vapid.key. */
    public PushSubscriptionStore(android.content.Context context) {
        this(new File(new File(context.getFilesDir(), "push"), "subscriptions.json"));
    }

    /** The subscriptions, read from the file on first use; an unreadable file counts as empty. */
    public final synchronized List<StoredPushSubscription> load() {
        List<StoredPushSubscription> current = cached;
        if (current != null) {
            return current;
        }
        // A missing file, a parse error or a JSON null all leave the empty list. That empty list
        // is cached as well, so a failed read is not retried.
        List<StoredPushSubscription> read = Collections.emptyList();
        if (storage.exists()) {
            try {
                // The whole file is read into a UTF-8 string before parsing. The unchecked cast
                // expects the adapter to yield a list of StoredPushSubscription.
                List<StoredPushSubscription> parsed = (List<StoredPushSubscription>) ((JsonAdapter) adapter.getValue())
                        .fromJson(new String(Files.readAllBytes(storage.toPath()), StandardCharsets.UTF_8));
                if (parsed != null) {
                    read = parsed;
                }
            } catch (Exception e) {
                // Only the exception's class name is logged.
                Log.w("PushSubscriptionStore", "Push subscriptions unreadable: " + e.getClass().getSimpleName());
            }
        }
        cached = read;
        return read;
    }

    public final List<StoredPushSubscription> list() {
        return load();
    }

    public final int countOf(OpenTarget kind) {
        int count = 0;
        for (StoredPushSubscription subscription : load()) {
            // Kinds are compared with ==, that is, by identity of the OpenTarget values.
            if (subscription.resolveKind() == kind) {
                count++;
            }
        }
        return count;
    }

    /** Drops the subscription with exactly these endpoint and keys (gone or malformed) and saves. */
    public final synchronized void prune(String endpoint, String p256dh, String auth) {
        List<StoredPushSubscription> kept = new ArrayList<>();
        for (StoredPushSubscription subscription : load()) {
            // All three fields must match exactly. Every exact duplicate is removed, and if
            // nothing matches, the same entries are still written back.
            if (!(subscription.endpoint.equals(endpoint) && subscription.p256dh.equals(p256dh) && subscription.auth.equals(auth))) {
                kept.add(subscription);
            }
        }
        // The cache is replaced before saving, so readers see the pruned list even if persisting
        // fails.
        cached = kept;
        save(kept);
    }

    /** Writes the list through a temporary file, so a crash never leaves half a file. */
    public final synchronized boolean save(List<StoredPushSubscription> subscriptions) {
        // Returns persist's result and leaves cached untouched. A direct save does not change what
        // load returns.
        return Utilities.persist(storage, ((JsonAdapter) adapter.getValue()).toJson(subscriptions), "Failed to persist push subscriptions");
    }
}

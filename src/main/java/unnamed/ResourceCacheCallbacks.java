/*
 * Keeps its own Configuration snapshot in step with the system and prunes the shared ResourceCache
 * map. A configuration change is diffed against the snapshot and the diff decides which entries
 * go; either memory callback empties the map outright.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;

/// Drops cached resources invalidated by a configuration change, and the whole cache under memory pressure.
public final class ResourceCacheCallbacks implements ComponentCallbacks2 {
    public final Configuration configuration;
    public final ResourceCache cacheHolder;

    public ResourceCacheCallbacks(Configuration configuration, ResourceCache cacheHolder) {
        this.configuration = configuration;
        this.cacheHolder = cacheHolder;
    }

    @Override
    public final void onConfigurationChanged(Configuration updated) {
        int changed = configuration.updateFrom(updated);
        Iterator<? extends Map.Entry<?, ? extends WeakReference<?>>> iterator = cacheHolder.entries.entrySet().iterator();
        while (iterator.hasNext()) {
            CacheEntry entry = (CacheEntry) iterator.next().getValue().get();
            // Entries whose weak referent has been collected are removed as well as those that
            // needNewResources says depend on the changed bits.
            if (entry == null || Configuration.needNewResources(changed, entry.configChanges)) {
                iterator.remove();
            }
        }
        // setTo copies the whole update after pruning, so the next diff starts from exactly this
        // configuration.
        configuration.setTo(updated);
    }

    @Override
    public final void onLowMemory() {
        cacheHolder.entries.clear();
    }

    @Override
    public final void onTrimMemory(int level) {
        cacheHolder.entries.clear();
    }
}

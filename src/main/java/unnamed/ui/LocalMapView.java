/*
 * Wraps one CompositionLocalMap so it can be passed where the screens expect their own interfaces;
 * get forwards to the map, and NodeUpdates.unwrap takes the map back out.
 */
package unnamed.ui;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.LocalMap;
import unnamed.LocalValues;
import unnamed.LocalsMap;
import unnamed.Owner;

/** The runtime's CompositionLocalMap under each name the readable-named screens give it. */
public final class LocalMapView implements Owner, LocalsMap, LocalMap, LocalValues {
    public final CompositionLocalMap map;

    public LocalMapView(CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }
}

/*
 * Wraps the composition-local map that the composer reports, so screens read locals through the
 * app's own type. Every lookup is delegated unchanged to the wrapped map.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** The composition locals in force (the runtime's CompositionLocalMap), as yj0.l() returns them. */
public final class ub3 implements CompositionLocalMap {
    public final CompositionLocalMap map;

    ub3(CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }
}

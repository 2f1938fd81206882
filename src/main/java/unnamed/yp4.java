/*
 * Delegates every get to the wrapped map, so a lookup returns exactly what the runtime's map holds
 * for that key, including a local's default when nothing provides it.
 */
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

/** The composition locals in force (the runtime's CompositionLocalMap), as qo2.l() returns them. */
public final class yp4 implements CompositionLocalMap {
    public final CompositionLocalMap map;

    yp4(CompositionLocalMap map) {
        this.map = map;
    }

    @Override
    public <T> T get(CompositionLocal<T> key) {
        return map.get(key);
    }
}

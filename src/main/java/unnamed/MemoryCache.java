/*
 * The factory is created once from durationMillis in the constructor; both fields are final, so
 * the duration cannot change later.
 */
package unnamed;

import coil3.transition.CrossfadeTransition;

/** coil3 crossfade(durationMillis): a CrossfadeTransition.Factory of the given duration. */
public final class MemoryCache {
    public final int durationMillis;
    public final CrossfadeTransition.Factory factory;

    public MemoryCache(int durationMillis) {
        this.durationMillis = durationMillis;
        this.factory = new CrossfadeTransition.Factory(durationMillis);
    }
}

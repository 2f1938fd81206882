/*
 * Wraps a coil3 extras key and casts it to take Object values, so a value of any type can be
 * stored against it.
 */
package unnamed;

import coil3.Extras;

/** A coil3 Extras.Key: names one extra of the image loader's defaults. */
public final class RegistryKey {
    public final Extras.Key<Object> key;

    @SuppressWarnings("unchecked")
    public RegistryKey(Extras.Key<?> key) {
        this.key = (Extras.Key<Object>) key;
    }
}

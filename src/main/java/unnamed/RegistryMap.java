/*
 * An insertion-ordered map; RegistryKey defines no equals, so its keys match only by identity.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The extras (coil3 Extras.Builder) an image loader builder collects: key to value. */
public final class RegistryMap {
    public final Map<RegistryKey, Object> entries = new LinkedHashMap<>();
}

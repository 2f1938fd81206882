/*
 * Contract for keyed saved state: bind a source to a key, test membership, read one key, or export
 * everything as a map.
 */
package unnamed;

import androidx.compose.runtime.saveable.SaveableStateRegistry;
import java.util.Map;

public interface ParamStore {
    SaveableStateRegistry.Entry newBinding(String key, ValueSource valueSource);

    boolean contains(Object obj);

    Map asMap();

    Object get(String key);
}

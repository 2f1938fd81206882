package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The composition locals in force (the runtime's CompositionLocalMap), as some screens name it. */
public interface LocalMap extends CompositionLocalMap {
}

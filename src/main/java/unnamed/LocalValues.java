package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** The composition locals in force (the runtime's CompositionLocalMap), as the camera screen's server status rows name it. */
public interface LocalValues extends CompositionLocalMap {
}

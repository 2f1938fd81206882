package unnamed;

import androidx.compose.runtime.State;

/**
 * A Compose State (read-only snapshot value), as the gallery content types its states and the
 * camera settings section names the camera settings it shows.
 */
public interface MutableState3 extends StateRef, State<Object> {
}

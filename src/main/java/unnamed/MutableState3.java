package unnamed;

import androidx.compose.runtime.State;

/** A Compose State (read-only snapshot value), as the gallery content types its states. */
public interface MutableState3 extends State<Object> {
}
